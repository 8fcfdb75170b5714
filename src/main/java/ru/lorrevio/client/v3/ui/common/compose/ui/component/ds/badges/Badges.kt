/*
 * Draws pill-shaped Compose badges: a 28dp-tall row of an icon and text tinted with a BadgeColor,
 * optionally on a rounded background. Badge takes a drawable resource id, and BadgeCustomIcon
 * takes any composable as its icon. Both pick the background shade from BadgeSaturation.
 * BadgeProgress puts a partly filled bar under the icon and text to show a fraction. Each function
 * reads only its own parameters.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * If icon is null and text is empty, the row still takes 28dp of height, and 24dp of width when it
 * has a background.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int?,
    color: BadgeColor,
    saturation: BadgeSaturation,
    withBackground: Boolean = true,
) {
    // SOFT uses the muted shade and HARD the full shade.
    val backgroundColor = when (saturation) {
        BadgeSaturation.SOFT -> color.backgroundMuted
        BadgeSaturation.HARD -> color.background
    }
    // Height comes before background, so the colour fills all 28dp. Padding comes after
    // background, so the colour reaches 12dp past the content on each side. Without a background
    // there is no padding and the content sits flush.
    var containerModifier = modifier.height(height = 28.dp)
    if (withBackground) {
        containerModifier = containerModifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(32.dp)
            )
            .padding(horizontal = 12.dp)
    }

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.CenterVertically),
                tint = color.text,
            )
        }
        // The 4dp gap appears only when both icon and text are shown, so a lone icon or lone text
        // has no stray space.
        if (icon != null && text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
        }
        if (text.isNotEmpty()) {
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = text,
                color = color.text,
                style = Typography.bodyLarge,
            )
        }
    }
}

/**
 * Unlike Badge, the icon slot is always composed and is not tinted with color.text, so the caller
 * chooses its colour.
 */
@Composable
fun BadgeCustomIcon(
    modifier: Modifier = Modifier,
    text: String,
    icon: @Composable () -> Unit,
    color: BadgeColor,
    saturation: BadgeSaturation,
    withBackground: Boolean = true,
) {
    val backgroundColor = when (saturation) {
        BadgeSaturation.SOFT -> color.backgroundMuted
        BadgeSaturation.HARD -> color.background
    }
    var containerModifier = modifier.height(height = 28.dp)
    if (withBackground) {
        containerModifier = containerModifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(32.dp)
            )
            .padding(horizontal = 12.dp)
    }

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Box lets the slot be centred vertically, since the row itself aligns its children to
        // the top.
        Box(modifier = Modifier.align(alignment = Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
            icon()
        }

        // The gap depends only on the text, so it appears even when the slot draws nothing.
        if (text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
        }

        if (text.isNotEmpty()) {
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = text,
                color = color.text,
                style = Typography.bodyLarge,
            )
        }
    }
}

@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun BadgeProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    text: String,
    @DrawableRes icon: Int,
    color: BadgeColor,
    withBackground: Boolean = true,
) {
    // IntrinsicSize.Min sizes the box to its content's intrinsic width, not the parent's. This
    // makes the fill fraction relative to the badge's own width.
    Box(
        modifier = (if (withBackground) modifier.background(
            color = color.backgroundMuted,
            shape = RoundedCornerShape(32.dp)
        ) else modifier)
            .height(height = 28.dp)
            .width(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it lies under the row. With progress 0.5 in a 120dp-wide badge, 60dp is
        // filled with the full shade over the muted background.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .fillMaxHeight()
                .background(
                    color = color.background,
                    shape = RoundedCornerShape(32.dp)
                )
        )

        Row(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The inner spacers exist only with a background, so without one the icon sits at the
            // left edge.
            if (withBackground) {
                Spacer(modifier = Modifier.width(4.dp))
            }

            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.CenterVertically),
                tint = color.text,
            )
            if (withBackground) {
                Spacer(modifier = Modifier.width(6.dp))
            }


            // Max intrinsic width with no soft wrap makes the label report its full one-line
            // width. The outer Min measurement then makes room for the whole label.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .requiredWidth(intrinsicSize = IntrinsicSize.Max),
                text = text,
                color = color.text,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = Typography.bodyLarge,
            )

            // This trailing 8dp is added whether or not there is a background.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
