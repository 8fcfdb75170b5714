/*
 * Builds a sign-out confirmation bottom sheet whose body text depends on a LogoutDialogCase.
 * LogoutBottomSheet creates a coroutine scope and hands it, together with the sheet state and both
 * callbacks, to a private content builder placed inside MambaBottomSheet. In that content, each
 * button launches state.hide() in the scope and then calls its own callback straight away. As a
 * result, the callback runs before the hide animation has finished.
 */
package ru.lorrevio.client.v3.ui.logout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutBottomSheet(
    sheetState: MambaBottomSheetState,
    case: LogoutDialogCase,
    onSignoutClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The scope belongs to this composition, so a hide that is still running is cancelled if the
    // sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    MambaBottomSheet(
        sheetState,
    ) {
        LogoutBottomSheetContent(
            case = case,
            coroutineScope = coroutineScope,
            state = sheetState,
            onCancelClick = onCancelClick,
            onSignoutClick = onSignoutClick,
        )
    }
}

/**
 * As a ColumnScope extension this can only be called where a ColumnScope receiver exists, here the
 * MambaBottomSheet content lambda; its items stack top to bottom in call order.
 */
@Composable
private fun ColumnScope.LogoutBottomSheetContent(
    case: LogoutDialogCase,
    coroutineScope: CoroutineScope,
    state: MambaBottomSheetState,
    onCancelClick: () -> Unit,
    onSignoutClick: () -> Unit,
) {
    Spacer(modifier = Modifier.size(32.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16Compact)
            .fillMaxWidth(),
        text = stringResource(id = R.string.button_signout),
        style = Typography.subheading,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.size(36.dp))
    // Keyed on case, so the resource id is chosen again only when case changes. The when has no
    // else branch, so every LogoutDialogCase value needs its own branch here.
    val textRes = remember(case) {
        when (case) {
            LogoutDialogCase.MANDATORY_VERIFICATION ->
                R.string.signout_and_cancel_verification_question

            LogoutDialogCase.BLOCKING_NOTICE ->
                R.string.if_you_quit_you_must_input_password_again
        }
    }
    Text(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16Compact)
            .fillMaxWidth(),
        text = stringResource(id = textRes),
        style = Typography.bodySmall,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.size(size = Spacing.spacing24Compact))
    // Cancel is the primary accent button; it hides the sheet and reports cancel without signing
    // out.
    PrimaryAccentButton(
        onClick = {
            coroutineScope.launch {
                // hide() suspends, so it has to run in a coroutine; launch returns right away, so
                // onCancelClick() does not wait for the hide to finish.
                state.hide()
            }
            onCancelClick()
        },
        text = stringResource(id = R.string.cancel),
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16Compact)
            .fillMaxWidth(),
        size = ComponentSize.LARGE,
        isEnabled = true,
    )
    Spacer(modifier = Modifier.size(12.dp))
    // The secondary button confirms sign-out: it starts hiding the sheet and then calls
    // onSignoutClick() right away.
    SecondaryButton(
        text = stringResource(id = R.string.email_confirmation_dialog_ok),
        size = ComponentSize.LARGE,
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16Compact)
            .fillMaxWidth(),
        onClick = {
            coroutineScope.launch {
                state.hide()
            }
            onSignoutClick()
        },
    )
    // Closing gap below the sign-out button, using the same compact spacing token as the side
    // padding.
    Spacer(modifier = Modifier.size(size = Spacing.spacing16Compact))
}
