/*
 * Builds the socket client lazily: whenSocketReady runs the action at once on an open socket or
 * queues it, and requests system settings only when no client exists and no fetch is running. A
 * successful fetch creates a client from the settings' socket URL, attaches the data listener and
 * opens it. The wrapping ConnectionListener flushes the queue on onOpened and forwards every event
 * to the caller's listener. A settings error also flushes the queue, so queued actions can run
 * with no socket.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.comet.ICometResponse
import ru.lorrevio.client.v2.network.api.retrofit.client.SocketClient
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.SocketClientCreator
import ru.lorrevio.client.v2.utils.logTrace

class SocketClientInitializer(
    private val systemSettingsController: SystemSettingsController,
    private val connectionListener: SocketClient.ConnectionListener,
    dataListener: SocketClient.Callback<in ICometResponse>
) {
    private val dataListener: SocketClient.Callback<ICometResponse>

    private val pendingActions = mutableListOf<() -> Unit>()

    /**
     * Stays set while a settings request is in flight, so repeated whenSocketReady calls only
     * queue instead of starting a second fetch.
     */
    private var isFetchingSettings = false

    var socketClient: SocketClient? = null
        private set

    private fun fetchSettings() {
        isFetchingSettings = true
        systemSettingsController.fetchSystemSettings(false, object : Callbacks.FetchSystemSettingsCallback {
            override fun onSystemSettingsFetched(settings: ISessionSettingsGateway?) {
                isFetchingSettings = false
                this@SocketClientInitializer.logTrace("createSocketClient: onSettingsAvailable")
                settings?.let {
                    createSocketClient(it.getSocketUrl())
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                isFetchingSettings = false
                this@SocketClientInitializer.logTrace("createSocketClient: onError")
                // Queued actions still run after a failed fetch, and at that point socketClient is
                // still null.
                flushPendingActions()
            }
        })
    }

    fun closeSocket() {
        socketClient?.close()
        // Dropping the reference means the next whenSocketReady fetches settings again and builds
        // a new client.
        socketClient = null
    }

    fun whenSocketReady(socketReady: () -> Unit) {
        when {
            isSocketOpen() -> {
                socketReady()
            }
            hasSocketClient() -> {
                // A client exists but is not open yet, so the action waits for onOpened.
                pendingActions.add(socketReady)
            }
            else -> {
                pendingActions.add(socketReady)
                if (!isFetchingSettings) {
                    fetchSettings()
                }
            }
        }
    }

    private fun createSocketClient(url: String) {
        socketClient = SocketClientCreator(url)
            .create()
            .also { client ->
                client?.addDataListener(dataListener)
            }
        openSocket()
    }

    private fun hasSocketClient(): Boolean {
        return socketClient != null
    }

    private fun isSocketOpen(): Boolean {
        return socketClient?.isOpened() ?: false
    }

    private fun flushPendingActions() {
        pendingActions.forEach {
            it.invoke()
        }
        pendingActions.clear()
    }

    private fun openSocket() {
        socketClient?.open(object : SocketClient.ConnectionListener {
            override fun onStart() {
                connectionListener.onStart()
            }

            override fun onOpened() {
                flushPendingActions()
                connectionListener.onOpened()
            }

            override fun onInterrupted() {
                connectionListener.onInterrupted()
            }

            override fun onRestored() {
                // Re-attaches the data listener that onLost removed, so data flows again once the
                // connection is restored.
                socketClient?.addDataListener(dataListener)
                connectionListener.onRestored()
            }

            override fun onLost() {
                socketClient?.removeDataListener(dataListener)
                connectionListener.onLost()
            }
        })
    }

    init {
        this.dataListener = dataListener
    }
}
