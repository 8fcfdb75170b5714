package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.main.SignUpRouter
import com.vk.core.extensions.g
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.BottomSheetStyler
import unnamed.ColorRes
import unnamed.DrawableIds
import unnamed.LinkUtils
import unnamed.SakScreenInfo
import unnamed.StringRes
import unnamed.SuperAppApi

class EsiaAccountNotConfirmedModal(private val router: SignUpRouter) {

    fun show(activity: Activity, finishActivity: Boolean) {
        val errorDrawable = activity.g(DrawableIds.vk_icon_cancel_circle_outline_56, ColorRes.vk_dynamic_red)
        val cancelDrawable = activity.g(DrawableIds.vk_icon_cancel_20, ColorRes.vk_content_placeholder_icon)
        val screenEvent = SakScreenInfo(SchemeStatSak.EventScreen.EXTERNAL_INVALID_PROFILE, false)
        // Declared before the builder chain so the close-icon lambda can capture it; the lambda
        // only runs after assignment, so the null-safe call covers the window before build
        // returns.
        var bottomSheet: ModalBottomSheet? = null
        bottomSheet = BottomSheetStyler.style(ModalBottomSheet.b(activity, screenEvent))
            .E(errorDrawable)
            .y(cancelDrawable)
            .R {
                bottomSheet?.dismiss()
            }
            .h0(StringRes.vk_auth_esia_account_not_confirmed_modal_title)
            .r0()
            .O {
                // Runs when the sheet is dismissed by any path, so the host activity is closed
                // only when the caller asked for it.
                if (finishActivity) {
                    activity.finish()
                }
            }
            .I(activity.getString(StringRes.vk_auth_esia_account_not_confirmed_modal_subtitle))
            .h(StringRes.vk_auth_esia_account_not_confirmed_modal_positive_button_text) {
                SuperAppApi.linksBridge().openUri(
                    activity,
                    LinkUtils.toUri("https://www.gosuslugi.ru/help/faq/login/2")
                )
                // Finishing after opening the link keeps the help page on top; without the flag
                // the user returns to this screen.
                if (finishActivity) {
                    activity.finish()
                }
            }.W(StringRes.vk_auth_esia_account_not_confirmed_modal_negative_button_text) {
                // The negative button only routes via the sign-up router and leaves the activity
                // open.
                router.a()
            }.o0("EsiaAccountNotConfirmed")
    }

    companion object

}
