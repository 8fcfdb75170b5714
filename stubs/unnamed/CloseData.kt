// Stand-in for the close data of VK's superapp browser (no registry serves it; the files name it
// unnamed.CloseData): why the browser closes.
package unnamed

sealed class CloseData {

    /** The user went back. */
    object Back : CloseData()

    /** The sign-in kit's screen is to be opened again when [relaunch]. */
    class Relaunch(private val relaunch: Boolean) : CloseData() {
        fun shouldRelaunch(): Boolean = relaunch
    }

    /** The page finished with [result]. */
    class Result(val result: String?) : CloseData()
}
