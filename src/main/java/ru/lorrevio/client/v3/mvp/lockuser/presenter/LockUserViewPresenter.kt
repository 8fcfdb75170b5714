/*
 * Presenter for the lock user view that turns clicks and view model events into navigation,
 * loading display, event tracking and exit calls. The view model is fetched through the view on
 * every use. On first creation it subscribes to the next-screen, loading and exit streams under
 * its lifecycle, and each emission goes to a matching private handler.
 */
package ru.lorrevio.client.v3.mvp.lockuser.presenter

import ru.lorrevio.client.model.api.ISettingsVariant
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.lockuser.model.LockType
import unnamed.EventTracker
import unnamed.ILockUserView
import unnamed.ILockUserViewModel
import unnamed.ILockUserViewPresenter

class LockUserViewPresenter(
    view: ILockUserView,
    private val navigator: Navigator
) : BaseLifecyclePresenter<ILockUserView>(view), ILockUserViewPresenter {

    /**
     * Called for every loading-state emission; false hides the loading indicator without reporting
     * anything.
     */
    fun applyLoadingState(isLoading: Boolean) {
        // The model's error code is reported whenever the flag is raised
        if (isLoading) {
            EventTracker.trackError(getLockUserModel().errorCode)
        }
        view.showLoading(isLoading)
    }

    fun navigateToNextScreen() {
        navigator.openNextScreen(view)
    }

    fun navigateToLockedScreen() {
        navigator.openLockedScreen(view)
    }

    /**
     * All three observers are bound to the presenter lifecycle, so they stop delivering once it
     * ends.
     */
    fun observeViewModel() {
        getLockUserModel().getNextScreenEvent().observe(lifecycle, ::handleNavigateRequest)
        getLockUserModel().getLoadingState().observe(lifecycle, ::handleLoadingState)
        getLockUserModel().getExitEvent().observe(lifecycle, ::handleExitRequest)
    }

    private fun handleNavigateRequest(event: Unit) {
        navigateToNextScreen()
    }

    private fun handleLoadingState(isLoading: Boolean) {
        applyLoadingState(isLoading)
    }

    private fun handleExitRequest(event: Unit) {
        getLockUserModel().exit(view)
    }

    override fun onContinueClick() {
        navigateToNextScreen()
    }

    override fun onCreate() {
        // Subscribing only on the first create keeps a re-created presenter from registering
        // duplicate observers on the same model.
        if (isFirstCreate()) observeViewModel()
    }

    override fun onSettingsVariantSelected(variant: ISettingsVariant) {
        // Only the "exit" variant is acted on; any other selected value is ignored.
        if (variant.getValue() == "exit") {
            EventTracker.trackEvent(131)
            getLockUserModel().exit(view)
        }
    }

    override fun onLockedScreenClick() {
        navigateToLockedScreen()
    }

    override fun onUnlockClick() {
        // The when covers every LockType value: NAME opens the name lock screen, while ANKETA, IP
        // and TRACKER all open the generic locked screen.
        when (getLockUserModel().getLockType()) {
            LockType.ANKETA, LockType.IP, LockType.TRACKER -> navigateToLockedScreen()
            LockType.NAME -> navigator.openNameLockScreen(view)
        }
    }

    override fun onRulesClick() {
        navigator.openRules(view)
    }

    override fun onAgreementConfirm(agreementLexeme: String, password: String) {
        getLockUserModel().confirmAgreement(agreementLexeme, password)
    }

    override fun onCloseClick() {
        getLockUserModel().closeEvent.post()
    }

    override fun onSupportClick() {
        navigator.openSupportForm(view)
    }

    override fun onRetryClick() {
        getLockUserModel().retry()
    }

    /**
     * Not cached: each call asks the view, so the presenter always uses whatever model the view
     * currently holds.
     */
    fun getLockUserModel(): ILockUserViewModel = view.getViewModel()

    companion object {
        private val TAG: String = LockUserViewPresenter::class.java.simpleName
    }
}
