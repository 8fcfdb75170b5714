/*
 * Runs the phone-validation flow for an attached view. checkPhone asks the backend whether the
 * logged-in user's phone needs validation, and handleResult sends each outcome to one of four
 * paths: start validation, open the validation screen, show a revalidation prompt, or notify
 * registered callbacks. The view's actions come back through the on* methods, which start skip or
 * validation requests or navigate through the router. Every subscription goes into the caller's
 * CompositeDisposable, and most failures end in validationErrorListener with a reason. attachView
 * must run before anything touches view, and one tracker instance holds the canSkip flag for all
 * funnel events.
 */
package com.vk.auth.validation.internal

import android.content.Context
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthModel
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.AuthErrorUtils
import unnamed.CommonError
import unnamed.ErrorViewDelegate
import unnamed.PhoneValidationCompletion
import unnamed.PhoneValidationContractPresenter
import unnamed.PhoneValidationContractView
import unnamed.PhoneValidationMetaInfo
import unnamed.PhoneValidationResult
import unnamed.PhoneValidationRouter
import unnamed.SuperAppApi
import unnamed.ValidationScreenData

/**
 * This class only adds subscriptions to disposables and never clears them, so clearing them is
 * left to whoever passes it in. validationErrorListener receives every terminal non-success
 * reason.
 */
