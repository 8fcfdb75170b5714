/*
 * Puts a fixed message into the chat input field when invoked with the fragment binding, replacing
 * any text already there.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal class PrefillMessageAction(
    private val message: String,
) : (EccFragmentChatBinding) -> Unit {

    override fun invoke(binding: EccFragmentChatBinding) {
        with(binding) {
            inputEditView.setText(message)
        }
    }
}
