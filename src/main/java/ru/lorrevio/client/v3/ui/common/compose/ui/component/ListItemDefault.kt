/*
 * Draws one list row in Compose: an optional left icon, a primary text with an optional second
 * line, an optional dot and flag, and a trailing slot at the right end. ListItemCheck,
 * ListItemCheckbox and ListItemDefault each build their own trailing-slot lambda and pass it,
 * along with their other arguments, to the private ListItem, which lays out the Row. ComponentSize
 * picks every size, padding and text style through the small lookup functions below. In the two
 * check variants, checked is passed on as highlighted, which sets the row's tinted background and
 * its shape.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.conditional
import ru.lorrevio.client.v3.ui.common.compose.utils.noRippleClickable

/**
 * Adds a click with a ripple indication; a null interactionSource leaves creating one to
 * clickable. Used only by the right icon of ListItemDefault.
 */
@Composable
private fun clickableRipple(onClick: () -> Unit, conditional: Modifier): Modifier =
    conditional.clickable(
        interactionSource = null,
        onClick = { onClick() },
        indication = ripple()
    )

/**
 * Row-level click without an indication; a null onClick makes the invocation a no-op rather than
 * failing.
 */
@Composable
private fun clickableNoRipple(onClick: (() -> Unit)?, conditional: Modifier): Modifier =
    conditional.noRippleClickable { onClick?.invoke() }

/**
 * Inner padding of a left icon drawn on a circle background, so the glyph is inset from the
 * circle's edge.
 */
private fun iconPadding(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 6.dp
    ComponentSize.MEDIUM -> 8.dp
    ComponentSize.LARGE -> 12.dp
}

/**
 * Diameter of the circle behind a left icon when IconParams.showBackground is set; combined with
 * iconPadding, a MEDIUM icon is 36dp with an 8dp inset, leaving a 20dp glyph.
 */
private fun iconContainerSize(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 28.dp
    ComponentSize.MEDIUM -> 36.dp
    ComponentSize.LARGE -> 48.dp
}

/**
 * Shared by the right icon and by a left icon without a background, so both sit at the same size.
 */
private fun rightIconSize(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 20.dp
    ComponentSize.MEDIUM -> 24.dp
    ComponentSize.LARGE -> 32.dp
}

/**
 * SMALL and MEDIUM share 20dp; this size is also used by checkSpacer, so an empty slot matches a
 * visible check.
 */
private fun checkIconSize(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 20.dp
    ComponentSize.MEDIUM -> 20.dp
    ComponentSize.LARGE -> 24.dp
}

/**
 * Vertical padding of the whole row, applied inside the clickable area.
 */
private fun verticalPadding(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 12.dp
    ComponentSize.MEDIUM -> 16.dp
    ComponentSize.LARGE -> 16.dp
}

/**
 * Horizontal gap placed between the left icon, the text and the trailing slot.
 */
private fun spacerSize(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> 8.dp
    ComponentSize.MEDIUM -> 12.dp
    ComponentSize.LARGE -> 16.dp
}

/**
 * SMALL and MEDIUM share the same styles here and in secondaryTextStyle; only LARGE switches to
 * bigger styles.
 */
private fun primaryTextStyle(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> Typography.bodyMedium
    ComponentSize.MEDIUM -> Typography.bodyMedium
    ComponentSize.LARGE -> Typography.titleMedium
}

private fun secondaryTextStyle(size: ComponentSize) = when (size) {
    ComponentSize.SMALL -> Typography.textSmall
    ComponentSize.MEDIUM -> Typography.textSmall
    ComponentSize.LARGE -> Typography.bodySmall
}

/**
 * Renders the primary text and, below it, either the hint or the sub text; a non-empty hint wins,
 * and it is drawn in the accent color instead of the soft one.
 */
