/*
 * Wraps PrimaryBaseButton in accent colours and passes size, text, icon and loading through
 * unchanged. isEnabled only picks the colour set, while isClickable sets whether the button is
 * enabled.
 */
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
    isEnabled: Boolean = false,
    isClickable: Boolean = true,
    isLoading: Boolean = false
) {
    // With the defaults, the colours are built for isEnabled false, yet isClickable true still
    // leaves the button enabled, because the two flags are independent.
    PrimaryBaseButton(
        onClick = onClick,
        colors = AccentButtonDefaults.buttonColors(isEnabled),
        modifier = modifier,
        size = size,
        text = text,
        icon = iconRes,
        enabled = isClickable,
        loading = isLoading
    )
}
