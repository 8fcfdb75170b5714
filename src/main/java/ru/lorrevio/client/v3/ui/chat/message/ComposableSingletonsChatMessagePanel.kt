/*
 * Holds a composable lambda that draws the message panel as a preview, on a surface background,
 * with its state blocked by a notice, a default photo restriction and gifts enabled.
 */
package ru.lorrevio.client.v3.ui.chat.message

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Кешированные composable-лямбды для ChatMessagePanel.
 */

object ComposableSingletonsChatMessagePanel {

    /**
     * Created once with the object, so every read returns the same lambda instance.
     */
    val panelLambda: @Composable () -> Unit = { ChatMessagePanelPreview() }

    @Composable
    fun ChatMessagePanelPreview() {

        ChatMessagePanel(
            modifier = Modifier.background(MambaTheme.colors.background.surface1),
            viewState = State(
                state = PanelState.BlockedByNotice,
                photoRestriction = PhotoRestrictionDefault(),
                giftEnabled = true,
            ),
            onEvent = this::ignoreEvent,
        )

    }

    /**
     * Passed as onEvent, so the preview drops every panel event.
     */
    private fun ignoreEvent(event: ChatMessagePanelEvent) {}

}
