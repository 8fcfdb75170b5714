/*
 * Shows a bottom sheet that displays the user's current email with a title and description, and
 * offers Change and Cancel buttons. The public entry point owns a coroutine scope and the sheet
 * state, and passes both down to the content so the button handlers can hide the sheet. Hiding is
 * a suspend call on the sheet state, so each handler launches it in that scope instead of calling
 * it from the click callback directly. Only the Change path reports back to the caller, through
 * onChangeClick.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

/**
 * Callers that need to open or close the sheet from outside pass their own state; otherwise a
 * remembered one is created and kept across recompositions.
 */
@Composable
fun ChangeEmailBottomSheet(
    email: String,
    state: MambaBottomSheetState = rememberMambaBottomSheetState(),
    onChangeClick: () -> Unit,
) {
    // The scope is tied to this composition, so hide coroutines started from button clicks are
    // cancelled if the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    MambaBottomSheet(state) {
        ChangeEmailSheetContent(email, coroutineScope, state, onChangeClick, this)
    }
}

@Composable
private fun ChangeEmailSheetContent(
    email: String,
    coroutineScope: CoroutineScope,
    state: MambaBottomSheetState,
    onChangeClick: () -> Unit,
    columnScope: ColumnScope
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the email are stacked and centred, with vertical spacing set by padding
        // instead of separate spacers.
        Text(
            text = stringResource(id = R.string.settings_list_email_title),
            modifier = Modifier.padding(vertical = Spacing.spacing32Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading
        )
        Text(
            text = email,
            modifier = Modifier.padding(bottom = Spacing.spacing24Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodyLarge
        )
        Text(
            text = stringResource(id = R.string.change_email_bottom_sheet_desc),
            modifier = Modifier.padding(
                start = Spacing.spacing24Compact,
                end = Spacing.spacing24Compact,
                bottom = Spacing.spacing32Compact
            ),
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
            textAlign = TextAlign.Center
        )
        // The click is routed through handleChangeClick so that the sheet is hidden and the caller
        // is notified from one place.
        PrimaryAccentButton(
            onClick = { handleChangeClick(coroutineScope, onChangeClick, state) },
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.button_change),
            isClickable = true)
        Spacer(modifier = Modifier.height(height = Spacing.spacing16Compact))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.button_cancel),
            onClick = { handleCancelClick(coroutineScope, state) },
            colors = SecondaryButtonColors.accent()
        )
    }
}

/**
 * launch returns without waiting, so onChangeClick runs before hide() has completed; the caller
 * must not assume the sheet is already gone when its callback fires.
 */
private fun handleChangeClick(
    coroutineScope: CoroutineScope,
    onChangeClick: () -> Unit,
    state: MambaBottomSheetState
) {
    coroutineScope.launch { state.hide() }
    onChangeClick()
}

/**
 * Cancel only hides the sheet and gives the caller no callback, so dismissing it this way leaves
 * the email flow untouched.
 */
private fun handleCancelClick(
    coroutineScope: CoroutineScope,
    state: MambaBottomSheetState
) {
    coroutineScope.launch { state.hide() }
}
