/*
 * Asks the user in a bottom sheet to confirm a phone number, and hands both actions to a
 * PhoneConfirmationPresenter created on each show call. The title embeds the phone as formatted by
 * VkPhoneFormatUtils, and the presenter supplies the stats screen event. Confirm starts phone
 * validation, while the other button opens phone entry with the same sid. finishActivity controls
 * whether dismissal finishes the activity.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import unnamed.BottomSheetStyler
import unnamed.R

class PhoneConfirmationModal(
    val phone: String,
    val sid: String
) {

    fun show(activity: Activity, finishActivity: Boolean) {
        // The presenter takes sid first and the phone second, the reverse of this class's
        // constructor, and treats the phone as its masked phone.
        val presenter = PhoneConfirmationPresenter(sid, phone, activity)
        val phoneDrawable = activity.getTintedDrawable(R.drawable.vk_icon_phone_outline_56, R.color.vk_landing_primary_button_background)
        val cancelDrawable = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
        val formattedPhone = VkPhoneFormatUtils.formatPhone(phone)
        // Nullable and declared up front so the close-icon lambda can dismiss the sheet once it
        // has been built.
        var bottomSheet: ModalBottomSheet? = null
        bottomSheet = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(activity, presenter.createScreenEvent()))
            .setIcon(phoneDrawable)
            .setCloseIcon(cancelDrawable)
            .setOnDismissListener {
                // Runs on any dismissal, the close icon included. It finishes the activity only
                // when the flag is true.
                if (finishActivity) {
                    activity.finish()
                }
            }.setOnCloseIconClick {
                bottomSheet?.dismiss()
            }
            .setTitle(activity.getString(R.string.vk_service_phone_confirmation_title, formattedPhone))
            .useDefaultLayout()
            .setSubtitle(activity.getString(R.string.vk_service_phone_confirmation_message))
            .setPositiveButton(R.string.vk_service_validation_confirmation_confirm) {
                // Validation, its loading dialog and any error alert are all handled by the
                // presenter, not by this sheet.
                presenter.openPhoneValidationScreen()
            }.setNegativeButton(R.string.vk_auth_sign_up_account_unavailable_try_another_phone) {
                presenter.openEnterPhoneScreen()
            }.show("PhoneConfirmation")
    }

}
