/*
 * Exposes two preview lambdas that render ChatMessageActionsMenu with different action lists and
 * no-op click handlers.
 */
package ru.lorrevio.client.v3.ui.chat.action.compose

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.chat.action.model.ChatMessageActionVo

object ChatMessageActionsMenuSingletons {
    /**
     * Renders previewTwo, which uses ChatMessageActionVo.copyActions.
     */
    val menuPreviewOne: @Composable () -> Unit = { previewTwo() }

    @Composable
    private fun previewOne() {
        ChatMessageActionsMenu(
            actions = ChatMessageActionVo.allActions,
            onActionClick = ::ignoreFirstAction,
        )
    }

    private fun ignoreFirstAction(action: ChatMessageActionVo) = Unit

    /**
     * Renders previewOne, which uses ChatMessageActionVo.allActions.
     */
    val menuPreviewTwo: @Composable () -> Unit = { previewOne() }

    @Composable
    private fun previewTwo() {
        ChatMessageActionsMenu(
            actions = ChatMessageActionVo.copyActions,
            onActionClick = ::ignoreSecondAction,
        )
    }

    private fun ignoreSecondAction(action: ChatMessageActionVo) = Unit
}
