package ru.lorrevio.client.core_module.notice

/**
 * Time restrictions info
 */
interface NoticeTimeoutInfo {
    /**
     *  Id for identification of notice type
     */
    val noticeId: String
    /**
     *  Timeout in seconds
     */
    val timeoutSec: Long
    /**
     *  Last show timestamp in milliseconds
     */
    val lastShowTimestampMs: Long
}
