/*
 * Translates between speaker on/off state and a JSON payload under the LOCAL_ACTION key.
 * sendSpeakerState builds and sends the payload, and parseEvent turns a received one back into a
 * SpeakerChanged event.
 */
package ru.lorrevio.client.call.event

import javax.inject.Inject
import org.json.JSONObject
import ru.ok.android.externcalls.sdk.Conversation

class ConversationCustomEventDispatcher @Inject constructor() {

    companion object

    fun parseEvent(data: JSONObject) : ConversationEvent? {
        return when {
            data.has("LOCAL_ACTION") -> {
                // Matching is by equality, so only the exact strings SPEAKER_ON and SPEAKER_OFF
                // match; any other value, including non-strings, gives null.
                when(data["LOCAL_ACTION"]) {
                    "SPEAKER_ON" -> ConversationEvent.SpeakerChanged(true)
                    "SPEAKER_OFF" -> ConversationEvent.SpeakerChanged(false)
                    else -> null
                }
            }
            else -> null
        }
    }

    fun sendSpeakerState(conversation: Conversation, isSpeakerEnabled: Boolean) {
        val value = if(isSpeakerEnabled) "SPEAKER_ON" else "SPEAKER_OFF"
        val payload = JSONObject().put("LOCAL_ACTION", value)
        // The payload is addressed to the conversation's own participant, me.
        conversation.sendData(conversation.me, payload)
    }

}
