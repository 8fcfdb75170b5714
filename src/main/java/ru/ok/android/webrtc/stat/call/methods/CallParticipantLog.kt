/*
 * Sends "callAddParticipant" and "callRemoveParticipant" events to the statistics collector held
 * by CallAnalytics. Each log call first asks a shared TimeDelta for a delta and skips the event
 * when that delta is null. Otherwise it builds a string map with the conversation id, that delta,
 * the current network type from MiscHelper and the participant fields from fillParticipantInfo,
 * then passes it to analytics.stat.log under the WebRTC collector. reset clears the same TimeDelta
 * that both log methods read.
 */
package ru.ok.android.webrtc.stat.call.methods

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import ru.ok.android.annotation.CallInternalApi
import ru.ok.android.webrtc.RTCStatistics
import ru.ok.android.webrtc.media_options.MediaOptionState
import ru.ok.android.webrtc.participant.CallParticipant
import ru.ok.android.webrtc.stat.CallAnalytics
import ru.ok.android.webrtc.stat.call.time.TimeDelta
import ru.ok.android.webrtc.utils.MiscHelper

/**
 * WebRTC log analytics
 */
@CallInternalApi
internal class CallParticipantLog(
    private val analytics: CallAnalytics,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager
) {
    /**
     * Both log methods read this one instance and reset clears it, so any state it keeps is shared
     * between add and remove events.
     */
    private val timeDelta = TimeDelta()

    companion object {
        // Writes into the caller's map in place. When participant is null, only participant_id is
        // written.
        fun fillParticipantInfo(
            id: CallParticipant.ParticipantId,
            participant: CallParticipant?,
            map: HashMap<String, String>
        ) {
            map.put("participant_id", id.toStringValue())
            if (participant != null) {
                // The accept peer id is added only for accepted calls, so the key is missing for
                // other participants.
                if (participant.isCallAccepted) {
                    map.put("participant_accept_peer_id", participant.acceptedCallPeer.id)
                }

                map.put("participant_connected", participant.isConnected.toString())

                // Four option states are folded into three labels, for example
                // MUTED_PERMANENT_BUT_UNMUTED_ONCE becomes "MUTE_PERMANENT". Any other state
                // leaves the key out of the map entirely rather than writing a default, and the
                // same applies to the video and screenshare blocks below.
                when (participant.audioOptionState) {
                    MediaOptionState.UNMUTED ->map.put("participant_audio_option_state", "UNMUTE")
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE ->map.put("participant_audio_option_state", "MUTE")
                    MediaOptionState.MUTED_PERMANENT, MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        map.put("participant_audio_option_state", "MUTE_PERMANENT")
                    }

                    else -> {

                    }
                }

                when (participant.videoOptionState) {
                    MediaOptionState.UNMUTED -> map.put("participant_video_option_state", "UNMUTE")
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE -> map.put("participant_video_option_state", "MUTE")
                    MediaOptionState.MUTED_PERMANENT, MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        map.put("participant_video_option_state", "MUTE_PERMANENT")
                    }
                    else -> {

                    }
                }

                when (participant.screenshareOptionState) {
                    MediaOptionState.UNMUTED -> map.put("participant_screenshare_option_state", "UNMUTE")
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE -> map.put("participant_screenshare_option_state", "MUTE")
                    MediaOptionState.MUTED_PERMANENT, MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        map.put("participant_screenshare_option_state", "MUTE_PERMANENT")
                    }

                    else -> {

                    }
                }
                // These enabled flags are written as "true" or "false" for every non-null
                // participant, whether or not an option state key was written above.
                map.put("participant_audio_enabled", participant.isAudioEnabled.toString())
                map.put("participant_video_enabled", participant.isVideoEnabled.toString())
                map.put("participant_screen_cast_enabled", participant.mediaSettings.isScreenCaptureEnabled.toString())
            }
        }
    }

    fun logAddParticipant(
        participantId: CallParticipant.ParticipantId,
        participant: CallParticipant?
    ) {
        // A null delta drops the whole event, so nothing is logged and the network type is not
        // queried.
        val timeDeltaMs = timeDelta.getTimeDeltaMs()
        if (timeDeltaMs != null) {
            val timeStatDeltaMS: Long = timeDeltaMs
            val map = HashMap<String, String>()
            map["vcid"] = analytics.stat.conversationId
            map.put("stat_time_delta", timeStatDeltaMS.toString())
            val networkType = MiscHelper.getNetworkType(connectivityManager, telephonyManager)
            map.put("network_type", networkType)
            fillParticipantInfo(participantId, participant, map)
            analytics.stat.log(RTCStatistics.COLLECTOR_WEBRTC, "callAddParticipant", map)
        }
    }

    fun logRemoveParticipant(
        participantId: CallParticipant.ParticipantId,
        participant: CallParticipant?
    ) {
        // This follows the same steps as logAddParticipant and differs only in the event name, so
        // a change to one map should be mirrored in the other.
        val timeDeltaMs = timeDelta.getTimeDeltaMs()
        if (timeDeltaMs != null) {
            val timeStatDeltaMS: Long = timeDeltaMs
            val map = HashMap<String, String>()
            map["vcid"] = analytics.stat.conversationId
            map.put("stat_time_delta", timeStatDeltaMS.toString())
            val networkType = MiscHelper.getNetworkType(connectivityManager, telephonyManager)
            map.put("network_type", networkType)
            fillParticipantInfo(participantId, participant, map)
            analytics.stat.log(RTCStatistics.COLLECTOR_WEBRTC, "callRemoveParticipant", map)
        }
    }

    /**
     * Clears the shared TimeDelta, which affects the deltas that later add and remove events read.
     */
    fun reset() {
        timeDelta.reset()
    }
}
