/*
 * Answers the mini app's email request over the bridge. After the permission check it either
 * fetches the email at once or shows a permission popup that fetches once confirmed. The signed
 * value or the error then goes back as a GET_EMAIL event.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import unnamed.SignedAccountValue
import unnamed.SuperAppApi
import unnamed.VkUiBaseCommand

/**
 *  Возвращает email привязанный к аккаунту.
 */
class VkUiGetEmailCommand(
    private val fragment: Fragment
) : VkUiBaseCommand() {

    private var requestId: Long = 0

    override fun execute(reqData: String?) {
        // A null request gives id 0, and a non-numeric string makes toLong throw.
        requestId = reqData?.toLong() ?: 0L

        checkPermission(
            permission = VkUiPermissionsHandler.Permissions.EMAIL,
            requestPermission = ::requestEmail,
            actionOnPermissionDenied = {
                bridge()?.sendErrorEvent(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
            }
        )
    }

    private fun requestEmail(getEmail: Boolean) {
        fragment.activity ?: return
        // With true the email is fetched without asking. Otherwise a popup is shown only when the
        // bridge allows one, and if it does not, nothing is sent back.
        if (getEmail) {
            fetchEmail()
        } else if (bridge()?.canShowPopup(JsApiMethodType.GET_EMAIL) == true) {
            SuperAppApi.uiRouter().showPermissionPopup(SuperappUiRouterBridge.PermissionPopup.Email) {
                fetchEmail()
            }
            // The show event is recorded when the popup is requested, before the user answers.
            analytics()?.trackEvent("get_email", "show")
        }
    }

    private fun fetchEmail() {
        // The subscription is added to the command's disposables so it is disposed together with
        // them.
        disposables()?.add(
            SuperAppApi.superappApi
                .account
                .getEmail(requestId)
                .subscribe(::onEmailResult, ::onEmailError)
        )
    }

    private fun onEmailResult(resultEmail: SignedAccountValue) {
        bridge()?.sendSuccessEvent(
            JsApiMethodType.GET_EMAIL,
            JSONObject().apply {
                put("sign", resultEmail.sign())
                put("email", resultEmail.value())
            }
        )
    }

    private fun onEmailError(exception: Throwable) {
        bridge()?.sendError(JsApiMethodType.GET_EMAIL, exception)
    }
}
