/*
 * Draws a design-system button that shows presses by swapping its container color instead of a
 * ripple, can sit inside a ring of border color, and shows a loader animation, an icon and
 * single-line text. PrimaryBaseButton reads the press state from an interaction source it shares
 * with Material's Button, builds the button colors and hands text, icon, size and loading to
 * ButtonContent. ButtonContent keeps its own visibleLoading flag, which turns off 400 ms after
 * loading does. That flag, not loading itself, decides whether the loader or the icon is shown.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import ru.lorrevio.client.v3.ui.common.compose.theme.LocalMambaThemeOptions
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.lottie.LottieAssets
import ru.lorrevio.client.v3.ui.common.compose.utils.debounceClick

@Composable
fun PrimaryBaseButton(
    onClick: () -> Unit,
    colors: BaseButtonColors,
    modifier: Modifier,
    size: ComponentSize,
    shape: Shape = BaseButtonDefaults.shape,
    text: String?,
    @DrawableRes icon: Int?,
    enabled: Boolean,
    loading: Boolean,
    contentPadding: PaddingValues = BaseButtonDefaults.paddingFor(size)
) {
    // The same source is passed to Button below, so touches on the button drive isPressed here and
    // trigger recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The press feedback is this color swap, fed to buttonColors as containerColor.
    val containerColor = if (isPressed) {
        colors.pressedContainerColor
    } else {
        colors.containerColor
    }
    // The ripple is fully transparent; the pressed state is shown by the container color instead
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = colors.pressedContainerColor,
            rippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
        )
    ) {
        // This value is used as the button's height, not as a gap.
        val spacing = BaseButtonDefaults.spacingFor(size)
        // This local shadows the parameter. When the border color for the current enabled state is
        // non-null, the modifier paints that color in BaseButtonDefaults.shape and then pads
        // inward by defaultSpacing, so the button sits inside a ring of border color. When the
        // color is null, the modifier is left unchanged.
        val modifier = modifier
            .let { mod ->
                val border = if (enabled) colors.borderColor else colors.disabledBorderColor
                border?.let { mod.background(color = it, shape = BaseButtonDefaults.shape).padding(BaseButtonDefaults.defaultSpacing) } ?: mod
            }
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        )
        // The click lambda is remembered with loading and onClick as keys, so it is rebuilt when
        // either changes. While loading is true, clicks do nothing. Otherwise they go through
        // debounceClick before reaching onClick.
        Button(
            onClick = remember(loading, onClick) {
                {
                    if (!loading) debounceClick(onClick = onClick).invoke()
                }
            },
            modifier = modifier.height(spacing),
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = {
                ButtonContent(
                    text = text,
                    icon = icon,
                    size = size,
                    loading = loading
                )
            }
        )
    }
}

@Composable
private fun ButtonContent(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    size: ComponentSize = ComponentSize.MEDIUM,
    loading: Boolean = false
) {
    // The flag starts equal to loading, so a button first composed with loading = true shows the
    // loader at once, with no one-frame gap.
    var visibleLoading by remember { mutableStateOf(loading) }

    // The loader stays visible for a short while after loading ends
    LaunchedEffect(loading) {
        if (loading) {
            visibleLoading = true
        } else {
            // If loading turns true again within these 400 ms, LaunchedEffect cancels this
            // coroutine before the flag is cleared, so the loader never flickers off.
            delay(400)
            visibleLoading = false
        }
    }

    // A resource id of 0 counts as no icon, the same as null.
    val isExistIcon = icon != null && icon != 0

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.aligned(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The loader asset depends on the current theme type.
        val lottieRawId = LottieAssets.getButtonLoaderPath(LocalMambaThemeOptions.current.themeType)
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(lottieRawId))

        // The loader and the icon use the same iconSize slot. Because the icon hides whenever
        // visibleLoading is true, the two swap in place rather than sit side by side.
        AnimatedVisibility(visibleLoading) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(BaseButtonDefaults.iconSize(size)),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillHeight
            )
        }

        if (icon != null && icon != 0) {
            AnimatedVisibility(isExistIcon && !visibleLoading) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "ButtonContentIcon",
                    modifier = Modifier.size(BaseButtonDefaults.iconSize(size))
                )
            }
        }

        // The gap appears only when something stands to the left of non-empty text. For example,
        // text "Pay" with no icon and no loader gives no spacer, while the same text with the
        // loader showing gives one.
        if ((visibleLoading || isExistIcon) && !text.isNullOrEmpty()) {
            Spacer(modifier = Modifier.size(BaseButtonDefaults.iconSpacing(size)))
        }

        // The text is kept to one line and cut with an ellipsis, so a long label cannot grow the
        // fixed-height button.
        if (!text.isNullOrEmpty()) {
            Text(
                text = text,
                style = BaseButtonDefaults.textStyleFor(size),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
