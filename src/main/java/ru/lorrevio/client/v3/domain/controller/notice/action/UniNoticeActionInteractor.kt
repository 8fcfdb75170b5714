/*
 * Contract for carrying out a notice's main or auxiliary action from a navigation start point. It
 * gets the notice id, the action (null when none is defined for that type), the extra payload and
 * the optional listener.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionListener
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionType

interface UniNoticeActionInteractor {
    fun execute(startPoint: NavigationStartPoint, noticeId: String?, action: Action?,
                extra: PayloadExtra?, actionType: ActionType, listener: ActionListener?)
}
