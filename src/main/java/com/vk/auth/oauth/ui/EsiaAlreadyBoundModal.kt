/*
 * Warns in a bottom sheet that an ID is already bound to another account, and reports the user's
 * choice through a BottomSheetHolder. show first attaches this modal to the holder. Then the
 * positive and negative buttons each pass the stored AuthState to the holder, with true or false.
 * No dismiss listener is set, so closing the sheet reports no result and leaves the activity
 * running.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.AuthState
import unnamed.BaseBottomSheetModal
import unnamed.BottomSheetHolder
import unnamed.BottomSheetStyler
import unnamed.R
import unnamed.ModalScreenConfig

class EsiaAlreadyBoundModal(
    private val authState: AuthState,
    private val activity: Activity
) : BaseBottomSheetModal(activity) {

    /**
     * Receives the dialog result. A new holder is created with each modal instance.
     */
    private val bottomSheetHolder = BottomSheetHolder()

    fun show() {
        val errorDrawable = activity.getTintedDrawable(R.drawable.vk_icon_error_outline_56, R.color.vk_dynamic_red)
        val cancelDrawable = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
        val screenEvent = ModalScreenConfig(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false)
        // Attached before the sheet is built, so the holder is linked before any button can
        // deliver a result.
        bottomSheetHolder.attach(this)
        // Kept nullable and declared first so the close-icon handler can refer to the sheet it
        // belongs to.
        var modal: ModalBottomSheet? = null
        modal = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(activity, screenEvent))
            .setIcon(errorDrawable)
            .setCloseIcon(cancelDrawable)
            .setOnCloseIconClick {
                modal?.dismiss()
            }
            .setTitle(R.string.vk_auth_id_already_bound_to_another_account_modal_title)
            .useDefaultLayout()
            .setSubtitle(activity.getString(R.string.vk_auth_id_already_bound_to_another_account_modal_subtitle))
            .setPositiveButton(R.string.vk_auth_id_already_bound_to_another_account_positive_button_text) {
                // The confirm choice is reported as true, together with the auth state captured at
                // construction.
                bottomSheetHolder.onDialogResult(authState, true)
            }.setNegativeButton(R.string.vk_auth_id_already_bound_to_another_account_negative_button_text) {
                bottomSheetHolder.onDialogResult(authState, false)
            }.show("EsiaAlreadyBoundModal")
    }

    companion object

}
