// Stand-in for the error view of VK's common-error framework (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.ApiErrorViewDelegate): shows an error as an alert or
// as a full screen.
package unnamed

interface ApiErrorViewDelegate {

    fun showAlertError(data: ErrorViewData.Alert)

    fun showFullscreenError(data: ErrorViewData.Fullscreen)
}
