// Stand-in for VK's BanInfo (a blocked VK account's details, VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.BanInfo): only the members this project reads.
package unnamed

class BanInfo(val firstName: String?, val accessToken: String?, val secret: String?)
