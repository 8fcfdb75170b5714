/*
 * Reports view and click statistics for a notice; the callback defaults to null when omitted.
 */
package ru.lorrevio.client.v2.analytics

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

interface NoticeStatisticEndpoint {
    fun sendUniNoticeViewStatistics(noticeId: String?, callback: Callbacks.ApiCallback? = null)
    fun sendUniNoticeClickStatistics(noticeId: String?, callback: Callbacks.ApiCallback? = null)
}
