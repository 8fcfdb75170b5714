package unnamed

/**
 * An activity that can make sure the user is signed in before an action runs.
 */
interface AuthorizationHost {
    fun checkAuthorization(callback: Callback)

    interface Callback {
        fun onSuccess()
    }
}
