/*
 * Provides two small badge composables that take their colours from MambaTheme. Bubble draws text
 * inside a pill whose fill and optional border depend on BubbleStyle. BubbleEmoji draws a fixed
 * heart icon on an 18dp circle. Both tint their content with the onAccentPrimary colour and apply
 * the caller's modifier first.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun Bubble(
    modifier: Modifier,
    style: BubbleStyle,
    text: String
) {
    // DEFAULT, NEW and COLOR share the accent fill and only MUTE switches to the muted foreground.
    // So NEW looks different from DEFAULT only because of the border added below.
    val containerBackgroundColor = when (style) {
        BubbleStyle.DEFAULT -> MambaTheme.colors.accentPrimary.default
        BubbleStyle.NEW -> MambaTheme.colors.accentPrimary.default
        BubbleStyle.MUTE -> MambaTheme.colors.foreground.muted
        BubbleStyle.COLOR -> MambaTheme.colors.accentPrimary.default
    }
    // The border goes on before the 2dp padding, so it fills the padding band around the pill
    // without covering its fill. In the other styles that band stays empty, so all styles end up
    // the same size.
    val modifierWithBorder = if (style == BubbleStyle.NEW) {
        modifier.border(
            width = 2.dp,
            color = MambaTheme.colors.border.default,
            shape = Shapes.pill100
        )
    } else {
        modifier
    }

    Box(modifier = modifierWithBorder
        .padding(2.dp)
        .background(color = containerBackgroundColor, shape = Shapes.pill100),
        contentAlignment = Alignment.TopStart
    ) {
        // The pill has no fixed width. It grows with the text plus 8dp on each side, and the
        // height is the caption line plus 2dp above and below.
        BasicText(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            text = text,
            style = Typography.caption.copy(
                color = MambaTheme.colors.accentPrimary.onAccentPrimary,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun BubbleEmoji(
    modifier: Modifier,
    style: BubbleEmojiStyle
) {
    // Both styles resolve to the same muted colour, so the style does not change how the badge
    // looks.
    val containerBackgroundColor = when (style) {
        BubbleEmojiStyle.DEFAULT -> MambaTheme.colors.foreground.muted
        BubbleEmojiStyle.MUTE -> MambaTheme.colors.foreground.muted
    }

    // Because the padding comes after the size and the circle background, the heart is drawn in
    // the inner 10dp square (18 minus 4 on each side).
    Icon(modifier = modifier
        .size(18.dp)
        .background(containerBackgroundColor, CircleShape)
        .padding(4.dp),
        contentDescription = "",
        painter = painterResource(id = R.drawable.ic_heart),
        tint = MambaTheme.colors.accentPrimary.onAccentPrimary
    )
}
