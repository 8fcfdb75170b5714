package unnamed

/**
 * A source of the current time, in milliseconds, that a view can be handed instead of reading the
 * system clock itself.
 */
fun interface Clock {
    fun now(): Long
}
