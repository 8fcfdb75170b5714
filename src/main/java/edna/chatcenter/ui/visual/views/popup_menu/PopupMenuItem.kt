/*
 * Actions offered in the message popup menu, each tied to the string resource shown as its label.
 */
package edna.chatcenter.ui.visual.views.popup_menu

import androidx.annotation.StringRes

import edna.chatcenter.ui.R

internal enum class PopupMenuItem(@StringRes val labelResourceId: Int) {

    MESSAGE_RESEND(R.string.ecc_alert_resend_failed_message_retry_btn),

    MESSAGE_DELETE(R.string.ecc_alert_resend_failed_message_delete_btn)

}
