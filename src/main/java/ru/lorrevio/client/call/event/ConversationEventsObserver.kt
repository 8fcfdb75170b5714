/*
 * Bridges SDK conversation and media-connection callbacks to a Flow of ConversationEvent values.
 * Acceptance, media connect and disconnect, destruction, and the error and preparation reports
 * made by other code go through sendEvent. Most other callbacks only log. Custom JSON data is
 * decoded by ConversationCustomEventDispatcher and forwarded only when it yields an event. Each
 * event is emitted from its own coroutine on the main scope.
 */
package ru.lorrevio.client.call.event

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.ok.android.externcalls.sdk.connection.MediaConnectionListener
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.events.destroy.ConversationDestroyedInfo
import ru.ok.android.externcalls.sdk.events.end.ConversationEndInfo
import ru.ok.android.externcalls.sdk.id.ParticipantId

class ConversationEventsObserver @Inject constructor(
    private val scopes: Scopes,
    private val customEventDispatcher: ConversationCustomEventDispatcher
) : ConversationEventsListener, MediaConnectionListener {

    /**
     * This flow has no replay and no buffer: emit suspends until current collectors take the
     * event, and events sent while nobody collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<ConversationEvent>()

    val events: Flow<ConversationEvent> = mutableEvents

    override fun onCallAccepted() {
        logTrace("onCallAccepted")
        sendEvent(ConversationEvent.CallAccepted)
    }

    override fun onCallStartResolutionFailed(externalIds: List<ParticipantId>?) {
        logTrace("onCallStartResolutionFailed")
    }

    override fun onCallEnded(info: ConversationEndInfo) {
        logTrace("onCallEnded, reason: ${info.reason}")
    }

    override fun onCustomData(data: JSONObject?) {
        // Null data, and payloads the dispatcher does not recognize, produce no event.
        data?.let {
            logTrace("onCustomData: $data")
            customEventDispatcher.parseEvent(data)
                ?.let(::sendEvent)
        }
    }

    override fun onMicrophoneForciblyMuted() {
        logTrace("onMicrophoneForciblyMuted")
    }

    override fun onCameraBusy() {
        logTrace("onCameraBusy")
    }

    override fun onCameraChanged() {
        logTrace("onCameraChanged")
    }

    override fun onMicChanged(mute: Boolean) {
        logTrace("onMicChanged")
    }

    override fun onOpponentRegistered() {
        logTrace("onOpponentRegistered")
    }

    override fun onDestroyed(reason: ConversationDestroyedInfo) {
        logTrace("onDestroyed reason: $reason")
        sendEvent(ConversationEvent.Destroyed)
    }

    fun reportError() {
        logTrace("onError")
        sendEvent(ConversationEvent.Error)
    }

    fun reportPrepared(isCaller: Boolean) {
        logTrace("onPrepared isCaller:$isCaller")
        sendEvent(ConversationEvent.Prepared(isCaller))
    }

    fun sendEvent(event: ConversationEvent) {
        // Launching a coroutine per event lets SDK callbacks return without waiting for collectors
        // to take the event.
        scopes.getMainScope().launch {
            mutableEvents.emit(event)
        }
    }

    override fun onMediaConnected(info: MediaConnectionListener.ConnectedInfo) {
        logTrace("onMediaConnected")
        sendEvent(ConversationEvent.Connected)
    }

    override fun onMediaDisconnected(info: MediaConnectionListener.DisconnectedInfo) {
        logTrace("onMediaDisconnected")
        sendEvent(ConversationEvent.Disconnected)
    }
}
