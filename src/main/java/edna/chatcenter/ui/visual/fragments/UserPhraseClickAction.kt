/*
 * Handles a tap on the user's own message. A message at or past SENT opens as an image only when
 * the adapter item at the position is a user message with an image file. Otherwise a sent
 * message's tap does nothing. An earlier message gets a resend/delete popup menu, which
 * UserPhraseMenuAction answers.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.views.popup_menu.MessagePopupMenuView
import edna.chatcenter.ui.visual.views.popup_menu.PopupMenuItem

internal class UserPhraseClickAction(
        private val userPhrase: UserPhrase?,
        private val v: View?,
        private val fragment: ChatFragment,
        private val position: Int,
        private val callback: ChatFragment.AdapterCallback
) :
        Function1<EccFragmentChatBinding, Unit> {


    override fun invoke(binding: EccFragmentChatBinding) {
        if (userPhrase == null || v == null) return

        // The comparison relies on MessageStatus declaration order: every status declared after
        // SENT counts as sent.
        if (userPhrase!!.sentState!!.ordinal >= MessageStatus.SENT.ordinal) {
            val item = fragment.chatAdapter?.list?.get(position)
            if (item is UserPhrase) {
                // The image check uses the adapter's item at position, while the callback receives
                // the tapped userPhrase.
                if (fragment.fileUtils.getImageFile(item.files) != null) {
                    callback.onImageClick(userPhrase)
                    return
                }
            }
            return
        }
        // Messages not yet sent get a resend/delete menu
        val list = listOf(PopupMenuItem.MESSAGE_RESEND, PopupMenuItem.MESSAGE_DELETE)

        // The menu is kept on the fragment until it is dismissed, when the listener below sets it
        // back to null.
        fragment.messagePopupMenu = MessagePopupMenuView(fragment.layoutInflater, UserPhraseMenuAction(userPhrase, fragment, position))
        fragment.messagePopupMenu?.show(list, v)
        fragment.messagePopupMenu?.setOnDismissListener {
            clearPopupMenu(fragment)
        }


    }


    companion object {

        private fun clearPopupMenu(fragment: ChatFragment) {
            fragment.messagePopupMenu = null
        }
    }
}
