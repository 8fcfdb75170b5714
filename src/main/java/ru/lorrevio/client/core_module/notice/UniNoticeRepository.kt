package ru.lorrevio.client.core_module.notice

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

/**
 * Interface for operations with notice data.
 */
interface UniNoticeRepository {

    /**
     * Fetches the notice straight away, with no timeout check.
     */
    suspend fun fetchNotice(noticeId: String, params: Map<String, String>?): ApiResult<INotice>
    
    /**
     * Clear all data.
     */
    suspend fun clear()

    /**
     * Loads notice with noticeId. If no timeout exist for this notice.
     */
    fun fetchNoticeIfNoTimeout(noticeId: String, params: Map<String, String>? = null, delayNotice: Boolean = false, onResult: (suspend (Boolean) -> Unit)? = null)
    /**
     * Same as the String overload but keyed by NoticeId; onResult receives the Boolean outcome in
     * a suspend callback.
     */
    fun fetchNoticeIfNoTimeout(
        noticeId: NoticeId,
        params: Map<String, String>? = null,
        delayNotice: Boolean = false,
        onResult: (suspend (Boolean) -> Unit)? = null)

    /**
     * Checks whether the notice can be shown.
     */
    suspend fun canShowNotice(noticeId: String?): Boolean
}
