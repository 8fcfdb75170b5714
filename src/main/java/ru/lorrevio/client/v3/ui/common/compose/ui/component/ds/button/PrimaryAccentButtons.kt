package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

/**
 * The accent (primary) button of the design system as the screens call it: accent colours,
 * optionally with the accent border, over [PrimaryBaseButton]. While [isLoading] the button shows
 * its loader and ignores clicks.
 */
@Composable
fun primaryAccentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ComponentSize = ComponentSize.MEDIUM,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    withBorder: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    PrimaryBaseButton(
        onClick = onClick,
        colors = AccentButtonDefaults.buttonColors(withBorder),
        modifier = modifier,
        size = size,
        text = text,
        icon = icon,
        enabled = enabled,
        loading = isLoading,
    )
}
