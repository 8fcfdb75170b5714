/*
 * Manages one OkHttp WebSocket to a fixed endpoint through a state machine in which every
 * transition passes through changeState. open enters CONNECTING, which builds a socket; its
 * SafeSocketListener later reports OPENED, FAILED or CLOSED back through onStateChanged. A failure
 * from any non-closed state starts the Reconnector, whose onConnect callback re-enters CONNECTING.
 * Incoming text is parsed with Gson into ChannelsDataResponse and passed to each registered data
 * listener.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.socket

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.network.api.comet.request.ISocketsRequest
import ru.lorrevio.client.v2.network.api.comet.response.ChannelsDataResponse
import ru.lorrevio.client.v2.network.api.data.comet.ICometResponse
import ru.lorrevio.client.v2.network.api.retrofit.client.SocketClient
import ru.lorrevio.client.v2.utils.Reconnector

internal class CometSocketClient(
    private val okHttpClient: OkHttpClient,
    private val endpoint: String,
    private val gson: Gson
) : SocketEventListener, SocketClient {

    companion object {

        // Normal closure status code
        private const val CLOSE_CODE_NORMAL = 1000

        private const val MAX_ATTEMPTS = 1000
        private const val RECONNECT_INTERVAL = 10000L
    }

    /**
     * Set only by open, but read by onConnecting, onFailed, onOpened and
     * onReconnectionAttemptsExceed, so open must run before any transition reaches them.
     */
    private lateinit var connectionListener: SocketClient.ConnectionListener
    /**
     * Replaced on every entry into CONNECTING, including each reconnection attempt.
     */
    private lateinit var webSocket: WebSocket
    private var connectionState = SocketEventListener.ConnectionState.CLOSED
    /**
     * Cleared by both dispose and onFailed, so listeners must be added again after a failure or a
     * close.
     */
    private val dataListeners = ArrayList<SocketClient.Callback<ICometResponse>>()

    private val reconnector = Reconnector(
        RECONNECT_INTERVAL,
        MAX_ATTEMPTS,
        object : Reconnector.IConnector {

            override fun onConnect() {
                onReconnectionAttempt()
            }

            override fun onConnectionAttemptsExceed() {
                onReconnectionAttemptsExceed()
            }
        }
    )

    /**
     * Duplicates are found with equals, so adding the same listener twice leaves one entry that
     * gets each message once.
     */
    override fun addDataListener(listener: SocketClient.Callback<ICometResponse>) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener)
        }
    }

    /**
     * When not opened, for example while still CONNECTING, the state jumps straight to CLOSED and
     * runs dispose. Otherwise DISCONNECTING closes the socket, and CLOSED arrives later from the
     * listener.
     */
    override fun close() {
        if (!isOpened()) {
            log("Socket client already disconnected")
            changeState(SocketEventListener.ConnectionState.CLOSED)

            return
        }

        changeState(SocketEventListener.ConnectionState.DISCONNECTING)
    }

    override fun isOpened(): Boolean {
        return ::webSocket.isInitialized && connectionState.isOpened()
    }

    /**
     * Only NumberFormatException and JsonSyntaxException are caught, and any other exception
     * propagates. If Gson returns null without throwing, as it does for null or empty text,
     * exception stays null and each listener gets onError(null).
     */
    override fun onSocketData(text: String?) {
        logv("Parse new message. Data=$text")
        var mailResponse: ChannelsDataResponse? = null
        var exception: RuntimeException? = null

        try {
            mailResponse = gson.fromJson(text, ChannelsDataResponse::class.java)
        } catch (e: NumberFormatException) {
            exception = e
            log(e, "Number format exception. Data=$text")
        } catch (e: JsonSyntaxException) {
            exception = e
            log(e, "Json syntax exception. Data=$text")
        }

        dataListeners.forEach { response ->
            if (mailResponse != null) {
                response.onResponse(mailResponse)
            } else {
                response.onError(exception)
            }
        }
    }

    override fun onStateChanged(state: SocketEventListener.ConnectionState) {
        changeState(state)
    }

    /**
     * A second call while CONNECTING only swaps the listener: changeState ignores the unchanged
     * state, so no new socket is built.
     */
    override fun open(listener: SocketClient.ConnectionListener) {
        if (isOpened()) {
            log("Socket client already connected")
            return
        }

        connectionListener = listener
        changeState(SocketEventListener.ConnectionState.CONNECTING)
    }

    override fun removeDataListener(listener: SocketClient.Callback<ICometResponse>): Boolean {
        return dataListeners.remove(listener)
    }

    override fun sendRequest(request: ISocketsRequest) {
        if (!isOpened()) {
            log("Request failed. Socket not connected")
            return
        }

        val json = gson.toJson(request)
        log("Request: $json")
        webSocket.send(json)
    }

    /**
     * A repeated state is a no-op, so each handler runs once per real transition. wasNotClosed
     * must be read before the overwrite: OPENED to FAILED passes true and reconnects, while CLOSED
     * to FAILED passes false and does not.
     */
    private fun changeState(state: SocketEventListener.ConnectionState) {
        if (state == connectionState) {
            return
        }

        log("Change socket connection state from $connectionState to $state")

        val wasNotClosed = !connectionState.isClosed()

        connectionState = state

        when (state) {
            SocketEventListener.ConnectionState.CLOSED -> onClosed()
            SocketEventListener.ConnectionState.CONNECTING -> onConnecting()
            SocketEventListener.ConnectionState.DISCONNECTING -> onDisconnecting()
            SocketEventListener.ConnectionState.FAILED -> onFailed(wasNotClosed)
            SocketEventListener.ConnectionState.OPENED -> onOpened()
        }

    }

    private fun dispose() {
        reconnector.stop()
        dataListeners.clear()
    }

    private fun onClosed() {

        log("Socket connection was successfully closed.")

        dispose()

    }

    private fun onConnecting() {

        log("Create new socket. Url: " + endpoint)

        connectionListener.onStart()

        webSocket = okHttpClient.newWebSocket(
            Request.Builder().url(endpoint).build(),
            SafeSocketListener(this)
        )

    }

    private fun onDisconnecting() {

        if (reconnector.isRunning) {
            reconnector.stop()
        }

        log("Closing socket with code $CLOSE_CODE_NORMAL...")

        webSocket.close(CLOSE_CODE_NORMAL, null)

    }

    private fun onFailed(shouldReconnect: Boolean) {

        log("Close socket immediately")

        webSocket.cancel()

        dataListeners.clear()

        // cancel drops the socket without a closing handshake. The isRunning check means a failed
        // reconnection attempt neither restarts the reconnector nor repeats onInterrupted.
        if (shouldReconnect && !reconnector.isRunning) {
            log("Try to reconnect socket")
            reconnector.startDelayed()
            connectionListener.onInterrupted()
        }
    }

    private fun onOpened() {

        // A running reconnector marks this open as a recovery, so callers get onRestored instead
        // of onOpened.
        if (reconnector.isRunning) {
            log("Reconnection was finished successfully")
            reconnector.stop()
            connectionListener.onRestored()
        } else {
            log("Socket connection was successfully opened. Url: $endpoint")
            connectionListener.onOpened()
        }
    }

    private fun onReconnectionAttempt() {

        log("Reconnection socket attempt...")

        changeState(SocketEventListener.ConnectionState.CONNECTING)

    }

    private fun onReconnectionAttemptsExceed() {

        log("Reconnection process was failed. Connection lost.")

        connectionListener.onLost()

    }

    /**
     * log writes at verbose level, log with a Throwable at error level, and logv at warning level.
     */
    private fun log(message: String) {
        LogHelper.logVerbose(CometSocketClient::class.java.simpleName, message)
    }

    private fun log(t: Throwable, message: String) {
        LogHelper.logError(CometSocketClient::class.java.simpleName, message, t)
    }

    private fun logv(message: String) {
        LogHelper.logWarning(CometSocketClient::class.java.simpleName, message)
    }
}
