/*
 * Two composable lambdas held in this object each call one of two composable functions that build
 * a fixed NoticeContainerScreenState and render it with no-op callbacks. The two functions differ
 * in how the state reaches the UI. One wraps the state in a remembered MutableState and passes it
 * to NoticeContainerScreen. The other passes the plain state to NoticeContainer, inside a
 * full-width Box that centers it on the theme's primary background. They also differ in the aux
 * button type, PRIMARY_LINK versus SECONDARY_LINK.
 */
package ru.lorrevio.client.v3.ui.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.ActionButtonType
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Sample content of the notice container screen with placeholder data.
 */
object ComposableSingletonsNoticeContainerScreenKt {
    /**
     * Calling this lambda has the same effect as calling noticeWithButtons directly.
     */
    val noticeWithButtonsContent: @Composable () -> Unit = {
        noticeWithButtons()
    }
    val noticePackedCenterContent: @Composable () -> Unit = {
        noticePackedCenter()
    }

    @Composable
    fun noticeWithButtons() {
        // remember keeps the same MutableState across recompositions, so the screen gets one
        // stable holder instead of a new one each pass.
        val container = remember {
            mutableStateOf(
                NoticeContainerScreenState(
                showCloseBtn = true,
                imageModel = R.drawable.art_octopus_block_ip,
                title = "Notice title",
                text = "Hello im description text for this screen." +
                        " <br/>This screen is notice." +
                        " <br/>This text can have an HTML marks and <a href=\"https://developer.mozilla.org\">links</a>.<br/>",
                auxText = "Aux text with terms and conditions. Can contain <a href=\"https://developer.mozilla.org\">links.</a>",
                actionBtn = ActionButton("action btn", Action(ActionId.NONE, null), ActionButtonType.PRIMARY_BTN),
                auxBtn = ActionButton("aux btn", Action(ActionId.NONE, null), ActionButtonType.PRIMARY_LINK),
                loading = false
                )
            )
        }
        // The screen receives the MutableState wrapper itself, not its value. All three callbacks
        // ignore their input, and the link callback returns true for every URL.
        NoticeContainerScreen(container,
            onActionBtnClicked = {},
            onAuxBtnClicked = {},
            onLinkClicked = { _ -> true })
    }

    @Composable
    fun noticePackedCenter() {
        // Here the state is remembered without a MutableState wrapper, so it never changes after
        // the first composition.
        val container = remember {
            NoticeContainerScreenState(
                showCloseBtn = true,
                imageModel = R.drawable.art_octopus_block_ip,
                title = "Notice title",
                text = "Hello im description text for this screen." +
                        " <br/>This screen is notice." +
                        " <br/>This text can have an HTML marks and <a href=\"https://developer.mozilla.org\">links</a>.<br/>",
                auxText = "Aux text with terms and conditions. Can contain <a href=\"https://developer.mozilla.org\">links.</a>",
                actionBtn = ActionButton("action btn", Action(ActionId.NONE, null), ActionButtonType.PRIMARY_BTN),
                auxBtn = ActionButton("aux btn", Action(ActionId.NONE, null), ActionButtonType.SECONDARY_LINK),
                loading = false
            )
        }
        // Alignment.Center places NoticeContainer in the middle of a Box that spans the full
        // width.
        Box(contentAlignment = Alignment.Center, modifier = Modifier
            .fillMaxWidth()
            .background(MambaTheme.colors.background.primary)
        ) {
            NoticeContainer(container, PackingStyle.PACKED_CENTER, onActionBtnClicked = {}, onAuxBtnClicked = {}, onLinkClicked = { _ -> true})
        }
    }
}
