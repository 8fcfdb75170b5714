/*
 * Chooses between the voice-record button and the send button for the chat input. Voice is shown
 * only when the input is empty and voice recording is allowed.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal class SwitchSendButtonsAction(
    private val isInputEmpty: Boolean?,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        val chatConfig by lazy(SwitchSendButtonsChatConfigProvider)
        val channelSettings by lazy(SwitchSendButtonsChannelSettingsProvider)

        // A null argument falls back to the fragment's current input text.
        val isInputEmptyFinal = isInputEmpty ?: fragment.inputTextObservable.value.isEmpty()

        // Without a chat config, neither button is switched.
        if (chatConfig == null) {
            return
        }

        // Channel settings take precedence over the local chat config
        val isVoiceRecordingAllowed = channelSettings?.voiceRecordingEnabled
            ?: chatConfig?.voiceRecordingEnabled

        // A null allowance counts as disallowed, so empty input with no setting on either side
        // shows the send button.
        if (isInputEmptyFinal && isVoiceRecordingAllowed == true) {
            fragment.showVoiceBtn()
        } else {
            fragment.showSendBtn()
        }
    }
}
