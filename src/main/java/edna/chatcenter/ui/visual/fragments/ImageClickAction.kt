/*
 * Handles a tap on an image in a chat message, run against the fragment's chat binding. A null
 * phrase does nothing, and so does a non-offer whose preview file is missing. A user message is
 * opened in ImagesActivity from its image file. Consultant messages go to the adapter callback
 * instead.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.activities.ImagesActivity

internal class ImageClickAction(private val chatPhrase: ChatPhrase?, private val callback: ChatFragment.AdapterCallback, private val fragment: ChatFragment) : Function1<EccFragmentChatBinding, Unit> {


    override fun invoke(binding: EccFragmentChatBinding) {
        if (chatPhrase == null) return

        // Offers are opened even when their preview file is missing
        if (!callback.isOffer(chatPhrase) && callback.isPreviewFileNotExist(chatPhrase)) {
            return
        }
        if (chatPhrase is UserPhrase) {
            // Failed messages are resent first; such a message is then not opened.
            if (chatPhrase.sentState == MessageStatus.FAILED) {
                fragment.chatController.forceResend(chatPhrase)
            }
            // sentState is read again after forceResend, so whether the image opens depends on the
            // state that call leaves behind.
            if (chatPhrase.sentState !== MessageStatus.FAILED) {
                fragment.chatController.onFilePick()
                val imageFd = fragment.fileUtils.getImageFile(chatPhrase.files)

                val activity = fragment.activity
                val iImageIntent = ImagesActivity.getStartIntent(activity, imageFd)
                // The intent may be null and the fragment may have no activity; either skips the
                // start, but the second-level screen setup below still runs.
                if (iImageIntent != null && activity != null) {
                    activity.startActivity(iImageIntent)
                }
                fragment.setupStartSecondLevelScreen()
            }
        } else if (chatPhrase is ConsultPhrase) {
            callback.openConsultPhraseImage(chatPhrase)
        }
    }

}
