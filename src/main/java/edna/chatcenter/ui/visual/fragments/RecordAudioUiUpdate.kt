/*
 * Builds an action that runs with the chat binding as receiver: it puts the record button into
 * listening mode and shows the voice-recording hint balloon.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.R
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.Balloon

private fun ChatFragment.recordAudioUiUpdate(): EccFragmentChatBinding.() -> Unit {
    return {
        recordButton.setListenForRecord(true)
        // requireContext throws if the action runs while the fragment is detached.
        Balloon.show(
            requireContext(),
            requireContext().getString(R.string.ecc_input_voice_recording_hint)
        )
    }
}
