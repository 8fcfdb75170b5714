/*
 * Renders the body of a bottom sheet that explains why a setting is disabled: a title, a centered
 * description and one full-width accent button, all taken from a DisableReasonBottomSheetState.
 * The button sends the state's reason back through onButtonClick, so the caller decides what the
 * action does. A preview value shows the layout with sample strings.
 */
package ru.lorrevio.client.v3.ui.settings.selectable.disable_reason

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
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
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason

/**
 * Title, description and button label are resource ids resolved with stringResource during
 * composition, so the state must hold valid string ids.
 */
@Composable
fun DisableReasonBottomSheetDialog(
    state: DisableReasonBottomSheetState,
    onButtonClick: (SettingDisableReason) -> Unit,
) {
    // Children stack from the top and are centered horizontally; the button fills the width, so
    // centering only visibly affects the two texts.
    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(state.titleResId), style = Typography.subheading,
            modifier = Modifier.padding(vertical = Spacing.spacing32Compact)
        )
        // Side padding keeps the centered description off the sheet edges, and bottom padding
        // spaces it from the button.
        Text(
            stringResource(state.descResId), style = Typography.bodySmall, textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                start = Spacing.spacing24Compact,
                end = Spacing.spacing24Compact,
                bottom = Spacing.spacing32Compact
            )
        )
        // The click passes state.reason rather than a fixed value, so one handler can react to
        // whichever reason the state carries.
        primaryAccentButton(
            onClick = {
                onButtonClick(state.reason)
            },
            Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = stringResource(state.btnTextResId),
        )
        // Fixed gap under the button; the next Spacer adds the navigation bar height so the button
        // is not covered by system navigation.
        Spacer(Modifier.height(Spacing.spacing16Compact))
        Spacer(
            Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars
            )
        )
    }
}

// Preview content: the dialog on the theme background with a no-op click handler
internal val disableReasonBottomSheetPreview: @Composable () -> Unit = {
    Column(Modifier.background(MambaTheme.colors.background.primary)) {
        // The sample state reuses one string id for title, description and button text, so the
        // preview shows the same text three times.
        DisableReasonBottomSheetDialog(
            DisableReasonBottomSheetState(
                SettingDisableReason.NEED_PHOTO_VERIFICATION,
                R.string.verification_accept,
                R.string.verification_accept,
                R.string.verification_accept
            ),
            onButtonClick = {}
        )
    }
}
