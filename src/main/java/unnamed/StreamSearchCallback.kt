package unnamed

/**
 * The stream viewing activity told when the search mode of its streams is switched on or off.
 */
interface StreamSearchCallback {
    fun onSearchModeChanged(show: Boolean)
}
