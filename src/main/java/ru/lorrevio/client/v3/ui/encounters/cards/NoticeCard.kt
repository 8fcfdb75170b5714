/*
 * Shows the item's inline notice inside the card shape through UniNotice, passing the start point,
 * URL interactor and action executor factory through unchanged. The primary and secondary
 * callbacks each send only NoticeShown for the item's notice and no other event.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.ui.common.compose.component.profile.CardShapeView
import ru.lorrevio.client.v3.ui.common.compose.ui.component.UniNotice
import ru.lorrevio.client.v3.ui.encounters.adapter.item.InlineNoticeCardItem

@Composable
fun NoticeCard(
    modifier: Modifier = Modifier,
    item: InlineNoticeCardItem,
    startPoint: NavigationStartPoint,
    urlInteractor: UniNoticeUrlInteractor,
    noticeActionExecutorFactory: NoticeActionExecutorFactory,
    onEvent: (EncountersEvent) -> Unit,
) {
    CardShapeView(modifier = modifier) {
        val notice = item.inlineNotice
        UniNotice(
            noticeFormInfo = notice,
            startPoint = startPoint,
            urlInteractor = urlInteractor,
            noticeActionExecutorFactory = noticeActionExecutorFactory,
            primaryAction = {
                onNoticeAction(onEvent, item)
            },
            secondaryAction = {
                onNoticeDismiss(onEvent, item)
            },
        )
    }
}

/**
 * This sends the same event as onNoticeDismiss, so the encounters side cannot tell from this event
 * alone which button was used.
 */
private fun onNoticeAction(
    onEvent: (EncountersEvent) -> Unit,
    item: InlineNoticeCardItem
) {
    onEvent(EncountersEvent.NoticeShown(item.inlineNotice))
}

/**
 * Dismissing also reports the notice as shown.
 */
private fun onNoticeDismiss(
    onEvent: (EncountersEvent) -> Unit,
    item: InlineNoticeCardItem
) {
    onEvent(EncountersEvent.NoticeShown(item.inlineNotice))
}
