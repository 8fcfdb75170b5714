/*
 * Renders a fixed, always-expanded chat actions contextual menu through the public menuContent
 * lambda, with five hard-coded actions. Both callbacks are no-ops, so clicks and dismiss requests
 * change nothing.
 */
package ru.lorrevio.client.v3.ui.chat.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.R

object ChatActionsContextualMenuSingletons {

    /**
     * Matches the onActionClick signature so it can be passed by reference; the action is
     * discarded.
     */
    private fun ignoreAction(action: ChatActionVo) = Unit

    private fun doNothing() = Unit

    // region Composables

    val menuContent: @Composable () -> Unit = { ChatActionsContextualMenuContent() }

    @Composable
    private fun ChatActionsContextualMenuContent() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Order here is the order the menu shows; ReportAndBlock is given its title string
            // resource explicitly.
            val choices = listOf(
                ChatActionVo.DeleteForever,
                ChatActionVo.Block,
                ChatActionVo.ReportAndBlock(R.string.complaint_and_block),
                ChatActionVo.ClearChat,
                ChatActionVo.ShowPhotos,
            )

            // expanded is fixed to true and dismiss does nothing, so the menu cannot be closed
            // from here.
            ChatActionsContextualMenu(
                actions = choices,
                expanded = true,
                onActionClick = ::ignoreAction,
                onDismissRequest = ::doNothing,
            )
        }
    }

    // endregion Composables
}
