/*
 * Draws one list row: a 32 dp circle holding the count, followed by the text, which fills the rest
 * of the width.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * The count is shown as its decimal string (for example, 3 becomes "3") inside a circle whose size
 * does not change. The caller's modifier applies only to the outer row, and fillMaxWidth is
 * appended after it.
 */
@Composable
fun TextListItem(
    count: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 50 percent corner radius on a square turns the box into a circle. Its own
        // CenterVertically alignment overrides the row's Top alignment for this child only.
        Box(
            modifier = Modifier
                .size(size = 32.dp)
                .background(
                    color = MambaTheme.colors.mamba.colorDefault,
                    shape = RoundedCornerShape(percent = 50)
                )
                .align(alignment = Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // The text's align(Center) overrides the box's TopStart content alignment, so the
            // number sits in the middle of the circle.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = count.toString(),
                color = MambaTheme.colors.mamba.onMamba,
                textAlign = TextAlign.Center,
                style = Typography.bodyMedium
            )
        }
        // Padding comes after fillMaxWidth, so the 12 dp gap from the circle lies inside the
        // text's full remaining width instead of adding to it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
                .align(alignment = Alignment.CenterVertically),
            text = text,
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.bodySmall
        )
    }
}
