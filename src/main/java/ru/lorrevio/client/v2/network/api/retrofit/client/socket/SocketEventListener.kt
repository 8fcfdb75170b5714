/*
 * Defines how SafeSocketListener reports incoming text and state changes to CometSocketClient, and
 * the five states that client moves between.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.socket

/**
 * Обработчик событий соединения
 */
internal interface SocketEventListener {

    fun onSocketData(text: String?)
    fun onStateChanged(state: ConnectionState)

    enum class ConnectionState {

        /**
         * Соединение уничтожено
         */
        CLOSED,

        /**
         * Идет подключение
         */
        CONNECTING,

        /**
         * Соединение открыто
         */
        OPENED,

        /**
         * Идет отсоединение
         */
        DISCONNECTING,

        /**
         * Ошибка соединения
         */
        FAILED;


        // Only OPENED counts as opened and only CLOSED as closed; CONNECTING, DISCONNECTING and
        // FAILED are neither.
        fun isClosed(): Boolean = this == CLOSED
        fun isOpened(): Boolean = this == OPENED
    }
}
