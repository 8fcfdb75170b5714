/*
 * Plays a bundled Lottie asset in an endless loop at 64 dp, and offers a full-screen variant that
 * centers that loader in a box filling the available space.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AiLogoLoader(modifier: Modifier) {
    // The composition is null until the asset is parsed, then the state change recomposes this
    // function with it.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie/ai_logo.json")
    )
    LottieAnimation(
        composition = composition,
        modifier = modifier.size(64.dp),
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun FullsizeAiLogoLoader() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier.align is only available inside the Box scope, so the caller builds the
        // centering here.
        AiLogoLoader(modifier = Modifier.align(Alignment.Center))
    }
}
