// Stand-in for VK's AuthState (the state of a sign-in attempt, VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.AuthState): the type only, as far as this project's
// superapp part reads it.
package unnamed

class AuthState