@Composable
private fun TextContent(
    modifier: Modifier = Modifier,
    text: String,
    subText: String?,
    hint: String?,
    size: ComponentSize,
    enabled: Boolean,
    color: Color?,
) {
    val mambaColors = MambaTheme.colors

    // The disabled color overrides any caller color, so a custom color only shows while enabled.
    val primaryTextColor =
        if (!enabled) mambaColors.foreground.disabled
        else color ?: mambaColors.foreground.colorDefault

    // Color is chosen from the same hint check as resolvedSubText, so the accent color always goes
    // with the hint text and never with the sub text.
    val secondaryTextColor =
        if (!enabled) mambaColors.foreground.disabled
        else if (!hint.isNullOrEmpty()) mambaColors.accentPrimary.default
        else mambaColors.foreground.soft

    // A hint takes the place of the sub text when present
    val resolvedSubText = when {
        !hint.isNullOrEmpty() -> hint
        !subText.isNullOrEmpty() -> subText
        else -> null
    }

    Column(modifier = modifier) {
        Text(
            text = text,
            style = primaryTextStyle(size),
            color = primaryTextColor
        )

        // An empty or missing second line leaves out both the text and its 2dp gap, so a
        // single-line row is not padded by the spacer.
        if (!resolvedSubText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = resolvedSubText,
                style = secondaryTextStyle(size),
                color = secondaryTextColor
            )
        }
    }
}

/**
 * Draws the left icon from IconParams, or an empty spacer of the same size when there is no
 * resource, so text still lines up with rows that have an icon.
 */
@Composable
private fun LeftIcon(params: IconParams, size: ComponentSize, enabled: Boolean, color: Color?) {
    val iconSize = if (params.showBackground) iconContainerSize(size) else rightIconSize(size)

    // A resource id of 0 is treated the same as null, falling through to the spacer.
    if (params.iconRes != null && params.iconRes != 0) {
        val mambaColors = MambaTheme.colors
        val primaryColor =
            if (enabled) mambaColors.mamba.opacitySoft
            else mambaColors.background.surface3

        // Order matters: the circle is drawn at the full container size, then the padding shrinks
        // the glyph inside it; without a background only the size applies.
        val backgroundModifier =
            if (!params.showBackground) Modifier.size(iconSize)
            else Modifier
                .background(primaryColor, CircleShape)
                .size(iconSize)
                .padding(iconPadding(size))

        // A caller color overrides everything, even keepOriginalColors; otherwise
        // Color.Unspecified leaves the drawable's own colors untinted.
        val tint = color ?: when {
            params.keepOriginalColors -> Color.Unspecified
            params.showBackground -> if (enabled) mambaColors.mamba.press else mambaColors.foreground.disabled
            else -> if (enabled) mambaColors.foreground.colorDefault else mambaColors.foreground.disabled
        }

        Icon(
            modifier = backgroundModifier,
            painter = painterResource(id = params.iconRes),
            contentDescription = "item_left_icon",
            tint = tint
        )
    } else {
        Spacer(Modifier.size(iconSize))
    }
}

/**
 * Shared layout for all public rows: left icon, weighted text, optional dot and flag, then the
 * trailing content, all centered vertically.
 */
