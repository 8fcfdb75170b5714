/*
 * Shows a confirmation bottom sheet for refusing personal data processing, with a fixed title, a
 * message supplied by the caller, a delete button and a cancel button. Both buttons only forward
 * taps to the caller's callbacks. This function does not touch the sheet state after passing it to
 * MambaBottomSheet, so the caller decides what happens to the sheet after either tap.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

@Composable
fun RejectGdprBottomSheet(
    state: MambaBottomSheetState,
    rejectLexeme: String,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    MambaBottomSheet(state = state) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.spacing24Compact,
                    vertical = Spacing.spacing24Compact
                )
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.setting_gdpr_unsubscribe),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading
        )
        // The message comes from the caller as a ready string rather than a resource and is shown
        // centered as given.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.spacing24Compact,
                    vertical = Spacing.spacing24Compact
                )
                .align(Alignment.CenterHorizontally),
            text = rejectLexeme,
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.bodySmall,
        )

        // The accent button is labelled with the delete-profile string and runs onDeleteClick;
        // enabled is fixed to true, so it is never disabled here.
        primaryAccentButton(
            onClick = onDeleteClick,
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = stringResource(R.string.settings_list_delete_profile_title),
            enabled = true
        )

        // Fixed gap between the two stacked buttons.
        Spacer(Modifier.height(Spacing.spacing12Compact))
        // This modifier applies fillMaxWidth before padding, the reverse of the delete button's
        // order, so reordering either one can shift the buttons' edges relative to each other.
        SecondaryButton(
            text = stringResource(R.string.button_cancel),
            size = ComponentSize.LARGE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            colors = SecondaryButtonColors.accent(),
            onClick = onCancelClick
        )
    }
}
