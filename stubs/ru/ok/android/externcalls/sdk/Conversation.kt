// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// A call. Only the media engine creates conversations, and it is not part of this build (see
// ConversationFactory), so this is the interface the project's call code talks to.
package ru.ok.android.externcalls.sdk

import org.json.JSONObject
import ru.ok.android.externcalls.sdk.connection.MediaConnectionListener
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.webrtc.hangup.HangupParameters

interface Conversation {
    val conversationId: String
    val state: State
    val isDestroyed: Boolean
    val isCaller: Boolean
    val me: ConversationParticipant
    val participants: Collection<ConversationParticipant>
    val mediaConnectionManager: MediaConnectionManager
    val cameraManager: CameraManager
    val microphoneManager: MicrophoneManager

    fun init()

    fun connect()

    fun addEventsListener(listener: ConversationEventsListener)

    fun removeEventsListener(listener: ConversationEventsListener)

    /** Sends [data] to [participant]; it arrives there as ConversationEventsListener.onCustomData. */
    fun sendData(participant: ConversationParticipant, data: JSONObject)

    fun hangup(parameters: HangupParameters)

    fun release()

    /** States in the order a call goes through them. */
    enum class State(val order: Int) {
        Idle(0),
        Connecting(1),
        Connected(2),
        Finished(3),
    }

    interface MediaConnectionManager {
        fun addListener(listener: MediaConnectionListener)

        fun removeListener(listener: MediaConnectionListener)
    }

    interface CameraManager {
        val isCameraEnabled: Boolean

        fun setCameraEnabled(enabled: Boolean)

        /** [onSwitched] may be null. */
        fun switchCamera(onSwitched: Runnable?)
    }

    interface MicrophoneManager {
        var isMicEnabled: Boolean
    }
}
