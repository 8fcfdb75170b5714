/*
 * Carries out the item picked from the popup menu of a user message not yet sent. Resend marks
 * each attached file PENDING and the message SENDING, redraws its row, then asks the controller to
 * resend. Delete drops the row and removes the stored message asynchronously. Any other item is
 * ignored.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import edna.chatcenter.ui.visual.views.popup_menu.PopupMenuItem

internal class UserPhraseMenuAction(private val userPhrase: UserPhrase, private val fragment: ChatFragment, private val position: Int) :
        Function1<PopupMenuItem, Unit> {

    override fun invoke(popupMenuItem: PopupMenuItem) {

        when (popupMenuItem) {
            PopupMenuItem.MESSAGE_RESEND -> {
                userPhrase.files?.forEach { fileDescription ->
                    fileDescription?.postState(AttachmentStateEnum.PENDING)
                }
                userPhrase.sentState = MessageStatus.SENDING

                // The row is redrawn before resending so the SENDING state shows at once.
                fragment.chatAdapter?.updateItem(position)
                fragment.chatController.forceResend(userPhrase)
            }

            PopupMenuItem.MESSAGE_DELETE -> {
                fragment.chatAdapter?.removeItem(position)
                fragment.chatController.removeUserPhraseFromDatabaseAsync(userPhrase)
            }

            else -> {}
        }
    }

}
