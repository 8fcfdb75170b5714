/*
 * Draws one line of small body text with a ProgressSinus strip under it, and keeps the strip's
 * width equal to the text's measured width. The width travels from the text's size callback into
 * remembered state, which the strip's modifier then reads.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun HeaderText(modifier: Modifier = Modifier, text: String) {
    // This starts at 0.dp, so on the first frame the strip has no width. It takes the text's width
    // after the first measurement triggers a recomposition.
    val textMeasuredWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // текст
        BasicText(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .onSizeChanged {
                    // The pixel width is converted to dp, so 300 px at density 2 becomes 150 dp.
                    // It updates again whenever the text changes size.
                    textMeasuredWidth.value = with(density) { it.width.toDp() }
                }
                 ,
            text = text,
            style = Typography.bodySmall.copy(color = MambaTheme.colors.foreground.colorDefault),
            maxLines = 1,
        )

        // Прогресс
        val progressState = remember { ProgressState(progressPercent = 0) }
        // The 4.dp height matches the text's 4.dp bottom padding, so the bottom-aligned strip sits
        // in that gap and not over the glyphs.
        ProgressSinus(
            state = progressState,
            modifier = Modifier
                .height(4.dp)
                .width(textMeasuredWidth.value)
                .align(Alignment.BottomStart),
            secondaryColor = MambaTheme.colors.accentPrimary.default,
            color = MambaTheme.colors.accentPrimary.default,
            strokeWidth = 1.dp
        )
    }
}
