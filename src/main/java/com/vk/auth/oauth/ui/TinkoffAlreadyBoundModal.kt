/*
 * Shows a modal bottom sheet saying that the ID is already bound to another Tinkoff ID. Every call
 * to show builds a fresh sheet. The positive button logs a Tinkoff funnel event and then opens
 * phone entry, and the negative button opens support. Both act through the router, which is the
 * class's only state.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.main.SignUpRouter
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import unnamed.BottomSheetStyler
import unnamed.R
import unnamed.ModalScreenConfig
import unnamed.SupportSource

class TinkoffAlreadyBoundModal(
    private val signUpRouter: SignUpRouter,
) {

    fun show(activity: Activity) {
        // The icons are looked up and tinted again on every call against the passed activity.
        val errorIcon = activity.getTintedDrawable(R.drawable.vk_icon_error_outline_56, R.color.vk_dynamic_red)
        val closeIcon = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
        // Holds the shown sheet so the close icon can dismiss it
        var modal: ModalBottomSheet? = null
        // The close handler captures modal and reads it only on click, once show has returned and
        // assigned it. Before that it is null, and the safe call skips the dismissal.
        modal = BottomSheetStyler
            .applyStyle(
                ModalBottomSheet.Builder(
                    activity,
                    ModalScreenConfig(EventScreen.ALERT_AUTH_PHONE, false)
                )
            )
            .setIcon(errorIcon)
            .setCloseIcon(closeIcon)
            .setOnCloseIconClick { modal?.dismiss() }
            .setTitle(
                R.string.vk_auth_id_already_bound_to_another_tinkoff_id_modal_title
            )
            .useDefaultLayout()
            .setSubtitle(
                activity.getString(R.string.vk_auth_id_already_bound_to_another_tinkoff_id_modal_subtitle)
            )
            .setPositiveButton(
                R.string.vk_auth_sign_up_account_unavailable_try_another_phone
            ) {
                // The event is logged first, then the router navigates.
                RegistrationFunnel.trackTinkoffNewNumber()
                signUpRouter.openEnterPhone()
            }
            .setNegativeButton(
                R.string.vk_auth_sign_up_account_unavailable_go_to_support
            ) { signUpRouter.openSupport(SupportSource.SignUpAction(true, "")) }
            .show(
                "TinkoffVkIDAlreadyBound"
            )
    }
}
