package ru.lorrevio.client.core_module.comet

/**
 * Хранилище с информацией по каналам подключения к комету - например последнее состояние курсора
 */
interface CometChannelInfoRepository {
    /**
     * Сохраняет информацию через которую можно восстановить каналы в определенном состоянии после
     * переподключения к серверу
     */
    fun saveCursor(
        channelName: String,
        cursor: Long
    )

    /**
     * Получает информацию по состоянию канала уведомлений о состоянии канала
     */
    fun getCursor(channelName: String): Long
}
