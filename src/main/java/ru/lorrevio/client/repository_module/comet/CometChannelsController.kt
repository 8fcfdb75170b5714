/*
 * Keeps the server-side comet subscriptions in line with the channel list given to updateChannels.
 * It records the intended set in subscribedChannels and queues subscribe or unsubscribe batches.
 * Batches run at once if the socket is open; otherwise they run when channelsData becomes active
 * and the socket is ready. Observers of channelsData also control the socket's lifetime, since
 * losing them closes it. Incoming channel messages go through responseCallback into channelsData,
 * and a restored connection queues a subscription to every recorded channel again.
 */
package ru.lorrevio.client.repository_module.comet

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.model.api.v6.comet.channel.IChannel
import ru.lorrevio.client.model.api.v6.comet.channel.UnsubscribeChannel
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData
import ru.lorrevio.client.v2.network.api.data.comet.ICometResponse
import ru.lorrevio.client.v2.network.api.retrofit.client.SocketClient
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.TimedDelayedEvent
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.core_module.comet.CometChannelDataNetworkSource
import ru.lorrevio.client.v2.network.SocketsNetworkManager
import unnamed.Logger

@Singleton
class CometChannelsController @Inject constructor(
    private val socketsNetworkManager: SocketsNetworkManager,
    private val analyticsManager: AnalyticsManager,
    systemSettingsController: SystemSettingsController,
) : CometChannelDataNetworkSource {

    private enum class ActionType {
        SUBSCRIBE, UNSUBSCRIBE
    }

    /**
     * A queued batch holds a list of channels plus a direction, and equals and hashCode compare
     * both fields by value.
     */
    private class SubscribeAction(val channels: List<IChannel>, val type: ActionType) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscribeAction) return false

            if (channels != other.channels) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = channels.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubscribeAction(channels=$channels, type=$type)"
        }
    }

    /**
     * The first active observer waits for the socket and then flushes pending actions, and the
     * last observer leaving closes the socket.
     */
    override val channelsData = object : EventLiveData<IChannelsData>() {
        override fun onActive() {
            super.onActive()
            socketManager.whenSocketReady { executeActions() }
        }

        override fun onInactive() {
            super.onInactive()
            socketManager.closeSocket()
        }
    }

    private val connectionListener =
        object : SocketClient.ConnectionListener {

            // The timer starts in onStart and stops in onOpened or onRestored, so it measures how
            // long connecting takes.
            private var connectTracker: TimedDelayedEvent? = null

            override fun onStart() {
                logDebug("Start opening connection...")
                connectTracker = analyticsManager.createTimedEvent("websocket", "connect")
            }

            override fun onOpened() {
                logDebug("Socket connection opened!")
                connectTracker?.stop()
            }

            override fun onInterrupted() {
                logDebug("Looks like socket connection lost. Waiting for reconnection...")
                analyticsManager.sendImmediateEvent("websocket", "fail_connect ")
            }

            override fun onRestored() {
                // toList takes a snapshot, so later changes to subscribedChannels do not change
                // the queued batch.
                startSubscription(subscribedChannels.toList())
                connectTracker?.stop()
            }

            override fun onLost() {
                logDebug("Socket connection lost!")
            }
        }

    private val responseCallback = object : SocketClient.Callback<ICometResponse> {

        override fun onResponse(response: ICometResponse) {
            logInfo("Socket response received")

            when {
                response.hasError() -> logError(
                    "Socket error message is ${response.getErrorMessage()} and code is ${response.getErrorCode()}"
                )
                response is IChannelsData -> handleChannelsData(response)
                else -> logError("Wrong response type $response")
            }
        }

        override fun onError(throwable: Throwable?) {
            logError("Socket unexpected data received: $throwable")
        }
    }

    /**
     * Property initializers run in declaration order, so this has to follow connectionListener and
     * responseCallback, or null would be passed for them.
     */
    private val socketManager =
        SocketClientInitializer(systemSettingsController = systemSettingsController, connectionListener = connectionListener, dataListener = responseCallback)

    /**
     * A linkedSetOf keeps insertion order and drops duplicates. updateChannels changes it before
     * any network work, so it shows the intended state even while batches are still pending.
     */
    private val subscribedChannels: MutableSet<Channel> = linkedSetOf()

    /**
     * Batches wait here until executeActions drains them, and they pile up while the socket is
     * closed.
     */
    private val pendingActions: MutableList<SubscribeAction> = mutableListOf()

    /**
     * For example, if subscribed is {A,B} and the input is [B,C,C], distinct gives [B,C]. C is
     * queued for subscription, A for unsubscription, and the set becomes {B,C}. Passing an empty
     * list unsubscribes everything.
     */
    override fun updateChannels(channels: List<Channel>) {
        val actualList = channels.distinct()
        logDebug("New actual channels list is $actualList and current is $subscribedChannels")
        actualList.forEachDifference(subscribedChannels) { newChannels ->
            logDebug("Looks like we should subscribe to $newChannels")
            subscribedChannels.addAll(newChannels)
            startSubscription(newChannels)
        }
        subscribedChannels.forEachDifference(actualList) { outdatedChannels ->
            logDebug("Looks like we should unsubscribe from $outdatedChannels")
            subscribedChannels.removeAll(outdatedChannels)
            startUnsubscription(outdatedChannels)
        }
    }

    private fun subscribeChannels(channels: List<IChannel>) {
        logDebug("Let's subscribe to channels $channels")
        // When socketClient is null this sends nothing.
        socketManager.socketClient?.apply {
            socketsNetworkManager.subscribeChannels(this, channels)
        }
    }

    private fun unsubscribeChannels(channels: List<IChannel>) {
        logDebug("Let's unsubscribe to channels $channels")
        socketManager.socketClient?.apply {
            socketsNetworkManager.unsubscribeChannels(this, channels)
        }
    }

    private fun enqueueAction(action: SubscribeAction) {
        pendingActions.add(action)
        // When the socket is closed or absent the action stays queued for the whenSocketReady
        // callback in channelsData.onActive.
        if (socketManager.socketClient?.isOpened() == true) {
            executeActions()
        }
    }

    /**
     * Merges all queued batches into one subscribe list and one unsubscribe list. Any entry found
     * in both by equals is dropped from both before sending. For example, subscribe [A,B] and
     * unsubscribe [B] send subscribe [A] only.
     */
    private fun executeActions() {
        if (pendingActions.isEmpty()) return

        val unsubscribeList = mutableListOf<IChannel>()
        pendingActions.filter { it.type == ActionType.UNSUBSCRIBE }
            .forEach { unsubscribeList.addAll(it.channels) }

        val subscribeList = mutableListOf<IChannel>()
        pendingActions.filter { it.type == ActionType.SUBSCRIBE }
            .forEach { subscribeList.addAll(it.channels) }

        subscribeList.forEachDifference(unsubscribeList) {
            subscribeChannels(it)
        }
        unsubscribeList.forEachDifference(subscribeList) {
            unsubscribeChannels(it)
        }
        // The queue is cleared after sending even if socketClient was null, so those batches are
        // not retried.
        pendingActions.clear()
    }

    private fun logDebug(message: String) {
        Logger.debug(CometChannelsController::class.java.simpleName, message)
    }

    private fun logError(message: String) {
        Logger.error(CometChannelsController::class.java.simpleName, message)
    }

    private fun logInfo(message: String) {
        Logger.info(CometChannelsController::class.java.simpleName, message)
    }

    /**
     * subtract builds a set, so duplicates are removed and first-seen order is kept. block runs
     * only when at least one element of this is missing from other.
     */
    private fun <T : Any> Iterable<T>.forEachDifference(
        other: Iterable<T>,
        block: (List<T>) -> Unit
    ) {
        val difference = this.subtract(other).toList()
        if (difference.isNotEmpty()) block(difference)
    }

    /**
     * An empty message is only logged. A non-empty one is logged by its first channel's name and
     * content, and then the whole message is set on channelsData.
     */
    private fun handleChannelsData(data: IChannelsData) {
        analyticsManager.sendImmediateEvent("websocket", "get_message")
        when {
            data.getChannelsData().isEmpty() -> logDebug("Empty message received")
            else -> {
                val name = data.getChannelsData().firstOrNull()?.getName()
                val content =
                    data.getChannelsData().firstOrNull()?.getContent().toString()
                logDebug("onDataReceived $name, $content")

                this.channelsData.setValue(data)
            }
        }
    }

    private fun startSubscription(channels: List<Channel>) {
        // An empty list queues nothing and sends no analytics event.
        if (channels.isNullOrEmpty()) return
        logDebug("Starting subscription process to channels $channels. Waiting for socket connection...")
        analyticsManager.sendImmediateEvent("websocket", "subscribe")
        enqueueAction(SubscribeAction(channels, ActionType.SUBSCRIBE))

    }

    /**
     * Each channel is wrapped in an UnsubscribeChannel built from its name, and no analytics event
     * is sent, unlike startSubscription.
     */
    private fun startUnsubscription(channels: List<Channel>) {
        if (channels.isNullOrEmpty()) return
        val unsubscribeChannels = mutableListOf<IChannel>()
        channels.forEach { channel ->
            unsubscribeChannels.add(UnsubscribeChannel(channel.getName()))
        }
        logDebug("Starting unsubscription process from channels $channels. Waiting for socket connection...")
        enqueueAction(SubscribeAction(unsubscribeChannels, ActionType.UNSUBSCRIBE))
    }
}
