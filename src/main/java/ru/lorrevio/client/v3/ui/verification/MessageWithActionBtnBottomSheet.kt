/*
 * Shows a bottom sheet driven by a shared MessageWithActionBtnBottomSheetState. Setting a non-null
 * message opens the sheet, which shows the message's title, description and action button. Tapping
 * the button runs the caller's callback, hides the sheet and resets the message to null, so the
 * same holder can open the sheet again.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

/**
 * Bottom sheet with header, subtitle and action button, shown when the state emits a message
 */
@Composable
fun MessageWithActionBtnBottomSheet(
    state: MessageWithActionBtnBottomSheetState,
    onActionClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberMambaBottomSheetState()
    // Reading through the delegate subscribes this composable to messageState, so any assignment,
    // including one from setMessage, recomposes the sheet.
    val message by state.messageState

    // The effect is keyed on the message, so it restarts only when the message changes by
    // equality. A null message leaves the sheet as it is, so showing an equal message again first
    // needs the null reset.
    LaunchedEffect(message) {
        if (message != null) {
            bottomSheetState.show()
        }
    }

    MambaBottomSheet(state = bottomSheetState) {
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))

        Text(
            text = message?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Spacing.spacing12Compact))

        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))

        Text(
            text = message?.description ?: "",
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Spacing.spacing30))

        primaryAccentButton(
            onClick = {
                coroutineScope.launch {
                    // The callback runs first, then hide() is awaited, and only then is the
                    // message cleared. Clearing it earlier would blank the title and description
                    // while the sheet is still on screen.
                    onActionClick()
                    bottomSheetState.hide()
                    state.messageState.value = null
                }
            },
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = message?.actionName,
            icon = message?.actionIconRes,
            enabled = true
        )

        Spacer(modifier = Modifier.height(Spacing.spacing6Compact))
    }
}
