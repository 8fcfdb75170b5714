package unnamed

/**
 * The current time in milliseconds, replaceable where time has to be controlled.
 */
fun interface TimeProvider {
    fun currentTimeMillis(): Long

    companion object {
        /** The system clock. */
        @JvmStatic
        fun getDefault(): TimeProvider = TimeProvider { System.currentTimeMillis() }
    }
}
