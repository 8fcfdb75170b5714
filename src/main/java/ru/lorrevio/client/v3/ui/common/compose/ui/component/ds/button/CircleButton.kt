/*
 * Draws a circular button whose colors, border ring and diameter follow its enabled, pressed and
 * size state. CircleButton takes the accent color set and passes everything to BaseCircleButton.
 * BaseCircleButton tracks presses through one interaction source, resolves the colors, animates
 * the diameter and icon size, then shows a progress indicator or an icon. CircleButtonsSample
 * places several sizes and states in a row.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator

@Composable
internal fun BaseCircleButton(
    onClick: () -> Unit,
    colors: BaseButtonColors,
    modifier: Modifier = Modifier,
    size: CircleButtonSize = CircleButtonSize.M,
    @DrawableRes iconRes: Int? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false
) {
    // The same source is passed to clickable below, so presses on the button feed isPressed;
    // remember keeps it across recompositions so press tracking is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // Disabled is checked first, so a disabled button always shows the disabled container color,
    // even while pressed.
    val backgroundColor = when {
        !isEnabled -> colors.disabledContainerColor
        isPressed.value -> colors.pressedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        !isEnabled -> colors.disabledContentColor
        else -> colors.contentColor
    }
    val backgroundColorBorder = when {
        isEnabled -> colors.borderColor
        else -> colors.disabledBorderColor
    }

    // The ring is a background behind padding of defaultSpacing, so it shows as a band that wide
    // around the circle, and the button's outer size grows by twice that spacing; a disabled
    // button gets no ring at all.
    val buttonModifier = if (backgroundColorBorder != null && isEnabled) {
        modifier.background(
            color = backgroundColorBorder,
            shape = BaseButtonDefaults.shape
        ).padding(BaseButtonDefaults.defaultSpacing)
    } else modifier

    // A size change animates to the new diameter instead of snapping.
    val animatedSize by animateDpAsState(CircleButtonDefaults.diameterFor(size), label = "BaseCircleButtonSize")
    val animatedIconSize by animateDpAsState(CircleButtonDefaults.iconSizeFor(size), label = "BaseCircleButtonIconSize")
    // The wrapper lambda is rebuilt only when onClick changes.
    val clickAction = remember(onClick) { { onClick() } }

    // With indication set to null there is no ripple, so pressedContainerColor is the only press
    // feedback.
    Box(
        modifier = buttonModifier
            .size(animatedSize)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                onClick = clickAction
            )
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Padding by half the gap between diameter and icon size centers the content at icon size;
        // for example, a 40dp circle with a 24dp icon gets 8dp per side, leaving 24dp to fill.
        val iconModifier = Modifier.padding((animatedSize - animatedIconSize) / 2).fillMaxSize()
        // While loading, the spinner replaces the icon whatever iconRes holds.
        if (isLoading) {
            OwnCircularProgressIndicator(
                modifier = iconModifier,
                color = contentColor
            )
        } else {
            // A null or 0 resource id draws nothing, leaving an empty colored circle.
            if (iconRes != null && iconRes != 0) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "ButtonContentIcon",
                    modifier = iconModifier,
                    tint = contentColor
                )
            }
        }
    }
}

@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    size: CircleButtonSize = CircleButtonSize.M,
    isAccent: Boolean = false,
    isEnabled : Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Circle buttons always use the accent palette; isAccent adds the accent border ring. Custom
    // colors go through BaseCircleButton.
    val colors = AccentButtonDefaults.buttonColors(isAccent)
    BaseCircleButton(
        modifier = modifier,
        colors = colors,
        iconRes = icon,
        size = size,
        isEnabled = isEnabled,
        isLoading = isLoading,
        onClick = onClick
    )
}

@Composable
fun CircleButtonsSample() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleButton(
            modifier = Modifier,
            icon = R.drawable.ic_heart,
            size = CircleButtonSize.XS,
            onClick = {}
        )
        // Disabled and loading together: the spinner uses the disabled content color and no ring
        // is drawn.
        CircleButton(
            modifier = Modifier,
            icon = null,
            size = CircleButtonSize.M,
            onClick = {},
            isEnabled = false,
            isLoading = true
        )
        CircleButton(
            modifier = Modifier,
            icon = R.drawable.ic_single_arrow,
            size = CircleButtonSize.L,
            onClick = {}
        )
        CircleButton(
            modifier = Modifier,
            icon = null,
            size = CircleButtonSize.XL,
            isLoading = true,
            onClick = {}
        )
        // Same as the previous XL button but with isAccent, so it adds the border ring.
        CircleButton(
            modifier = Modifier,
            icon = null,
            size = CircleButtonSize.XL,
            isAccent = true,
            isLoading = true,
            onClick = {}
        )
    }
}
