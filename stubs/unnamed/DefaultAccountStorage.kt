// Stand-in for VK's DefaultAccountStorage (the silent auth account store of VK's auth kit, a sign-in
// service; no registry serves it, the files name it unnamed.DefaultAccountStorage): only the members
// this project calls.
package unnamed

import com.vk.silentauth.SilentAuthInfo

class DefaultAccountStorage {
    /** What one silent auth provider answered: the users it found, or the error it failed with. */
    class ResultItem(private val users: List<SilentAuthInfo>, private val error: Throwable?) {
        fun users(): List<SilentAuthInfo> = users

        fun error(): Throwable? = error
    }
}