internal class PhoneValidationPresenter(
    private val router: PhoneValidationRouter,
    private val disposables: CompositeDisposable,
    private val validationErrorListener: (VkPhoneValidationErrorReason) -> Unit
) : PhoneValidationContractPresenter {

    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: PhoneValidationContractView

    private val tracker = PhoneValidationTracker()
    /**
     * It is built from the view on first access and then cached, so a later attachView with a
     * different view does not rebuild it.
     */
    override val viewLazy: ErrorViewDelegate by lazy { view.createErrorViewDelegate() }

    /**
     * Both context and authModel are read from AuthLibBridge once, when the presenter is
     * constructed.
     */
    private val context: Context = AuthLibBridge.context

    private val authModel: AuthModel = AuthLibBridge.getAuthModel()

    fun attachView(view: PhoneValidationContractView) {
        this.view = view
    }

    /**
     * Every error shown to the user is first counted as an error-opened funnel event.
     */
    private fun showError(e: Throwable) {
        tracker.trackErrorOpened()
        view.showError(AuthErrorUtils.ErrorDescription.create(context, e, true))
    }

    /**
     * Only the error text is passed on, so the view can keep the revalidation context from
     * metaInfo instead of showing a generic error.
     */
    private fun showErrorWithMeta(metaInfo: PhoneValidationMetaInfo, e: Throwable) {
        tracker.trackErrorOpened()
        view.showValidationError(metaInfo, AuthErrorUtils.ErrorDescription.create(context, e, true).text)
    }

    /**
     * isCheckValidationResult decides whether requests started from here show loading and whether
     * their errors reach the UI.
     */
    override fun handleResult(
        result: PhoneValidationResult,
        isCheckValidationResult: Boolean
    ) {
        when (result) {
            is PhoneValidationResult.NeedValidation -> {
                // The funnel's CAN_SKIP field is reported as false here, whatever result.canSkip
                // says. result.canSkip still goes into the validation request.
                tracker.canSkip = false
                // needInputCode is false on this automatic path, while onValidate passes true.
                validatePhone(result.phone, result.sid, isCheckValidationResult, false, result.canSkip)
            }

            is PhoneValidationResult.OpenValidationScreen -> {
                // A screen for result.sid is opened through the router, and no request is started
                // or subscribed here.
                val vkAuthValidatePhone = ValidationScreenData.Phone(result.sid, false, result.canSkip)
                ValidatePhoneHelper.openValidation(router, vkAuthValidatePhone)
            }

            is PhoneValidationResult.NeedRevalidation -> {
                // Only the NOTHING behaviour counts as skippable for the funnel. LOGOUT and UNLINK
                // are both reported as false.
                tracker.canSkip = result.skipBehaviour.isNothing
                tracker.trackRevalidationOpened()
                val metaInfo = PhoneValidationMetaInfo(result.phone, result.sid, result.canSkip, result.skipBehaviour)
                view.showRevalidation(metaInfo)
            }
            is PhoneValidationResult.AlreadyValidated -> {
                // The success path notifies the AuthLib callbacks and does not call
                // validationErrorListener.
                AuthLib.forEachCallback {
                    it.onPhoneValidationCompleted(PhoneValidationCompletion.Validated)
                }
            }

            else -> {
                // Any other result type is reported as an API error.
                validationErrorListener(VkPhoneValidationErrorReason.API)
            }
        }
    }

    /**
     * This runs after the user confirms the unlink alert that onSkip shows for UNLINK. The
     * server-side skip must return OK before UNLINK is reported.
     */
    override fun onUnlink(metaInfo: PhoneValidationMetaInfo) {
        subscribeSkipRequest(
            onSuccessSkip = {
                validationErrorListener.invoke(VkPhoneValidationErrorReason.UNLINK)
            },
            onFailedSkip = ShowErrorCallback()
        )
    }

    /**
     * On OK, CANCEL is reported and the prompt is tracked as closed. On failure, the listener
     * receives API and the error is shown together with the revalidation data.
     */
    override fun onRevalidate(metaInfo: PhoneValidationMetaInfo) {
        subscribeSkipRequest(
            onSuccessSkip = {
                validationErrorListener.invoke(VkPhoneValidationErrorReason.CANCEL)
                tracker.trackRevalidationClosed()
            },
            onFailedSkip = { e ->
                validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
                showErrorWithMeta(metaInfo, e)
            }
        )
    }

    /**
     * Each skip action shares this path. The server call runs behind view.withLoading, and its
     * outcome goes to onSkipResult or onSkipFailure.
     */
    private fun subscribeSkipRequest(
        onSuccessSkip: () -> Unit,
        onFailedSkip: (Throwable) -> Unit
    ) {
        val signUpCall = SuperAppApi.superappApi.auth.skipPhoneValidation()

        disposables.add(
            view.withLoading(signUpCall)
                .subscribe(
                    { result ->
                        onSkipResult(onSuccessSkip, result)
                    },
                    { th ->
                        onSkipFailure(onFailedSkip, th)
                    }
                )
        )
    }

    private fun onSkipResult(
        onSuccessSkip: () -> Unit,
        result: ConfirmResult
    ) {
        VKCLogger.logDebug("Phone validation skip result: $result")

        // Only ConfirmResult.OK runs onSuccessSkip. Any other result shows a generic
        // UnknownException and does not call onFailedSkip, so the listener gets no reason in that
        // case.
        if (result == ConfirmResult.OK) {
            onSuccessSkip()
        } else {
            showError(AuthException.UnknownException())
        }
    }

    private fun onSkipFailure(
        onFailedSkip: (e: Throwable) -> Unit,
        th: Throwable
    ) {
        // The caller's handler runs first, and the throwable is logged afterwards.
        onFailedSkip(th)
        VKCLogger.logThrowable(th)
    }

    /**
     * LOGOUT logs the user out and reports LOGOUT right away. UNLINK only opens the alert, and the
     * request waits for onUnlink. NOTHING sends the skip request and reports LATER on OK.
     */
    override fun onSkip(metaInfo: PhoneValidationMetaInfo) {
        when (metaInfo.skipBehaviour) {
            PhoneValidationContract.SkipBehaviour.LOGOUT -> {
                SuperAppApi.getAuthBridge().logout(LogoutReason.PHONE_VALIDATION_DECLINED)
                validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGOUT)
            }

            PhoneValidationContract.SkipBehaviour.UNLINK -> {
                tracker.trackUnlinkAlertOpened()
                view.showUnlinkAlert(metaInfo)
            }

            PhoneValidationContract.SkipBehaviour.NOTHING -> {
                subscribeSkipRequest(
                    onSuccessSkip = {
                        tracker.trackRevalidationClosed()
                        validationErrorListener.invoke(VkPhoneValidationErrorReason.LATER)
                    },
                    onFailedSkip = ShowErrorCallback()
                )
            }
        }
    }

    override fun onPhoneChange(metaInfo: PhoneValidationMetaInfo) {
        tracker.trackPhoneChangeOpened()
        router.openPhoneChange()
    }

    /**
     * Unlike the automatic path in handleResult, this user-triggered validation always shows
     * loading, surfaces errors and asks for code input.
     */
    override fun onValidate(metaInfo: PhoneValidationMetaInfo) {
        validatePhone(
            metaInfo.phone,
            metaInfo.sid,
            true,
            true,
            metaInfo.canSkip
        )
    }

    private fun validatePhone(
        phone: String,
        sid: String,
        isCheckValidationResult: Boolean,
        needInputCode: Boolean,
        canSkip: Boolean
    ) {
        val validationData = ValidatePhoneHelper.ValidationData(
            sid = sid,
            needInputCode = needInputCode,
            canSkip = canSkip,
        )
        // The loading wrapper is applied only when the result is being checked, so background
        // validation runs without a spinner.
        val validateRequest = ValidatePhoneHelper.startValidation(validationData).let { request ->
            if (isCheckValidationResult) view.withObservableLoading(request) else request
        }

        disposables.add(
            validateRequest.subscribeObservableWithApiErrorHandle(
                onSuccess = ValidateSuccessCallback(
                    needInputCode = needInputCode,
                    canSkip = canSkip,
                    phone = phone,
                ),
                onError = ValidateErrorCallback(
                    sid = sid,
                    phone = phone,
                    needInputCode = needInputCode,
                    canSkip = canSkip,
                    isCheckValidationResult = isCheckValidationResult,
                ),
            )
        )
    }

    override fun checkPhone(
        isAuth: Boolean,
        appId: Long?,
        isCheckValidationResult: Boolean
    ) {
        // A logged-out user gets LOGGED_OUT, and no request is made.
        if (!SuperAppApi.getAuthBridge().isLoggedIn()) {
            validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGGED_OUT)
            return
        }

        val checkRequest = SuperAppApi.superappApi
            .auth
            .checkPhoneValidation(isAuth, appId)
            .let { request ->
                if (isCheckValidationResult) {
                    view.withLoading(request)
                } else request
            }
        disposables.add(
            checkRequest.subscribeSingleWithApiErrorHandle(
                onSuccess = { result ->
                    VKCLogger.logDebug("Phone validation check $result")
                    handleResult(PhoneValidationResult.from(result), isCheckValidationResult)
                },
                onError = { commonError ->
                    val e = commonError.throwable
                    VKCLogger.logThrowable(e)

                    if (isCheckValidationResult) {
                        // The error UI is shown only in checking mode, but the API reason is
                        // reported in both modes.
                        commonError.handle(ErrorResetCallback(e))
                    }

                    validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
                }
            )
        )
    }

    /**
     * Destroying the screen is always recorded as the unlink alert closing, even if that alert was
     * never shown.
     */
    override fun onDestroy() {
        tracker.trackUnlinkAlertClosed()
    }

    /**
     * This adapts showError to the no-argument callback that CommonError.handle accepts, capturing
     * the throwable to display.
     */
    private inner class ErrorResetCallback(private val e: Throwable) : () -> Unit {
        override fun invoke() {
            showError(e)
        }
    }

    private inner class ShowErrorCallback : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            showError(e)
        }
    }

    /**
     * This follows the same rule as the error branch of checkPhone: log, show the UI only when
     * checking, then report API.
     */
    private inner class ValidateErrorCallback(
        private val sid: String,
        private val phone: String,
        private val needInputCode: Boolean,
        private val canSkip: Boolean,
        private val isCheckValidationResult: Boolean,
    ) : (CommonError) -> Unit {
        override fun invoke(commonError: CommonError) {
            val e = commonError.throwable
            VKCLogger.logThrowable(e)

            if (isCheckValidationResult) {
                commonError.handle(ErrorResetCallback(e))
            }

            validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
        }
    }

    private inner class ValidateSuccessCallback(
        private val needInputCode: Boolean,
        private val canSkip: Boolean,
        private val phone: String,
    ) : (Any) -> Unit {
        override fun invoke(result: Any) {
            // Success only logs the confirmation event through the companion, which does not read
            // canSkip. No listener or callback is invoked here.
            PhoneValidationTracker.trackPhoneConfirmed()
        }
    }
}
