package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

/**
 * Primary Accent button
 */
@Composable
fun PrimaryAccentButton(
    // External data
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Button behaviour
    size: ComponentSize = ComponentSize.MEDIUM,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    isEnabled: Boolean = true,
    isClickable: Boolean = true,
    isLoading: Boolean = false
) {
    // Either flag set to false disables the button: it then takes the disabled colours and
    // ignores clicks. The accent button is drawn without a border.
    PrimaryBaseButton(
        onClick = onClick,
        colors = AccentButtonDefaults.buttonColors(withBorder = false),
        modifier = modifier,
        size = size,
        text = text,
        icon = iconRes,
        enabled = isEnabled && isClickable,
        loading = isLoading
    )
}
