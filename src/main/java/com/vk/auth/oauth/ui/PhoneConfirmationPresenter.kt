/*
 * Runs phone validation for a sid and routes to the next sign-up screen behind the phone
 * confirmation sheet. openPhoneValidationScreen shows a loading dialog and calls
 * ValidatePhoneHelper.validatePhone. On success it opens the validation route, and on failure it
 * shows an alert built from the error. The loadingDialog field is shared state: both result
 * handlers clear it before dismissing, so the dialog's own dismiss listener can tell their
 * dismissals apart from any other.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import unnamed.AuthView
import unnamed.CommonError
import unnamed.ErrorMessages
import unnamed.LoadingDialog
import unnamed.ModalScreenConfig
import unnamed.R
import unnamed.SuperAppApi
import unnamed.ValidatePhoneRoute

class PhoneConfirmationPresenter(
    private val sid: String,
    private val maskedPhone: String,
    private val activity: Activity
) : BaseAuthPresenter<AuthView>() {

    /**
     * Non-null only while a validation request is pending. The dismiss listener checks this field
     * to decide whether to finish the activity.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Reports UNKNOWN as its stats screen.
     */
    override fun getScreen(): AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    /**
     * The message comes from ErrorMessages for the given throwable, and the OK button has no
     * action beyond closing the alert.
     */
    override fun showError(error: Throwable) {
        VkBaseAlertDialog.Builder(activity)
            .setMessage(ErrorMessages.fromThrowable(activity, error).getMessage())
            .setTitle(activity.getString(R.string.vk_auth_error))
            .setPositiveButton(activity.getString(R.string.vk_ok), null)
            .showDialog()
    }

    fun openPhoneValidationScreen() {
        loadingDialog = LoadingDialog(
            SuperAppApi.uiBridge().createProgressDialog(activity, true),
            150L
        ).also {
            it.setOnDismissListener {
                // A dismiss that happens while the field is still set did not come from the result
                // handlers below, because they null it first. Such a dismiss finishes the
                // activity.
                if (loadingDialog != null) activity.finish()
            }
        }
        loadingDialog?.show()
        disposables.add(
            ValidatePhoneHelper.validatePhone(
                sid = sid,
                authParams = authParams
            ).handleCommonErrors(
                { validationResult: VkAuthValidatePhoneResult ->
                    loadingDialog.also { loadingDialog = null }?.dismiss()
                    // The route carries an empty first value, the phone given to this presenter,
                    // and the sid returned by validation rather than the one passed in.
                    val route = ValidatePhoneRoute.Params(
                        "",
                        maskedPhone,
                        validationResult.sid,
                        validationResult = validationResult
                    )
                    ValidatePhoneHelper.openValidation(
                        signUpRouter,
                        route = route
                    )
                },
                { commonError: CommonError ->
                    val error = commonError.throwable
                    // Cleared before dismissing so the dismiss listener does not finish the
                    // activity on an error.
                    loadingDialog.also { loadingDialog = null }?.dismiss()
                    // showError is passed to commonError.handle as the action that displays this
                    // error.
                    commonError.handle { showError(error) }
                }
            )
        )
    }

    fun openEnterPhoneScreen() {
        // Passes the sid this presenter was built with.
        signUpRouter.openEnterPhone(sid)
    }

    fun createScreenEvent(): ModalScreenConfig {
        // Returns a new config for the verification-ask-number screen on each call.
        return ModalScreenConfig(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER, false)
    }

    companion object

}
