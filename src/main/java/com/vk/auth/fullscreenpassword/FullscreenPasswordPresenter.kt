/*
 * Drives a full-screen password screen. It keeps the typed password, keeps the view's blank and
 * error state in step with it, and submits it through the inherited password flow using an auth
 * state built from the screen data's sid. It can also request phone validation and pass the result
 * to a ValidatedPhoneHandler, by sid or by phone depending on useSid. When params is null, the
 * account block is hidden, submit uses an empty sid, and phone validation does nothing.
 */
package com.vk.auth.fullscreenpassword

import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

import unnamed.AuthEvent
import unnamed.AuthEventCallbacks
import unnamed.AuthState
import unnamed.FullscreenPasswordContract
import unnamed.FullscreenPasswordData
import unnamed.FullscreenPasswordView
import unnamed.RestoreParams
import unnamed.ValidatedPhoneHandler

open class FullscreenPasswordPresenter(private val params: FullscreenPasswordData?) :
    BasePasswordAuthPresenter<FullscreenPasswordView>(), FullscreenPasswordContract {

    /**
     * Latest text from onPasswordChanged; other code reads it only through currentPassword, so a
     * subclass that overrides that method bypasses this field.
     */
    private var password: String = ""
    /**
     * Built once when the presenter is constructed; receives the phone-validation result in
     * handleValidatedPhone.
     */
    private val authResultDelegate = ValidatedPhoneHandler(userInteractor, libverifyInteractor, statWrapper)

    override fun submitPassword() {
        // With null params the sid becomes an empty string instead of stopping the submit.
        val sid = this.params?.sid.orEmpty()
        // Submits with login meta info marked BY_LOGIN; the finish callback only hides progress,
        // and the auth observer comes from the overridable createAuthObserver.
        submitPasswordInternal(
            AuthState.withPassword(sid, currentPassword(), signUpData.sid),
            createAuthObserver(),
            signUpData.loginAuthMetaInfo.copy(sourceFlow = SilentAuthSource.BY_LOGIN),
            AuthEventCallbacks(onFinished = { onPasswordFlowCallback(it) })
        )
    }

    override fun onPasswordChanged(value: String) {
        // Stores the value first so updateViewState sees it; the update also clears any error
        // shown for the previous attempt.
        password = value
        updateViewState()
    }

    override fun validatePhone() {
        // Without screen data there is neither a phone nor a sid to validate, so the call returns
        // silently.
        val uj = this.params ?: return
        RegistrationFunnel.passwordEnterPhoneInputShown()
        val sid = uj.sid
        // the sid is sent only when the data asks for it
        val validationSid = if (uj.useSid) sid else null
        // Validation errors also go to PasswordErrorLogger, which only records the
        // account-not-found case; success continues in handleValidatedPhone.
        val validationDisposable = ValidatePhoneHelper.validatePhone(
            ValidatePhoneHelper.PhoneValidationParams(
                uj.phone,
                validationSid,
                libverifyInteractor.config.libverifyEnabled,
                true,
                true
            ),
            ValidatePhoneHelper.ValidationCallback(onError = PasswordErrorLogger.INSTANCE)
        ).withProgress()
            .subscribeSingleWithApiErrorHandle(
                {
                    handleValidatedPhone(uj, it)
                },
                { commonError ->
                    val throwable = commonError.throwable
                    // The lambda given to handle reports the original throwable through
                    // onValidationError.
                    commonError.handle { onValidationError(throwable) }
                }
            )
        createDisposables(validationDisposable)
    }

    private fun handleValidatedPhone(uj: FullscreenPasswordData, validatePhoneResult: VkAuthValidatePhoneResult) {
        // The sign-up meta info is switched to BY_PHONE here, while submitPassword marks its own
        // meta info as BY_LOGIN.
        signUpData.authMetaInfo = signUpData.authMetaInfo.copy(sourceFlow = SilentAuthSource.BY_PHONE)
        // Follows the same useSid choice made when the request was sent: a sid-based request is
        // reported as a validated sid, otherwise as a validated phone.
        if (uj.useSid) {
            authResultDelegate.onSidValidated(uj.sid, validatePhoneResult, false)
        } else {
            authResultDelegate.onPhoneValidated(uj.phone, validatePhoneResult)
        }
    }

    override fun onViewAttached(view: FullscreenPasswordView) {
        super.onViewAttached(view)
        // The account block shows the sid together with the useSid flag; without data it is
        // hidden.
        if (params != null) {
            view.showAccount(params.sid, params.useSid)
        } else {
            view.hideAccount()
        }
        if (this.params?.hasSecondaryAction == true) {
            view.showSecondaryAction()
        }
        // A password kept in signUpData from an earlier attempt is put back into the view when one
        // exists.
        signUpData.lastPasswordEntered?.let {
            view.setPassword(it)
        }
        updateViewState()
    }

    fun updateViewState() {
        // Runs on every keystroke and on attach, so any error text disappears as soon as the user
        // edits the password.
        getView()?.clearError()
        getView()?.setPasswordBlank(currentPassword().isBlank())
    }

    override val screen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    /**
     * Whitespace-only input counts as blank: "   " gives false, so submit stays disabled.
     */
    override val isSubmitEnabled: Boolean
        get() = currentPassword().isNotBlank()

    override fun dismissProgress() {
        getView()?.hideProgress()
    }

    override fun onForgotPasswordClick() {
        // Unlike submitPassword, the sid is passed on as null when there is no screen data.
        val sid = this.params?.sid
        router.openRestore(RestoreParams.BySid(sid, signUpData.sid))
    }

    /**
     * Override point for subclasses that need different handling of the auth result.
     */
    open fun createAuthObserver(): BasePasswordPresenterAuthObserver {
        return BasePasswordPresenterAuthObserver()
    }

    /**
     * Both isSubmitEnabled and updateViewState read the password through here, so an override
     * changes both.
     */
    open fun currentPassword(): String = password

    /**
     * The finished event's content is ignored; only the progress indicator is hidden.
     */
    private fun onPasswordFlowCallback(it: AuthEvent.Finished) {
        getView()?.hideProgress()
    }
}
