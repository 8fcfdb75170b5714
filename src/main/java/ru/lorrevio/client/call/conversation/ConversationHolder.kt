/*
 * Keeps the single active Conversation for the app and wires its events into observers.
 * attachConversation stores it and registers this holder, ConversationEventsObserver and a
 * CallParticipantsObserver as listeners. releaseConversation unregisters them and releases the SDK
 * object. Other code reads the call through CurrentConversation: the conversation, its readiness,
 * participants and events.
 */
package ru.lorrevio.client.call.conversation

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.lorrevio.client.call.event.ConversationEvent
import ru.lorrevio.client.call.event.ConversationEventsObserver
import ru.lorrevio.client.call.user.CallParticipant
import ru.lorrevio.client.call.user.CallParticipantsObserver
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.events.destroy.ConversationDestroyedInfo

@Singleton
class ConversationHolder @Inject constructor(
    private val conversationEventsObserver: ConversationEventsObserver
) : ConversationEventsListener, CurrentConversation {

    /**
     * Swapped atomically by attach and release; null means no call is held.
     */
    private val conversationRef = AtomicReference<Conversation?>()

    override val conversation: Conversation?
        get() = conversationRef.get()

    override val hasReadyConversation: Boolean
        get() = conversation?.isReady == true

    /**
     * Given a function reference rather than a value, so each read sees whichever conversation is
     * stored at that moment.
     */
    private val callParticipantsObserver = CallParticipantsObserver(conversationProvider = ::conversation)

    override val events: Flow<ConversationEvent> = conversationEventsObserver.events

    override fun isDestroyed(): Boolean =
        conversation?.isDestroyed == true

    /**
     * When the SDK destroys the conversation, the holder drops and releases it as well.
     */
    override fun onDestroyed(info: ConversationDestroyedInfo) {
        releaseConversation()
    }

    override val participants: StateFlow<List<CallParticipant>> =
        callParticipantsObserver.participants

    fun attachConversation(conversation: Conversation) {
        conversation.logTraceGroup(
            "ConversationHolder",
            "conversation ${conversation.conversationId} set listeners"
        )
        // Stored before the listeners are added, so CallParticipantsObserver, which reads the
        // conversation through this holder, finds it set once callbacks begin.
        conversationRef.getAndSet(conversation)
        conversation.addEventsListener(this)
        conversation.addEventsListener(conversationEventsObserver)
        conversation.addEventsListener(callParticipantsObserver)
        conversation.mediaConnectionManager.addListener(conversationEventsObserver)
        conversation.mediaConnectionManager.addListener(callParticipantsObserver)
        // The prepared event is sent only after all listeners are registered, carrying
        // conversation.isCaller.
        conversationEventsObserver.reportPrepared(conversation.isCaller)
    }

    fun clearParticipants(){
        conversationEventsObserver.reportError()
    }

    fun releaseConversation() {
        // getAndSet(null) makes release run once: the first caller takes the conversation, and a
        // later call from onDestroyed or onCallFailed gets null and does nothing. Listeners are
        // removed before release().
        conversationRef.getAndSet(null)?.apply {
            logTraceGroup(
                "ConversationHolder",
                "conversation $conversationId release resources"
            )
            removeEventsListener(this@ConversationHolder)
            removeEventsListener(conversationEventsObserver)
            removeEventsListener(callParticipantsObserver)
            mediaConnectionManager.removeListener(conversationEventsObserver)
            mediaConnectionManager.removeListener(callParticipantsObserver)
            release()
        }
    }
}
