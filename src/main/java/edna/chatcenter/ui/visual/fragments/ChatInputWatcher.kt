/*
 * Reacts to every edit of the chat input: resizes the field, publishes the new text to the
 * fragment's input text flow, and toggles the send button.
 */
package edna.chatcenter.ui.visual.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import kotlinx.coroutines.launch

internal class ChatInputWatcher(
    private val binding: EccFragmentChatBinding,
    private val fragment: ChatFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // An empty field is held to one line, and any text lets it grow up to seven lines.
        binding.inputEditView.maxLines = if (TextUtils.isEmpty(binding.inputEditView.text)) {
            1
        } else {
            7
        }
        fragment.coroutineScope.launch {
            fragment.inputTextObservable.emit(s.toString())
        }
        // Send stays enabled with empty text while attachments are pending.
        binding.sendMessage.isEnabled =
            !TextUtils.isEmpty(s) || fragment.hasAttachments()
    }
}
