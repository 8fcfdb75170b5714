package ru.lorrevio.client.v3.ui.album

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

/**
 * Shows the PHOTO_ON_PENDING notice.
 */
internal fun showPendingNoticeTask(noticeRepository: UniNoticeRepository): suspend CoroutineScope.() -> Unit = {
    noticeRepository.fetchNoticeIfNoTimeout(NoticeId.PHOTO_ON_PENDING.id!!, null)
}
