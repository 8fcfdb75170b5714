package ru.lorrevio.client.repository_module.notice

import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6

/**
 * Loads uni-notices by id. The uni-notice endpoint answers with the notice itself, so a notice
 * fetched through fetchNoticeIfNoTimeout is handed to the app's notice handler to be shown; the
 * handler records its show time, and the stored timeouts decide when it may come again.
 */
class UniNoticeRepositoryImpl @Inject constructor(
    private val noticeTimeoutDbSource: NoticeTimeoutDbSource,
    private val api6: Api6,
    private val scopes: Scopes,
) : UniNoticeRepository {

    override suspend fun fetchNotice(noticeId: String, params: Map<String, String>?): ApiResult<INotice> =
        if (params == null) api6.getUniNoticeSus(noticeId) else api6.getUniNoticeSus(noticeId, params)

    override suspend fun clear() {
        noticeTimeoutDbSource.clear()
    }

    /**
     * onResult gets true only when the notice was loaded and handed over for showing; a notice
     * still within its timeout is not requested at all.
     */
    override fun fetchNoticeIfNoTimeout(
        noticeId: String,
        params: Map<String, String>?,
        delayNotice: Boolean,
        onResult: (suspend (Boolean) -> Unit)?
    ) {
        scopes.mainScope.launch {
            if (!canShowNotice(noticeId)) {
                onResult?.invoke(false)
                return@launch
            }
            val notice = (fetchNotice(noticeId, params) as? ApiResult.Success)?.data
            if (notice != null) {
                Injector.getComponent().apiNoticeHandler().handle(notice, delayNotice)
            }
            onResult?.invoke(notice != null)
        }
    }

    override fun fetchNoticeIfNoTimeout(
        noticeId: NoticeId,
        params: Map<String, String>?,
        delayNotice: Boolean,
        onResult: (suspend (Boolean) -> Unit)?
    ) {
        val id = noticeId.id
        if (id == null) {
            scopes.mainScope.launch { onResult?.invoke(false) }
            return
        }
        fetchNoticeIfNoTimeout(id, params, delayNotice, onResult)
    }

    /**
     * True when the notice was never shown or its stored timeout (seconds) has passed since the
     * last show (milliseconds).
     */
    override suspend fun canShowNotice(noticeId: String?): Boolean {
        val timeout = noticeId?.let { noticeTimeoutDbSource.getNoticeTimeoutInfo(it) } ?: return true
        if (timeout.lastShowTimestampMs == 0L) {
            return true
        }
        return System.currentTimeMillis() - timeout.lastShowTimestampMs > timeout.timeoutSec * 1000
    }
}
