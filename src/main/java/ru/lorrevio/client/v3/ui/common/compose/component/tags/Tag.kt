/*
 * Draws a 36 dp tall tag chip holding a hashtag icon and a one-line ellipsized label, optionally
 * followed by a remove cross, all tinted with color.content(). The OUTLINE color draws only a 1 dp
 * theme border around the shape, while every other color fills the shape with color.background().
 * An onClick makes the whole chip clickable, and onRemove makes only the cross clickable.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    color: TagColor,
    shape: Shape,
    text: String,
    removable: Boolean,
    onClick: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    modifier = modifier
        .height(36.dp)
        .let {
            // OUTLINE gets a border instead of a fill, so whatever lies behind the tag shows
            // through inside it.
            if (color == TagColor.OUTLINE) {
                it.border(1.dp, MambaTheme.colors.border.default, shape)
            } else {
                it.background(color.background(), shape)
            }
        }
        .let {
            // Clipping before clickable keeps the click ripple inside the shape; with no onClick
            // the modifier is returned unchanged, so the chip gets no click handling.
            if (onClick != null) it.clip(shape)
                .clickable { onClick.invoke() } else it
        }
) {
    Spacer(modifier = Modifier.width(16.dp))
    Icon(
        painter = painterResource(id = R.drawable.ic_hashtag),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
        tint = color.content()
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterVertically),
        color = color.content(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Typography.titleMedium,
    )
    // With removable true but no onRemove, the cross is drawn but does nothing on tap. Because
    // padding follows clickable, the tap area is the 16 dp icon plus 6 dp on each side, 28 dp
    // across. The trailing spacer is 10 dp instead of 16 because the cross's padding already adds
    // 6 dp.
    if (removable) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross_black),
            contentDescription = null,
            modifier = Modifier
                .let { if (onRemove != null) it.clickable { onRemove.invoke() } else it }
                .padding(6.dp)
                .size(16.dp, 16.dp)
                .align(Alignment.CenterVertically),
            tint = color.content()
        )
        Spacer(modifier = Modifier.width(10.dp))
    } else {
        Spacer(modifier = Modifier.width(16.dp))
    }
}
