package ru.lorrevio.client.v3.ui.verification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mamba.lite.R
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import unnamed.AppTheme
import unnamed.AppTypography

/**
 * Logout confirmation sheet: the accent button cancels, the secondary one signs out; both start
 * hiding the sheet and then fire their callback at once, without waiting for the hide to finish.
 */
@Composable
fun LogoutBottomSheet(
    sheetState: MambaBottomSheetState,
    case: LogoutDialogCase,
    onSignoutClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Hiding the sheet suspends, so each button launches it in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    val size = ComponentSize.LARGE

    // Navigation-bar insets keep the bottom button clear of the system bar.
    MambaBottomSheet(
        sheetState = sheetState,
        windowInsets = WindowInsets.navigationBars,
        content = {
            Spacer(Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.button_signout),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTypography.headline
            )

            Spacer(Modifier.height(36.dp))

            Text(
                text = stringResource(
                    id = remember(case) {
                        // Remembered per case, so the text id is recomputed only when the case
                        // changes.
                        when (case) {
                            // An exhaustive when over the enum: a new LogoutDialogCase fails to
                            // compile until it gets its own text here.
                            LogoutDialogCase.MANDATORY_VERIFICATION -> {
                                R.string.signout_and_cancel_verification_question
                            }

                            LogoutDialogCase.BLOCKING_NOTICE -> {
                                R.string.if_you_quit_you_must_input_password_again
                            }
                        }
                    }
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )

            Spacer(Modifier.height(24.dp))

            PrimaryAccentButton(
                text = stringResource(id = R.string.cancel),
                onClick = {
                    coroutineScope.launch { sheetState.hide() }
                    onCancelClick.invoke()
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                size = size,
                enabled = true
            )

            Spacer(Modifier.height(12.dp))

            SecondaryButton(
                text = stringResource(id = R.string.email_confirmation_dialog_ok),
                size = size,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = {
                    coroutineScope.launch { sheetState.hide() }
                    onSignoutClick.invoke()
                }
            )

            Spacer(Modifier.height(16.dp))
        }
    )
}
