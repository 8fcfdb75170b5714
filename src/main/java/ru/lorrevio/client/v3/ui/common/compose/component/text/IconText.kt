/*
 * Lays out a decorative icon and a line of text side by side, both centred vertically. The gap and
 * text style come from the given size, and the text colour comes from the theme.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * The size value must supply both spacing and textStyle. It does not resize the icon.
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    size: IconTextSize,
    text: String,
    @DrawableRes iconRes: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // With contentDescription set to null, accessibility services skip the icon and announce
        // only the text.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // This gap is the only thing separating icon and text, because the Row adds no spacing of
        // its own.
        Spacer(modifier = Modifier.width(size.spacing))

        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MambaTheme.colors.foreground.colorDefault,
            style = size.textStyle
        )
    }
}