@Composable
private fun ListItem(
    modifier: Modifier = Modifier,
    text: String?,
    subText: String?,
    hint: String?,
    color: Color? = null,
    size: ComponentSize,
    enabled: Boolean,
    roundBottom: Boolean,
    highlighted: Boolean,
    roundTop: Boolean,
    params: IconParams?,
    content: (@Composable RowScope.() -> Unit)?,
    showDot: Boolean = false,
    isNew: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val mambaColors = MambaTheme.colors

    val backgroundColor =
        if (highlighted) mambaColors.mamba.opacitySoft else Color.Unspecified

    // Remembered on the three inputs that choose it. A row that is not highlighted always gets
    // shape32. Example: highlighted with roundBottom only gives bottomRounded32, and highlighted
    // with neither flag gives shape32.
    val shape = remember(roundBottom, highlighted, roundTop) {
        when {
            !highlighted -> Shapes.shape32
            roundBottom && roundTop -> RectangleShape
            roundBottom -> Shapes.bottomRounded32
            roundTop -> Shapes.topRounded32
            else -> Shapes.shape32
        }
    }

    // Clip comes first, so both the background and the click area follow the shape. The padding
    // comes after the click modifier, so taps on the padding still hit the row.
    val resultModifier = modifier
        .clip(shape)
        .background(backgroundColor)
        .conditional(onClick != null) { clickableNoRipple(onClick, this) }
        .padding(horizontal = 16.dp, vertical = verticalPadding(size))

    Row(
        modifier = resultModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (params != null) LeftIcon(params, size, enabled, color)

        // A null text drops the text column and its leading gap altogether; the row then has no
        // weighted child to push the trailing items to the right edge.
        text?.let {
            if (params != null) Spacer(Modifier.width(spacerSize(size)))

            // Weight 1f lets the text take all remaining width, so the dot, flag and trailing
            // content are pushed to the end of the row.
            val textModifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)

            TextContent(textModifier, it, subText, hint, size, enabled, color)
        }

        if (showDot) {
            Box(
                modifier = Modifier
                    .size(Spacing.spacing8Compact)
                    .background(
                        color = mambaColors.accentPrimary.default,
                        shape = RoundedCornerShape(Spacing.spacing8Compact)
                    )
            )
        }

        if (isNew) {
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_flag_64),
                contentDescription = "new_feature",
                tint = mambaColors.mamba.colorDefault
            )
        }

        if (content != null) {
            // The gap is added only when something is already to the left, so a row with just
            // trailing content starts flush with the padding.
            if (params != null || text != null) Spacer(Modifier.width(spacerSize(size)))
            content()
        }
    }
}

/**
 * The tint comes from checked alone; an unchecked icon uses the disabled color. The RowScope is
 * passed in so align can be called.
 */
@Composable
private fun checkIcon(checked: Boolean, iconRes: Int, size: ComponentSize, scope: RowScope) {
    val mambaColors = MambaTheme.colors
    val iconColor =
        if (checked) mambaColors.foreground.colorDefault
        else mambaColors.foreground.disabled

    scope.apply {
        Icon(
            modifier = Modifier
                .size(checkIconSize(size))
                .align(Alignment.CenterVertically),
            painter = painterResource(id = iconRes),
            contentDescription = "",
            tint = iconColor
        )
    }
}

/**
 * Takes the space of a check icon without drawing anything, keeping unchecked rows the same width
 * as checked ones.
 */
