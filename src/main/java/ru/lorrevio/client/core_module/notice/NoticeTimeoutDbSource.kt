package ru.lorrevio.client.core_module.notice

/**
 * Db source of timeout intervals config of notices.
 */
interface NoticeTimeoutDbSource {
    /**
     * Record of last show and delay information
     *
     * @param noticeId - id of notification type.
     * @return stored last show and delay information
     */
    suspend fun getNoticeTimeoutInfo(noticeId: String): NoticeTimeoutInfo?

    /**
     * Save notice timeout
     *
     * @param noticeId - id of notification type.
     * @param timeoutSec - notification timeout
     */
    suspend fun saveTimeout(noticeId: String, timeoutSec: Long)

    /**
     * Save last show timestamp
     *
     * @param noticeId - id of notification type.
     * @param lastShowTimestampMs - last shown datetime
     */
    suspend fun saveLastShowTime(noticeId: String, lastShowTimestampMs: Long)

    /**
     * Clear all stored timeout info
     */
    suspend fun clear()
}
