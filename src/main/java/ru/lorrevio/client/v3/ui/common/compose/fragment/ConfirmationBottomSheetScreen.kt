/*
 * Stateless composable body for a confirmation bottom sheet. It stacks a centered title, a
 * centered description, a large primary confirm button and a large secondary cancel button in one
 * column. The two callbacks go straight to the buttons' clicks, so the caller decides what
 * confirming or cancelling does. The column ends with a 36dp gap and then space for the navigation
 * bar.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton

/**
 * The text parameters are shown unchanged, and the confirm button is always enabled, so there is
 * no disabled state to handle.
 */
@Composable
fun ConfirmationBottomSheetScreen(
    title: String,
    description: String,
    confirmButton: String,
    cancelButton: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        // fillMaxWidth comes before the padding, so the text is centered within the full width
        // less 16dp on each side; the top 32dp and bottom 12dp add to the spacers below.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            text = title,
            color = MambaTheme.colors.foreground.colorDefault,
            textAlign = TextAlign.Center,
            style = Typography.subheading
        )
        // This spacer and the title's 12dp bottom padding give a 48dp gap between the title and
        // the description.
        Spacer(modifier = Modifier.height(36.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = description,
            color = MambaTheme.colors.foreground.colorDefault,
            textAlign = TextAlign.Center,
            style = Typography.bodySmall
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Padding is applied before fillMaxWidth, so the button spans the full width less the
        // horizontal spacing on each side.
        PrimaryAccentButton(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            onClick = onConfirm,
            size = ComponentSize.LARGE,
            text = confirmButton,
            isEnabled = true
        )
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryButton(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            text = cancelButton,
            size = ComponentSize.LARGE,
            colors = SecondaryButtonColors.accent(),
            onClick = onCancel
        )
        Spacer(modifier = Modifier.height(36.dp))
        // This spacer takes the height of the navigation bar inset, which keeps the buttons clear
        // of the system bar when the sheet draws edge to edge; with no inset its height is zero.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}
