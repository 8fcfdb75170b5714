/*
 * Shows a bottom sheet that confirms sign-out, with a sign-out button above a cancel button and
 * spacers around them. Each button starts hiding the sheet in a coroutine and then calls its
 * callback straight away. The callback therefore runs before the hide finishes. What sign-out and
 * cancel actually do is left to the caller.
 */
package ru.lorrevio.client.v3.ui.logout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton

@Composable
fun SimpleLogoutBottomSheet(
    sheetState: MambaBottomSheetState,
    onSignoutClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // This scope survives recomposition and is cancelled when the sheet leaves composition, which
    // also stops any hide still running.
    val scope = rememberCoroutineScope()
    MambaBottomSheet(sheetState) {
        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))
        PrimaryAccentButton(
            onClick = {
                scope.launch {
                    // launch returns at once, so onSignoutClick below does not wait for this hide
                    // to complete.
                    sheetState.hide()
                }
                onSignoutClick()
            },
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = stringResource(R.string.settings_list_log_out_title),
            isEnabled = true,
        )
        // This gap is a fixed 12.dp, not a Spacing token like the other gaps.
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryButton(
            text = stringResource(R.string.cancel),
            size = ComponentSize.LARGE,
            modifier =
                Modifier.padding(horizontal = Spacing.spacing16Compact).fillMaxWidth(),
            colors = SecondaryButtonColors.accent(),
            onClick = {
                scope.launch {
                    // This works like the sign-out button: the hide is launched, then
                    // onCancelClick runs without waiting for it.
                    sheetState.hide()
                }
                onCancelClick()
            },
        )
        // This adds bottom padding below the cancel button.
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
    }
}
