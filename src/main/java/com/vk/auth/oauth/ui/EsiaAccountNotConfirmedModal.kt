/*
 * Builds and shows a styled bottom sheet saying the Esia account is not confirmed, and offers
 * either a help page or phone entry through the SignUpRouter. The sheet is tagged with the
 * external-invalid-profile stats screen. The finishActivity flag decides whether dismissing the
 * sheet, or opening the help page, also finishes the host activity.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import android.net.Uri
import com.vk.auth.main.SignUpRouter
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.BottomSheetStyler
import unnamed.R
import unnamed.ModalScreenConfig
import unnamed.SuperAppApi

class EsiaAccountNotConfirmedModal(private val router: SignUpRouter) {

    fun show(activity: Activity, finishActivity: Boolean) {
        val errorDrawable = activity.getTintedDrawable(R.drawable.vk_icon_cancel_circle_outline_56, R.color.vk_dynamic_red)
        val cancelDrawable = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
        val screenEvent = ModalScreenConfig(SchemeStatSak.EventScreen.EXTERNAL_INVALID_PROFILE, false)
        // Declared before it is assigned so the close-icon lambda can capture it and dismiss the
        // finished sheet. It is still null while the builder chain runs, hence the safe call.
        var bottomSheet: ModalBottomSheet? = null
        bottomSheet = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(activity, screenEvent))
            .setIcon(errorDrawable)
            .setCloseIcon(cancelDrawable)
            .setOnCloseIconClick {
                bottomSheet?.dismiss()
            }
            .setTitle(R.string.vk_auth_esia_account_not_confirmed_modal_title)
            .useDefaultLayout()
            .setOnDismissListener {
                // Runs on every dismissal, including the close icon. The activity is finished only
                // when the caller passed true.
                if (finishActivity) {
                    activity.finish()
                }
            }
            .setSubtitle(activity.getString(R.string.vk_auth_esia_account_not_confirmed_modal_subtitle))
            .setPositiveButton(R.string.vk_auth_esia_account_not_confirmed_modal_positive_button_text) {
                // The help page opens through the super-app links bridge. The activity is then
                // finished directly when requested, because this path does not go through the
                // dismiss listener.
                SuperAppApi.linksBridge().openUri(
                    activity,
                    Uri.parse("https://www.gosuslugi.ru/help/faq/login/2")
                )
                if (finishActivity) {
                    activity.finish()
                }
            }.setNegativeButton(R.string.vk_auth_esia_account_not_confirmed_modal_negative_button_text) {
                // Only routes to phone entry. It neither dismisses the sheet nor finishes the
                // activity here.
                router.openEnterPhone()
            }.show("EsiaAccountNotConfirmed")
    }

    companion object

}
