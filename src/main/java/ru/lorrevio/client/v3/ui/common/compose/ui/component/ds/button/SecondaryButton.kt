/*
 * Draws a text button whose content color follows its enabled and pressed state, with an optional
 * loader or icon before the text and an optional progress line under it. Spacing and text style
 * come from SecondaryButtonSizing for the given size, while colors come from a
 * SecondaryButtonColors value. One interaction source is shared by clickable and the pressed-state
 * reader, so a press both shows the ripple and switches the content color. The loader, icon and
 * progress line are each toggled independently by isLoading, iconRes and showProgress.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

@Composable
fun SecondaryButton(
    text: String,
    size: ComponentSize,
    modifier: Modifier = Modifier,
    colors: SecondaryButtonColors = SecondaryButtonColors.accent(),
    isLoading: Boolean = false,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    showProgress: Boolean = false,
    onClick: () -> Unit,
) {
    val sizing = SecondaryButtonSizing.forSize(size)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Disabled wins over pressed: with enabled false and a press in progress, the disabled color
    // is used.
    val contentColor = when {
        !enabled -> colors.disabledColor
        isPressed -> colors.pressedColor
        else -> colors.defaultColor
    }
    // Dimmed content color for the progress indicator
    val progressColor = remember(contentColor) { contentColor.copy(alpha = 0.3f) }

    // The composition loads asynchronously, so its value may be null until the asset is read; the
    // loader then draws nothing.
    val loadingComposition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/button_loader_mamba.json"))

    // The caller's modifier sizes the outer Box, and the content is centered inside it, so a wider
    // Box leaves the button centered.
    Box(
        modifier = modifier
    ) {
        // requiredWidth(IntrinsicSize.Max) makes the Column as wide as its widest child, so the
        // progress line's fillMaxWidth spans exactly the icon-and-text row. Padding comes before
        // clickable, so the click and ripple area excludes the padding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .requiredWidth(IntrinsicSize.Max)
                .padding(
                    horizontal = sizing.horizontalPadding,
                    vertical = sizing.verticalPadding
                )
                .clickable(
                    interactionSource = interactionSource,
                    enabled = enabled,
                    indication = ripple(),
                    onClick = onClick,
                    role = Role.Button,
                )
        ) {

            Row {
                AnimatedVisibility(isLoading) {
                    // The loader is sized by BaseButtonDefaults.iconSize(size), not by
                    // sizing.iconSize like the icon.
                    LottieAnimation(
                        loadingComposition,
                        modifier = Modifier.size(BaseButtonDefaults.iconSize(size)),
                        iterations = LottieConstants.IterateForever,
                        contentScale = ContentScale.FillHeight,
                    )
                }

                // A zero resource id counts as no icon, and the loader replaces the icon while
                // isLoading is true.
                AnimatedVisibility(!isLoading && iconRes != null && iconRes != 0) {
                    // The visibility condition does not narrow iconRes inside the content lambda,
                    // so it is checked again to pass a non-null id to painterResource.
                    if (iconRes != null && iconRes != 0) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = "",
                            modifier = Modifier.size(sizing.iconSize),
                            tint = contentColor
                        )
                    }
                }

                // Gap between the loader or icon and the text
                if (isLoading || (iconRes != null && iconRes != 0)) {
                    Spacer(Modifier.width(sizing.iconTextSpacing))
                }

                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = contentColor,
                    maxLines = 1,
                    style = sizing.textStyle,
                )
            }

            if (showProgress) {
                Spacer(Modifier.height(2.dp))
                // The state has no key, so it lives only while showProgress stays true and is
                // created anew when the line reappears.
                val progressState = remember { ProgressState(100) }
                ProgressSinus(
                    progressState,
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(),
                    color = progressColor,
                    strokeWidth = 1.dp,
                )
            }
        }

    }
}
