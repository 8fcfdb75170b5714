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

    fun applyLoadingState(isLoading: Boolean) {
        // The model's error code is reported whenever the flag is raised
        if (isLoading) {
            EventTracker.trackError(getLockUserModel().errorCode)
        }
        getView().showLoading(isLoading)
    }

    fun navigateToNextScreen() {
        navigator.openNextScreen(getView())
    }

    fun navigateToLockedScreen() {
        navigator.openLockedScreen(getView())
    }

    /**
     * Observers are bound to the view's lifecycle owner, so calling this twice would register
     * duplicate handlers.
     */
    fun observeViewModel() {
        getLockUserModel().getNextScreenEvent().observe(getView().getLifecycleOwner(), ::handleNavigateRequest)
        getLockUserModel().getLoadingState().observe(getView().getLifecycleOwner(), ::handleLoadingState)
        getLockUserModel().getExitEvent().observe(getView().getLifecycleOwner(), ::handleExitRequest)
    }

    private fun handleNavigateRequest(event: Unit) {
        navigateToNextScreen()
    }

    private fun handleLoadingState(isLoading: Boolean) {
        applyLoadingState(isLoading)
    }

    private fun handleExitRequest(event: Unit) {
        getLockUserModel().exit(getView())
    }

    override fun onContinueClick() {
        navigateToNextScreen()
    }

    override fun onCreate() {
        // Observing only on first create keeps recreated views from adding a second set of
        // observers.
        if (isFirstCreate()) observeViewModel()
    }

    override fun onSettingsVariantSelected(variant: ISettingsVariant) {
        // Only the "exit" variant is acted on; any other value is ignored.
        if (variant.getValue() == "exit") {
            EventTracker.trackEvent(131)
            getLockUserModel().exit(getView())
        }
    }

    override fun onLockedScreenClick() {
        navigateToLockedScreen()
    }

    override fun onUnlockClick() {
        // The when covers every LockType, so a new enum value must be handled here.
        when (getLockUserModel().getLockType()) {
            LockType.ANKETA, LockType.IP, LockType.TRACKER -> navigateToLockedScreen()
            LockType.NAME -> navigator.openNameLockScreen(getView())
        }
    }

    override fun onRulesClick() {
        navigator.openRules(getView())
    }

    override fun onAgreementConfirm(agreementLexeme: String, password: String) {
        getLockUserModel().confirmAgreement(agreementLexeme, password)
    }

    override fun onCloseClick() {
        getLockUserModel().getCloseEvent().post()
    }

    override fun onSupportClick() {
        navigator.openSupportForm(getView())
    }

    override fun onRetryClick() {
        getLockUserModel().retry()
    }

    fun getLockUserModel(): ILockUserViewModel = getView().getViewModel()

    companion object {
        private val TAG: String = LockUserViewPresenter::class.java.simpleName
    }
}
