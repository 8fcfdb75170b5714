package unnamed

/**
 * A screen told when the viewed stream becomes active or inactive.
 */
interface PlayerListener {
    fun onStreamActive()

    fun onStreamInactive()
}
