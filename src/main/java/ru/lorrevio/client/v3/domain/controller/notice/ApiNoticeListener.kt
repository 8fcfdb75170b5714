/*
 * Declares ways to learn about notice activity: callbacks tied to a LifecycleOwner for results of
 * actions with the given ids and for the arrival of notices with the given ids, plus a Flow of
 * matching notice ids for callers that collect instead of registering a listener. Each filter is a
 * list, so one subscription can cover several ids.
 */
package ru.lorrevio.client.v3.domain.controller.notice

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor

interface ApiNoticeListener {

    /**
     * Используется для подписки на выполнение действий
     */
    fun subscribeToActions(
        owner: LifecycleOwner,
        actionIdList: List<ActionId>,
        listener: (NoticeActionExecutor.ActionResultInfo) -> Unit
    )

    /**
     * Используется для подписки на приход уведомлений
     */
    fun subscribeToNotices(
        owner: LifecycleOwner,
        noticeIdList: List<NoticeId>,
        listener: (NoticeId) -> Unit
    )

    /**
     * Используется для наблюдения уведомлений
     */
    fun observeNotices(noticeIdList: List<NoticeId>): Flow<NoticeId>
}
