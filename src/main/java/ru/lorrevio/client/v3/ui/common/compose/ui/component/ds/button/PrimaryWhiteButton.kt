/*
 * Draws a primary button in the white palette: it builds the colors, then passes them and every
 * other argument unchanged to PrimaryBaseButton. isAlternate only affects the colors, where it
 * turns the border on.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

/**
 * DS White primary button
 */
@Composable
fun PrimaryWhiteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ComponentSize = ComponentSize.MEDIUM,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    isAlternate: Boolean = false,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // The colors are built on each composition, and isAlternate maps directly to hasBorder.
    val buttonColors = WhiteButtonDefaults.buttonColors(hasBorder = isAlternate)
    PrimaryBaseButton(
        onClick = onClick,
        colors = buttonColors,
        modifier = modifier,
        size = size,
        text = text,
        icon = icon,
        enabled = isEnabled,
        loading = isLoading
    )
}
