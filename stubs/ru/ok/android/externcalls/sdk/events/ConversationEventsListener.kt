// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Every callback has an empty default body.
package ru.ok.android.externcalls.sdk.events

import org.json.JSONObject
import ru.ok.android.externcalls.sdk.events.destroy.ConversationDestroyedInfo
import ru.ok.android.externcalls.sdk.events.end.ConversationEndInfo
import ru.ok.android.externcalls.sdk.id.ParticipantId

interface ConversationEventsListener {
    fun onCallAccepted() {}

    fun onCallStartResolutionFailed(externalIds: List<ParticipantId>?) {}

    fun onCallEnded(info: ConversationEndInfo) {}

    fun onCustomData(data: JSONObject?) {}

    fun onMicrophoneForciblyMuted() {}

    fun onCameraBusy() {}

    fun onCameraChanged() {}

    fun onMicChanged(mute: Boolean) {}

    fun onOpponentRegistered() {}

    fun onDestroyed(info: ConversationDestroyedInfo) {}

    fun onCallParticipantsNetworkChanged(participants: Collection<*>) {}

    fun onLocalMediaChanged() {}

    fun onOpponentMediaChanged() {}
}
