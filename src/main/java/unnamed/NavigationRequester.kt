package unnamed

/**
 * A screen that must agree before the app navigates away from it, e.g. the broadcast, which asks
 * to end the stream first; it proceeds through the callback once it agrees.
 */
interface NavigationRequester {
    fun onNavigationNeeded(callback: Callback)

    interface Callback {
        fun proceed()
    }
}
