// Stand-in for the shown error of VK's common-error framework (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.ErrorViewData): the texts an error view shows.
package unnamed

sealed class ErrorViewData {

    /** An alert; a null text falls back to the generic one. */
    class Alert(val title: String?, val message: String?) : ErrorViewData()

    /** A full screen with a [title] and a [subtitle]. */
    class Fullscreen(val title: String, val subtitle: String) : ErrorViewData()
}
