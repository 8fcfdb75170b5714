/*
 * Draws the onboarding background behind the screen content, coloring it by route and changing it
 * when the shared state holds a pending job. OnboardingBackground picks one of two renderers.
 * CoolAnimation queues each new pending job as a keyed entry, plays a Lottie swipe tinted with the
 * next route's color, and then writes that route back into the state. PoorAnimation only tweens a
 * plain color toward the pending route's color and never writes the route. Both read the same
 * state object, and only CoolAnimation changes it.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.awaitOrNull
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperY1
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Composable
fun CoolAnimation(state: OnboardingBackgroundState) {
    Box(modifier = Modifier
        .background(getBackgroundColorByRoute(state.route))
        .fillMaxSize()) {
        // The counter only grows, so keys never repeat even after entries are removed; successive
        // jobs get the keys "0", "1", "2" and so on.
        var keyCounter by remember { mutableIntStateOf(0) }
        // Several entries can be active at once when a new job arrives before an earlier swipe
        // ends; later entries draw over earlier ones.
        val activeAnimations = remember {
            mutableStateListOf<Pair<String, ChangeBackgroundJob>>()
        }
        // Restarts only when pendingJob changes; a null job adds nothing.
        LaunchedEffect(key1 = state.pendingJob) {
            val pendingJob = state.pendingJob
            if (pendingJob != null) {
                val key = keyCounter++
                activeAnimations.add(Pair(key.toString(), pendingJob))
            }
        }

        // key ties each entry's remembered animatable and job to its own slot, so removing an
        // earlier entry does not hand its state to a later one.
        activeAnimations.forEach { pair ->
            key(pair.first) {
                val composition = rememberLottieComposition(LottieCompositionSpec.Asset("lottie/slide_swipe.lottie"))

                // Pins the job captured on the entry's first composition.
                val job = remember { pair.second }
                val progressAnimatable = rememberLottieAnimatable()
                val nextRouteColor = getBackgroundColorByRoute(job.nextRoute)

                // Keyed on Unit, so each queued job plays exactly once; the route is committed and
                // the entry removed only after the animation finishes, so a job cancelled by
                // leaving composition never updates the route. A composition that fails to load
                // skips the animation but still commits the route.
                LaunchedEffect(Unit) {
                    composition.awaitOrNull()?.let { loaded ->
                        progressAnimatable.animate(
                            loaded,
                            iterations = 1,
                            speed = 1f,
                            initialProgress = 0f
                        )
                    }
                    state.route = job.nextRoute
                    activeAnimations.remove(pair)
                }
                // The overlay exists only while playing; before the swipe starts and after it
                // ends, the outer Box's route color shows through.
                if (progressAnimatable.isPlaying) {
                    // Recolors every layer named "Fill 1" at any depth ("**") with the next
                    // route's color, so the swipe paints in the incoming background.
                    val dynamicProperties = rememberLottieDynamicProperties(
                        rememberLottieDynamicProperty(
                            property = LottieProperty.COLOR,
                            value = nextRouteColor.toArgb(),
                            "**",
                            "Fill 1"
                        ),
                    )
                    // For a back navigation the whole overlay is rotated 180 degrees, so the swipe
                    // runs the other way.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .let { if (job.navigateBack) it.graphicsLayer { rotationZ = 180f } else it }, contentAlignment = Alignment.Center) {
                        LottieAnimation(
                            composition = composition.value,
                            progress = { progressAnimatable.progress },
                            modifier = Modifier.fillMaxSize(),
                            dynamicProperties = dynamicProperties,
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}

/**
 * The background is emitted before the content, so in a stacking parent such as a Box the content
 * draws on top of it.
 */
@Composable
fun OnboardingBackground(state: OnboardingBackgroundState, coolAnimation: Boolean, content: @Composable BoxScope.() -> Unit) {
    if (coolAnimation) {
        CoolAnimation(state)
    } else {
        PoorAnimation(state)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun PoorAnimation(state: OnboardingBackgroundState) {
    // Animatable для анимации цвета фона
    val backgroundColorAnimatible = remember {
        // Starting from Transparent, nothing is painted until a pending job supplies a target;
        // state.route is never read here.
        Animatable(Color.Transparent)
    }

    Box(
        modifier = Modifier
            .background(
                backgroundColorAnimatible.value
            ).fillMaxSize().drawBehind {
                drawRect(
                    color = backgroundColorAnimatible.value,
                )
            },
    ) {
        // Вычисляем целевой цвет на основе ближайшего маршрута
        val nexRoute = state.pendingJob?.nextRoute
        // Null when there is no pending job; the effect then returns and the current color stays.
        val targetColor = nexRoute?.let {
            getBackgroundColorByRoute(it)
        }

        // LaunchedEffect для запуска анимации цвета
        LaunchedEffect(targetColor) {
            if (targetColor == null) {
                return@LaunchedEffect
            }
            // Анимируем плавное исчезновение текущего цвета и появление нового
            backgroundColorAnimatible.animateTo(
                targetValue = targetColor
            )
        }
    }
}

@Composable
@ReadOnlyComposable
fun getBackgroundColorByRoute(route: OnboardingRoute?): Color {
    // Several routes share a color; for example, LOGIN and REG_EMAIL both map to
    // basePalette.primary. A null route falls back to basePalette.secondary.
    return when (route) {
        OnboardingRoute.LOGIN -> MambaTheme.colors.basePalette.primary
        OnboardingRoute.REG_GENDER -> MambaTheme.colors.genderPalette.primary
        OnboardingRoute.REG_NAME -> MambaTheme.colors.namePalette.primary
        OnboardingRoute.REG_BIRTHDAY -> MambaTheme.colors.birthdayPalette.primary
        // This is the only route whose color comes from a fixed value rather than
        // MambaTheme.colors.
        OnboardingRoute.REG_PURPOSE -> paletteUpperY1
        OnboardingRoute.REG_EMAIL -> MambaTheme.colors.basePalette.primary
        OnboardingRoute.WELCOME_BACK -> MambaTheme.colors.basePalette.secondary
        OnboardingRoute.ONBOARDING -> MambaTheme.colors.basePalette.secondary
        OnboardingRoute.VERIFICATION_SOURCE -> MambaTheme.colors.verificationPalette.primary
        OnboardingRoute.PROMOCODE -> MambaTheme.colors.basePalette.secondary
        null -> MambaTheme.colors.basePalette.secondary
    }
}
