// Stand-in for a common error that VK's common-error framework shows through the error view (VK's auth kit,
// a sign-in service; no registry serves it): as an alert, at the input, or on a full screen, as its screen
// says.
package unnamed

class DelegatedCommonError(
    override val throwable: Throwable,
    private val viewDelegate: ApiErrorViewDelegate,
    private val inputViewDelegate: InputViewDelegate?,
    private val screen: ErrorScreen,
) : CommonError {

    override fun handle(fallback: () -> Unit) {
        when (screen) {
            is SkipError -> fallback()
            else -> handleDefault()
        }
    }

    override fun handleDefault() {
        when (screen) {
            is AlertError -> viewDelegate.showAlertError(ErrorViewData.Alert(screen.title, screen.message))
            is InputError -> inputViewDelegate?.showError(screen.outOfFocusErrorText)
                ?: viewDelegate.showAlertError(ErrorViewData.Alert(screen.alertError.title, screen.alertError.message))
            is FullscreenError -> viewDelegate.showFullscreenError(ErrorViewData.Fullscreen(screen.title, screen.subtitle))
            is SkipError -> Unit
        }
    }
}
