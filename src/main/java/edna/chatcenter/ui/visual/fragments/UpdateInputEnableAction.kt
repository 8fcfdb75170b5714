/*
 * Applies an input-field enable model to the chat input row. It logs the model and records on the
 * fragment whether sending is blocked. The text field, attachment and record buttons are enabled
 * only when the model allows input and the chat is working or allows sending while inactive. A
 * null model leaves everything untouched.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.InputFieldEnableModel
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.hideKeyboard

internal class UpdateInputEnableAction(
    private val enableModel: InputFieldEnableModel?,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        enableModel?.let { model ->
            LoggerEdna.info("Update input blocking state. Is input enabled: ${model.isEnabledInputField}, is send button enabled: ${enableModel.isEnabledSendButton}")
            fragment.isSendBlocked = !enableModel.isEnabledSendButton
            val isWorkingOrSending =
                fragment.chatController.isChatWorking || fragment.chatController.isSendDuringInactive
            val isInputAvailable = model.isEnabledInputField && isWorkingOrSending
            // The send button also needs text or an attachment, so an enabled model and a working
            // chat with an empty field and no attachments still leave it disabled.
            binding.sendMessage.isEnabled =
                enableModel.isEnabledSendButton && isWorkingOrSending && (binding.inputEditView.text?.isNotEmpty() == true || fragment.hasAttachments())
            binding.inputEditView.isEnabled = isInputAvailable
            binding.addAttachment.isEnabled = isInputAvailable
            binding.recordButton.isEnabled = isInputAvailable

            // When the model disables input, the keyboard is hidden as well.
            if (!enableModel.isEnabledInputField) binding.inputEditView.hideKeyboard(100L)
        }
    }
}
