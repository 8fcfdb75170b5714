package unnamed

/**
 * The clocks a [Clock] user can be given.
 */
object Clocks {

    private val SYSTEM = Clock { System.currentTimeMillis() }

    /** The wall clock of the device, in milliseconds. */
    @JvmStatic
    fun system(): Clock = SYSTEM
}
