/*
 * Supplies the back button's content: the back-arrow drawable tinted with the theme's default
 * foreground color, held as a BoxScope composable lambda.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun BackArrowIcon() {
    // contentDescription is null, so accessibility services treat the icon as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow_black),
        contentDescription = null,
        tint = MambaTheme.colors.foreground.colorDefault,
    )
}

// Content of the back button.
internal val backArrowIcon: @Composable BoxScope.() -> Unit = {
    BackArrowIcon()
}
