/*
 * Answers the mini app's phone number request over the bridge in the same shape as the email
 * command, but asks through a dialog built from icon and string resources. After the permission
 * check the number is fetched at once or when the dialog's listener fires. The signed value or the
 * error goes back as a GET_PHONE_NUMBER event.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import unnamed.PermissionDialogInfo
import unnamed.R
import unnamed.SignedAccountValue
import unnamed.SuperAppApi
import unnamed.VkUiBaseCommand

/**
 * Возвращает телефон привязанный к аккаунту.
 */
internal class VkUiGetPhoneNumberCommand(
    private val fragment: Fragment
) : VkUiBaseCommand() {

    private var requestId: Long = 0

    override fun execute(reqData: String?) {
        // A null request gives id 0, and a non-numeric string makes toLong throw.
        requestId = reqData?.toLong() ?: 0L

        checkPermission(
            permission = VkUiPermissionsHandler.Permissions.PHONE,
            requestPermission = ::requestPhone,
            actionOnPermissionDenied = {
                bridge()?.sendErrorEvent(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED)
            }
        )
    }

    private fun requestPhone(getPhone: Boolean) {
        // The activity supplies the dialog strings; without one the request is dropped with no
        // reply.
        val activity = fragment.activity ?: return
        if (getPhone) {
            fetchPhone()
        } else if (bridge()?.canShowPopup(JsApiMethodType.GET_PHONE_NUMBER) == true) {
            val permissionRequest = PermissionDialogInfo.Builder()
                .setIcon(R.drawable.vk_icon_phone_outline_56)
                .setTitle(activity.getString(R.string.vk_apps_permissions_phone_title))
                .setSubtitle(activity.getString(R.string.vk_apps_permissions_phone_subtitle))
                .setPositiveButton(activity.getString(R.string.vk_apps_access_allow)) {
                }
                .setNegativeButton(activity.getString(R.string.vk_apps_access_disallow)) {
                }
                .setListener {
                    fetchPhone()
                }
                .build()

            SuperAppApi.uiRouter().showDialog(permissionRequest)
            // The show event is tracked right after the dialog is requested, whatever the user
            // chooses.
            analytics()?.trackEvent("get_phone_number", "show")
        }
    }

    private fun fetchPhone() {
        disposables()?.add(
            SuperAppApi.superappApi
                .account
                .getPhoneNumber(requestId)
                .subscribe(::onPhoneResult, ::onPhoneError)
        )
    }

    private fun onPhoneResult(resultPhone: SignedAccountValue) {
        bridge()?.sendSuccessEvent(
            JsApiMethodType.GET_PHONE_NUMBER,
            JSONObject().apply {
                put("sign", resultPhone.sign())
                put("phone_number", resultPhone.value())
            }
        )
    }

    private fun onPhoneError(exception: Throwable) {
        bridge()?.sendError(JsApiMethodType.GET_PHONE_NUMBER, exception)
    }
}
