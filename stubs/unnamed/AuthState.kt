// Stand-in for VK's AuthState (the state of a sign-in attempt, VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.AuthState): as far as this project reads it.
package unnamed

class AuthState {

    /** The libverify session of this sign-in, once libverify has started one. */
    var libverifyInfo: LibverifyInfo? = null

    /** A libverify session. */
    class LibverifyInfo(val sid: String)
}
