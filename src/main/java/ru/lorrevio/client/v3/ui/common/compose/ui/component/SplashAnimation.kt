/*
 * Plays the splash Lottie asset once and tells the caller about two points in its progress. The
 * progress from animateLottieCompositionAsState feeds two derived booleans. Each boolean is the
 * key of a LaunchedEffect, so its callback runs when that boolean turns true: first
 * onScreenChangeEvent, once progress passes 0.55, then onAnimationEnded, once it reaches 1.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/*
    Splash screen Lottie animation.
 */
@Composable
fun SplashAnimation2(
    onScreenChangeEvent: () -> Unit,
    onAnimationEnded: () -> Unit,
) {
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("lottie/splash_simple.lottie"),
    )

    // Progress is a fraction from 0 to 1, played once with the default iteration count.
    val animationState = animateLottieCompositionAsState(
        composition.value
    )

    // derivedStateOf changes only when the comparison flips, not on every progress frame, and
    // remember keeps one derived state across recompositions.
    val progressReachedContentLevel = remember {
        derivedStateOf {
            animationState.value > 0.55f
        }
    }

    val progressReachedEnd = remember {
        derivedStateOf {
            animationState.value >= 1f
        }
    }

    // Once the animation passes the content level, request the screen change.
    LaunchedEffect(key1 = progressReachedContentLevel.value) {
        if (progressReachedContentLevel.value) onScreenChangeEvent()
    }

    // The effect relaunches each time the key changes. When it launches with false it does
    // nothing, so onAnimationEnded runs once each time progress reaches 1.
    LaunchedEffect(key1 = progressReachedEnd.value) {
        if (progressReachedEnd.value) onAnimationEnded()
    }

    MambaTheme {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Width is forced to 1.3 times the box width, for example 520 dp in a 400 dp box, and
            // centered, so both sides overflow the box, while Crop fills the bounds and trims the
            // excess.
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.value },
                modifier = Modifier
                    .requiredWidth(this.maxWidth * 1.3f)
                    .fillMaxWidth()
                    .align(alignment = Alignment.Center),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
