/*
 * Drives MuteUseCase through a real ConversationAudioController and ConversationHolder, with a
 * hand-built Conversation whose microphone manager is a plain field the test reads back. Each test
 * attaches a conversation in a chosen state to the holder, calls toggleMute with that holder, and
 * checks isMicEnabled. A connected call is expected to flip the microphone on each toggle. A
 * connecting call is expected to leave it untouched.
 */
package ru.lorrevio.client.call.usecase

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.call.conversation.ConversationHolder
import ru.lorrevio.client.call.device.ConversationAudioController
import ru.lorrevio.client.call.event.ConversationCustomEventDispatcher
import ru.lorrevio.client.call.event.ConversationEventsObserver
import ru.lorrevio.client.core_module.utils.Scopes
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationParticipant
import ru.ok.android.externcalls.sdk.connection.MediaConnectionListener
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.webrtc.hangup.HangupParameters

/** The mute button of a call: the use case flips the microphone of the held conversation. */
@RunWith(AndroidJUnit4::class)
class MuteUseCaseTest {
    /**
     * Two of the three dispatchers are Unconfined, so coroutines launched on those scopes start at
     * once on the test thread. Only the Main one would need the looper to run.
     */
    private val scopes = Scopes(Dispatchers.Unconfined, Dispatchers.Main, Dispatchers.Unconfined)
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own holder, use
     * case and microphone.
     */
    private val holder = ConversationHolder(ConversationEventsObserver(scopes, ConversationCustomEventDispatcher()))
    private val muteUseCase = MuteUseCase(ConversationAudioController(ApplicationProvider.getApplicationContext(), holder))
    /**
     * The state the assertions read: it starts enabled, and the use case can reach it only through
     * the attached conversation's microphoneManager.
     */
    private val mic = object : Conversation.MicrophoneManager {
        override var isMicEnabled = true
    }

    /**
     * Only the state varies between tests. Listener registrations are no-ops, so no events ever
     * arrive. me and cameraManager throw when read, so any path that starts using them fails the
     * test loudly.
     */
    private fun call(callState: Conversation.State) = object : Conversation {
        override val conversationId = "c1"
        override val state = callState
        override val isDestroyed = false
        override val isCaller = true
        override val me: ConversationParticipant get() = error("not used")
        override val participants = emptyList<ConversationParticipant>()
        override val mediaConnectionManager = object : Conversation.MediaConnectionManager {
            override fun addListener(listener: MediaConnectionListener) {}
            override fun removeListener(listener: MediaConnectionListener) {}
        }
        override val cameraManager: Conversation.CameraManager get() = error("not used")
        override val microphoneManager = mic
        override fun init() {}
        override fun connect() {}
        override fun addEventsListener(listener: ConversationEventsListener) {}
        override fun removeEventsListener(listener: ConversationEventsListener) {}
        override fun sendData(participant: ConversationParticipant, data: JSONObject) {}
        override fun hangup(parameters: HangupParameters) {}
        override fun release() {}
    }

    @Test
    fun muteTurnsTheMicrophoneOffAndBackOnInAConnectedCall() {
        // toggleMute receives the holder, not the conversation, so the mute reaches whatever
        // conversation was attached here.
        holder.attachConversation(call(Conversation.State.Connected))

        // Starting from enabled, the first toggle is expected to turn the microphone off and the
        // second to turn it back on.
        muteUseCase.toggleMute(holder)
        assertFalse(mic.isMicEnabled)
        muteUseCase.toggleMute(holder)
        assertTrue(mic.isMicEnabled)
    }

    @Test
    fun muteIsIgnoredWhileTheCallIsStillConnecting() {
        holder.attachConversation(call(Conversation.State.Connecting))

        // In the Connecting state the toggle is expected to do nothing, so the microphone stays at
        // its initial true.
        muteUseCase.toggleMute(holder)
        assertTrue(mic.isMicEnabled)
    }
}
