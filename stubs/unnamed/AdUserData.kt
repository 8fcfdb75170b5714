// Stand-in for VK's AdUserData (the user data VK's ad engine asks ads for with; VK's superapp kit, no
// registry serves it, the files name it unnamed.AdUserData): the type only, as the project reads none of it.
package unnamed

class AdUserData
