/*
 * Shows a notice as a centered, packed container and routes its button and link taps. A listener
 * built from the notice, start point, URL interactor and executor factory handles each tap first,
 * and then the caller's optional primary or secondary callback runs. The screen state is derived
 * from the notice and rebuilt only when a different notice value arrives.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.notice.NoticeContainer
import ru.lorrevio.client.v3.ui.notice.NoticeContainerScreenState
import ru.lorrevio.client.v3.ui.notice.PackingStyle
import ru.lorrevio.client.v3.ui.notice.UniNoticeViewListener

@Composable
fun UniNotice(
    noticeFormInfo: NoticeFormInfo,
    startPoint: NavigationStartPoint,
    urlInteractor: UniNoticeUrlInteractor,
    noticeActionExecutorFactory: NoticeActionExecutorFactory,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    // The listener is created again on every recomposition, unlike the remembered screen state.
    // The click lambdas capture the instance from the latest composition.
    val listener = UniNoticeViewListener(
        notice = noticeFormInfo,
        factory = noticeActionExecutorFactory,
        startPoint = startPoint,
        urlInteractor = urlInteractor
    )
    val noticeContainerScreenState = remember(noticeFormInfo) {
        // The close button is shown for blocking notices and for the video call promo notice,
        // whether or not it is blocking.
        val needBackButton = noticeFormInfo.blocking || noticeFormInfo.noticeId == NoticeId.VIDEO_CALL_PROMO.id
        // A remote PNG URL takes priority. The local image resource is used only when that URL is
        // null, and the image stays null if neither is present.
        val imageModel = noticeFormInfo.imgPngUrl ?: noticeFormInfo.localInfo?.imageRes
        // loading is always false here, so no progress state is ever shown.
        NoticeContainerScreenState(
            showCloseBtn = needBackButton,
            imageModel = imageModel,
            title = noticeFormInfo.noticeTitle,
            text = noticeFormInfo.text,
            auxText = noticeFormInfo.auxText,
            actionBtn = noticeFormInfo.actionButton,
            auxBtn = noticeFormInfo.auxButton,
            loading = false
        )
    }
    Box(modifier = Modifier.padding(bottom = 24.dp), contentAlignment = Alignment.Center) {
        NoticeContainer(
            screenState = noticeContainerScreenState,
            packingStyle = PackingStyle.PACKED_CENTER,
            onActionBtnClicked = { listener.onPrimaryClick(); primaryAction() },
            onAuxBtnClicked = { listener.onAuxiliaryClick(); secondaryAction() },
            onLinkClicked = { listener.onUrlClick(it) }
        )
    }
}