@Composable
private fun checkSpacer(size: ComponentSize, scope: RowScope) {
    scope.apply {
        Spacer(
            modifier = Modifier
                .size(checkIconSize(size))
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun checkbox(checked: Boolean, enabled: Boolean, scope: RowScope) {
    scope.apply {
        Checkbox(
            checked = checked,
            inverted = false,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Row whose trailing slot shows a check mark when checked; checked also highlights the row.
 */
@Composable
fun ListItemCheck(
    modifier: Modifier = Modifier,
    text: String? = null,
    subText: String? = null,
    size: ComponentSize = ComponentSize.MEDIUM,
    enabled: Boolean = true,
    roundBottom: Boolean,
    checked: Boolean,
    roundTop: Boolean,
    params: IconParams? = null,
    iconRes: Int? = null,
    isNew: Boolean = false,
    onClick: () -> Unit
) {
    // When checked, the check drawable replaces iconRes. Example: checked false with iconRes null
    // and isNew false gives a 20dp MEDIUM spacer; the same row with isNew true gets no slot, so
    // the flag ends the row.
    val myIconRes = if (checked) R.drawable.ic_check_mw else iconRes
    val content: (@Composable (RowScope.() -> Unit))? =
        if (myIconRes != null)
            ({ checkIcon(checked, myIconRes, size, scope = this) })
        else if (!isNew)
            ({ checkSpacer(size, scope = this) })
        else
            null

    ListItem(
        modifier = modifier,
        text = text,
        subText = subText,
        hint = null,
        size = size,
        enabled = enabled,
        roundBottom = roundBottom,
        highlighted = checked,
        roundTop = roundTop,
        params = params,
        content = content,
        isNew = isNew,
        onClick = onClick
    )
}

/**
 * Row with a Checkbox in the trailing slot; checked also turns on the highlighted background and
 * shape.
 */
@Composable
fun ListItemCheckbox(
    modifier: Modifier = Modifier,
    text: String? = null,
    subText: String? = null,
    size: ComponentSize = ComponentSize.MEDIUM,
    enabled: Boolean = true,
    roundBottom: Boolean,
    checked: Boolean,
    roundTop: Boolean,
    params: IconParams? = null,
    onClick: () -> Unit
) {
    val content: @Composable RowScope.() -> Unit = {
        checkbox(checked, enabled, scope = this)
    }

    ListItem(
        modifier = modifier,
        text = text,
        subText = subText,
        hint = null,
        size = size,
        enabled = enabled,
        roundBottom = roundBottom,
        highlighted = checked,
        roundTop = roundTop,
        params = params,
        content = content,
        onClick = onClick
    )
}

/**
 * Trailing icon of ListItemDefault; when clickable is true it gets its own ripple click with the
 * row's onClick.
 */
@Composable
private fun rightIcon(
    enabled: Boolean,
    color: Color?,
    iconRes: Int,
    size: ComponentSize,
    clickable: Boolean,
    onClick: () -> Unit,
    scope: RowScope
) {
    val mambaColors = MambaTheme.colors
    val iconColor =
        if (enabled) (color ?: mambaColors.foreground.colorDefault)
        else mambaColors.foreground.disabled

    // run on the RowScope is needed because align is only available inside that scope.
    val iconModifier = scope.run {
        Modifier
            .size(rightIconSize(size))
            .align(Alignment.CenterVertically)
            .conditional(clickable) { clickableRipple(onClick, this) }
    }

    Icon(
        modifier = iconModifier,
        painter = painterResource(id = iconRes),
        contentDescription = "icon_right_icon",
        tint = iconColor
    )
}

/**
 * Plain navigation-style row with a right arrow by default; passing iconRes as null removes the
 * trailing icon completely. It is never highlighted, so its shape is always shape32.
 */
@Composable
fun ListItemDefault(
    modifier: Modifier = Modifier,
    text: String? = null,
    subText: String? = null,
    hint: String? = null,
    color: Color? = null,
    size: ComponentSize = ComponentSize.MEDIUM,
    enabled: Boolean = true,
    params: IconParams? = null,
    iconRes: Int? = R.drawable.ic_single_arrow,
    showDot: Boolean = false,
    isNew: Boolean = false,
    rightClickable: Boolean = false,
    onClick: () -> Unit
) {
    // The icon size, tint and click are taken from this call's arguments; the same color also
    // tints the text and the left icon in ListItem.
    val content: (@Composable (RowScope.() -> Unit))? =
        iconRes?.let {
            {
                rightIcon(
                    enabled = enabled,
                    color = color,
                    iconRes = it,
                    size = size,
                    clickable = rightClickable,
                    onClick = onClick,
                    scope = this
                )
            }
        }

    // When only the right icon is clickable, the row itself takes no clicks
    ListItem(
        modifier = modifier,
        text = text,
        subText = subText,
        hint = hint,
        color = color,
        size = size,
        enabled = enabled,
        roundBottom = false,
        highlighted = false,
        roundTop = false,
        params = params,
        content = content,
        showDot = showDot,
        isNew = isNew,
        onClick = if (rightClickable) null else onClick
    )
}
