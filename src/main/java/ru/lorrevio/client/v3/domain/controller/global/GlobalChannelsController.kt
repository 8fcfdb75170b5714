/*
 * Subscribes to the global comet channels and dispatches each event: message and account counters
 * go to the counters interactor, VIP changes set online-status visibility in the account gateway,
 * and incoming-call and hang-up events go to the call interactor. All sources feed one
 * MediatorLiveData held in channelData, whose nullness also serves as the subscribed flag.
 * Subscribe and unsubscribe both do their work inside coroutines launched on scopes.mainScope, so
 * each returns before its change takes effect. A repeated subscribe or unsubscribe only logs a
 * debug message.
 */
package ru.lorrevio.client.v3.domain.controller.global

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import ru.lorrevio.client.call.AnswerCallNoticeInteractor
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.model.api.IIncomingCallEvent
import ru.lorrevio.client.model.api.IMessageCountEvent
import ru.lorrevio.client.model.api.IVipChangedEvent
import ru.lorrevio.client.repository_module.comet.LifecycleOwnerWrapper
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor

/**
 * Класс для обработки прихода глобальных данных, таких как счётчики непрочитанных сообщений и событий
 * (не относится к конкретному диалогу или списку событий)
 */
@Singleton
class GlobalChannelsController @Inject constructor(
    private val chanelProvider: CometChannelDataProvider,
    private val appCountersInteractor: AppCountersInteractor,
    private val accountGateway: IAccountGateway,
    private val answerCallInteractor: AnswerCallNoticeInteractor,
    private val scopes: Scopes
) : GlobalChannelHandler {

    /**
     * observe and removeObservers must use this same owner instance, because LiveData removes only
     * the observers registered with the given owner.
     */
    private val lifecycleOwner: LifecycleOwnerWrapper = LifecycleOwnerWrapper(ProcessLifecycleOwner.get())
    /**
     * Null while unsubscribed; holds the live mediator from subscribe until unsubscribe clears it.
     */
    private var channelData: MediatorLiveData<Any>? = null

    private fun processHangUpEvent(hangUpEvent: IHangUpEvent) {
        answerCallInteractor.onHangUpEvent(hangUpEvent)
    }

    private fun processIncomingCallEvent(incomingCallEvent: IIncomingCallEvent) {
        answerCallInteractor.onIncomingCallEvent(incomingCallEvent)
    }

    override fun unsubscribeFromGlobalChannels() {
        scopes.mainScope.launch {
            if (channelData != null) {
                // Removing the sole observer makes the mediator inactive, which detaches it from
                // its sources; clearing the field lets the next subscribe build a new one.
                channelData!!.removeObservers(lifecycleOwner)
                channelData = null
            } else {
                logDebug("You should subscribe first")
            }
        }
    }

    override fun subscribeToGlobalChannels() {
        scopes.mainScope.launch {
            // Refusing a second subscription keeps a single mediator, so each event is dispatched
            // once.
            if (channelData != null) {
                logDebug(
                    "You have to unsubscribe before get new subscription"
                )
                return@launch
            }
            channelData =
                MediatorLiveData<Any>().apply {
                logError("You have to subscribe to global channels")

                // Global data is untyped; the when picks the handler by runtime type and ignores
                // any other type.
                addSource(chanelProvider.provideGlobal()) { data ->
                    when (data) {
                        is IMessageCountEvent -> {
                            logTraceGroup("COMET", "On Global IMessageCountEvent comet event: $data")
                            appCountersInteractor.setUnreadMessagesCount(data.countUnread)
                        }

                        is IVipChangedEvent -> {
                            logTraceGroup("COMET", "On Global IVipChangedEvent comet event: $data")
                            accountGateway.isOnlineStatusVisible = data.hasVip
                        }

                        is ICometAccountEvent -> {
                            logTraceGroup("COMET", "On Global ICometAccountEvent comet event: $data")
                            logTraceGroup("EVENTS-COUNT", "\uD83C\uDF20 On Comet Update: ${data.counter}")
                            // Only the counter's total is passed on as the unread-events count.
                            appCountersInteractor.onUnreadEventsUpdate(data.counter.total)
                        }
                    }
                }

                addSource(
                    chanelProvider.provideIncomingCall(
                        ChannelDataProcessAlgorithm.RESTRICT_ALL
                    )
                ) { processIncomingCallEvent(it) }
                addSource(chanelProvider.provideHangUp()) { processHangUpEvent(it) }

                // Ban data is only logged here; nothing acts on it.
                addSource(chanelProvider.provideAnketaBan()) { domain ->
                    logTrace(domain.toString())
                }

                // Keeps the sources active for the process lifetime
                observe(lifecycleOwner) {  }
            }
        }
    }
}
