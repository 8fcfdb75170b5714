/*
 * Sends comet subscribe and unsubscribe requests for a list of channels over a socket client that
 * the caller supplies. Both public methods pass a fixed method name to subscribe. If the socket is
 * not open, subscribe logs that and drops the request, so nothing is queued.
 */
package ru.lorrevio.client.v2.network

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.v6.comet.channel.IChannel
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.network.api.comet.request.SubscribeChannelsRequest
import ru.lorrevio.client.v2.network.api.retrofit.client.SocketClient

@Singleton
class SocketsNetworkManager @Inject constructor() {

    companion object {
        private val TAG = SocketsNetworkManager::class.java.simpleName
    }

    /**
     * subscriptionMethod becomes the method name inside the SubscribeChannelsRequest that is sent.
     */
    fun subscribe(socket: SocketClient, channel: List<IChannel>, subscriptionMethod: String) {
        LogHelper.logVerbose(TAG, "Do subscription method $subscriptionMethod")
        if (!socket.isOpened()) {
            LogHelper.logDebug(TAG, "Socket not connected")
            return
        }
        socket.sendRequest(SubscribeChannelsRequest(subscriptionMethod, channel))
    }

    fun subscribeChannels(client: SocketClient, channels: List<IChannel>) {
        subscribe(client, channels, "comet_subscribe")
    }

    fun unsubscribeChannels(client: SocketClient, channels: List<IChannel>) {
        subscribe(client, channels, "comet_unsubscribe")
    }
}
