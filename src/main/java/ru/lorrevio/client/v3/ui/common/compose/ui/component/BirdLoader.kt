/*
 * Shows a looping Lottie bird animation as a loading indicator, choosing a light or dark asset
 * from the current theme options. Two wrappers switch between that loader and caller content by a
 * `visible` flag: one shows or hides each with separate `AnimatedVisibility` blocks, the other
 * cross-fades them with `AnimatedContent`. Two more wrappers centre the loader in a full-size box,
 * one of them over a theme scrim.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.ui.common.compose.theme.LocalMambaThemeOptions
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType

@Composable
fun BirdLoader(modifier: Modifier = Modifier) {
    val options = LocalMambaThemeOptions.current
    // This `when` is an expression with no `else`, so every theme type needs an asset here or the
    // code stops compiling.
    val assetName = when (options.themeType) {
        MambaThemeType.LIGHT -> "lottie/bird_loader_light.lottie"
        MambaThemeType.DARK -> "lottie/bird_loader_dark.lottie"
    }
    // The composition is null until the asset has loaded, so the animation draws nothing at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))

    LottieAnimation(
        composition = composition,
        modifier = modifier
            .size(64.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun ContentOrBirdLoader(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        // The two blocks use opposite flags, so while the flag changes one fades out as the other
        // fades in, overlapping in the same box.
        AnimatedVisibility(visible = visible, modifier = Modifier.fillMaxSize()) {
            BirdLoader()
        }

        AnimatedVisibility(visible = !visible, modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

@Composable
fun FullSizeBirdLoaderAnim(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        AnimatedContent(
            targetState = visible,
            transitionSpec = { fadeContentTransform() },
            contentAlignment = Alignment.Center
        ) { isVisible ->
            if (isVisible) {
                FullsizeBirdLoader()
            } else {
                content()
            }
        }
    }
}

/**
 * The old content fades out over 90 ms. The new content starts after a 90 ms delay and fades in
 * over 220 ms, so it is fully shown at 310 ms and the two barely overlap.
 */
private fun <S> AnimatedContentTransitionScope<S>.fadeContentTransform(): ContentTransform =
    (fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) togetherWith
        fadeOut(animationSpec = tween(durationMillis = 90)))

@Composable
fun FullscreenShadowBirdLoader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.opacityScrim)
    ) {
        BirdLoader(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun FullsizeBirdLoader() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        BirdLoader(modifier = Modifier.align(Alignment.Center))
    }
}
