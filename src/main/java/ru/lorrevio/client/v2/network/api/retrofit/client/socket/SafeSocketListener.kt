/*
 * Moves OkHttp WebSocket callbacks onto the Android main thread before handing them to a
 * SocketEventListener. Each callback wraps its event in a Message and posts it to a Handler bound
 * to the main looper. The payload is OPENED, FAILED or CLOSED for connection events, or the raw
 * text for messages. The handler casts the payload back and dispatches it. Once FAILED or CLOSED
 * has been delivered, all pending messages are removed, so nothing queued behind the end of a
 * connection reaches the client.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.socket

import android.os.Handler
import android.os.Looper

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import ru.lorrevio.client.util.LogHelper

internal class SafeSocketListener(private val socketEventListener: SocketEventListener) : WebSocketListener() {

    companion object {

        /**
         * The what code decides how the handler casts msg.obj: as a ConnectionState or as a
         * nullable String.
         */
        private const val MESSAGE_STATE_CHANGED = 0
        private const val MESSAGE_DATA_RECEIVED = 1
    }

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MESSAGE_STATE_CHANGED) {
            val connectionState = msg.obj as SocketEventListener.ConnectionState

            socketEventListener.onStateChanged(connectionState)

            if (connectionState === SocketEventListener.ConnectionState.FAILED
                || connectionState === SocketEventListener.ConnectionState.CLOSED) {

                dispose()
            }
        } else if (msg.what == MESSAGE_DATA_RECEIVED) {
            val message = msg.obj as String?
            socketEventListener.onSocketData(message)
        }

        true
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // called from http-thread
        logv("Message received: $text")
        handler.sendMessage(handler.obtainMessage(MESSAGE_DATA_RECEIVED, text))
    }

    /**
     * Binary frames are only logged and are never forwarded to the client.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {

        log("Binary message received")
    }

    private fun dispose() {

        log("All socket data disposed")
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun log(message: String) {
        LogHelper.logVerbose(SafeSocketListener::class.java.simpleName, message)
    }

    private fun loge(message: String) {
        LogHelper.logDebug(SafeSocketListener::class.java.simpleName, message)
    }

    private fun logv(message: String) {
        LogHelper.logWarning(SafeSocketListener::class.java.simpleName, message)
    }

    /**
     * OkHttp calls onClosed only after both sides have finished the close handshake, so CLOSED is
     * reported at that point.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {

        log("Connection closed. Code: $code. Reason: $reason")

        handler.sendMessage(
            handler.obtainMessage(MESSAGE_STATE_CHANGED, SocketEventListener.ConnectionState.CLOSED)
        )

    }

    /**
     * Any failure, whether while connecting or later, maps to FAILED; the throwable is only
     * logged, and the response is ignored.
     */
    override fun onFailure(webSocket: WebSocket, trowable: Throwable, response: Response?) {

        loge("Websocket failure. $trowable")

        handler.sendMessage(
            handler.obtainMessage(MESSAGE_STATE_CHANGED, SocketEventListener.ConnectionState.FAILED)
        )

    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        log("Connection opened. Response: $response")

        handler.sendMessage(
            handler.obtainMessage(MESSAGE_STATE_CHANGED, SocketEventListener.ConnectionState.OPENED)
        )

    }
}
