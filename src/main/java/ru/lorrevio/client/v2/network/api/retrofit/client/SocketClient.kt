package ru.lorrevio.client.v2.network.api.retrofit.client

import ru.lorrevio.client.v2.network.api.comet.request.ISocketsRequest
import ru.lorrevio.client.v2.network.api.data.comet.ICometResponse

/**
 * Callbacks use an "in" projection, so a listener for a wider response type can be registered.
 */
interface SocketClient {
    /**
     * Добавление слушателя событий от сервера
     */
    fun addDataListener(listener: Callback<in ICometResponse>)

    /**
     * Удаляет слушателя событий
     */
    fun removeDataListener(listener: Callback<in ICometResponse>): Boolean

    /**
     * Отправка реквеста через сокет
     */
    fun sendRequest(request: ISocketsRequest)

    /**
     * Коннект
     */
    fun open(listener: ConnectionListener)

    /**
     * Закрывает сокет
     */
    fun close()

    /**
     * возвращает, открыт ли сокет или нет
     */
    fun isOpened(): Boolean

    /**
     * Connection life-cycle callbacks passed to open.
     */
    interface ConnectionListener {
        /**
         * Вызывается при коннекте сокета
         */
        fun onOpened()

        /**
         * Вызывается когда начинается коннект сокета
         */
        fun onStart()

        /**
         * Presumably follows onLost once the link is back; the shown code only declares it.
         */
        fun onRestored()

        /**
         * Вызывается когда происходит дисконнект сокета
         */
        fun onLost()

        /**
         * Вызывается когда из-за каких-либо проблем коннект сокета завершился ошибкой
         */
        fun onInterrupted()
    }

    /**
     * Response is bounded by ICometResponse, which the "in" projection above relies on.
     */
    interface Callback<Response : ICometResponse> {
        /**
         * Gets each server event of type Response.
         */
        fun onResponse(response: Response)
        /**
         * The throwable may be null, so handlers must not assume a cause.
         */
        fun onError(throwable: Throwable?)
    }
}
