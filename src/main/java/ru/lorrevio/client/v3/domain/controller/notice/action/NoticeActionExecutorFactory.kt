/*
 * Builds a notice action executor from either a displayed form or a notice received from the API.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

interface NoticeActionExecutorFactory {
    fun createFromForm(noticeFormInfo: NoticeFormInfo): NoticeActionExecutor
    fun createFromNotice(apiNotice: INotice): NoticeActionExecutor
}
