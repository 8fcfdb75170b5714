/*
 * Wraps content in a Material 3 pull-to-refresh box and replaces the stock spinner with a Lottie
 * bird animation chosen by theme. One remembered PullToRefreshState is shared by the box, the
 * indicator and the content offset, so the animation frame and the content shift both follow the
 * same pull distance. While refreshing, the indicator loops the animation. Otherwise it scrubs the
 * animation by how far the user has pulled.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.ui.common.compose.theme.LocalMambaThemeOptions
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType

/**
 * The caller owns isRefreshing: onRefresh fires when the user releases past the threshold, and the
 * looping animation stays on screen until the caller sets isRefreshing back to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlamingoSwipeToRefreshBox(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // The state is created here and not taken as a parameter, so callers cannot read or drive the
    // pull themselves.
    val state = rememberPullToRefreshState()

    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = state,
        indicator = {
            // custom loader
            FramingoIndicator(
                modifier = Modifier.align(alignment = Alignment.TopCenter),
                state = state,
                isRefreshing = isRefreshing,
            )
        },
    ) {
        // The fraction is scaled as pixels, converted to dp and rounded back to pixels, so the
        // shift is about 200 px at a fraction of 1 and 100 px at 0.5. The offset lambda reads the
        // state during layout, so pulling moves the content without recomposing it.
        Box(
            modifier = Modifier.offset {
                // shift the content down as the indicator is pulled
                IntOffset(
                    x = 0,
                    y = with(density) { (state.distanceFraction * 200).toDp().roundToPx() },
                )
            },
            contentAlignment = Alignment.TopStart,
            content = content,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.FramingoIndicator(
    modifier: Modifier = Modifier,
    state: PullToRefreshState,
    isRefreshing: Boolean,
) {
    // Rectangle shape and zero elevation leave only the Lottie drawing visible. IndicatorBox
    // positions the box from the same state.
    PullToRefreshDefaults.IndicatorBox(
        state = state,
        isRefreshing = isRefreshing,
        modifier = modifier,
        shape = RectangleShape,
        elevation = 0.dp,
    ) {
        val options = LocalMambaThemeOptions.current
        // The when is used as a value, so it must cover every theme type. A new type needs its own
        // asset path here.
        val resourcePath = when(options.themeType) {
            MambaThemeType.LIGHT -> "lottie/bird_loader_light.lottie"
            MambaThemeType.DARK -> "lottie/bird_loader_dark.lottie"
        }
        // The composition loads asynchronously. Until it is ready it is null and LottieAnimation
        // draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(resourcePath))

        // Toggling isRefreshing fades between the two animations over 100 ms, so the jump from the
        // pulled frame to the looping animation is blended.
        Crossfade(
            targetState = isRefreshing,
            animationSpec = tween(durationMillis = 100),
            label = "flamingoSwipeToRefresh_crossfade"
        ) { refreshing ->
            if (refreshing) {
                LottieAnimation(
                    composition = composition,
                    modifier = modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillHeight,
                )
            } else {
                // Progress follows the pull: half the threshold distance shows the frame at
                // progress 0.5, and the threshold itself shows the last frame.
                LottieAnimation(
                    composition = composition,
                    progress = { state.distanceFraction },
                    modifier = modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
