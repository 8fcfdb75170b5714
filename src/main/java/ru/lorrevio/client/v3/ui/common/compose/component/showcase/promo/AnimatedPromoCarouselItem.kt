/*
 * Renders one page of a promo carousel: a Lottie animation loaded from an asset path, with a
 * centred title from a string resource and a description below it. Item compares the pager's
 * current page with its own page index and passes the result to AnimatedPromo as autoPlay, so only
 * the visible page starts its animation. AnimatedPromo owns a remembered LottieAnimatable and
 * hands it to PromoLottie, which only reads its composition and progress.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.extension.Text
import ru.lorrevio.client.v3.extension.toComposableString
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

data class AnimatedPromoCarouselItem(
    val type: String,
    val assetPath: String,

    @StringRes
    val title: Int,

    val description: Text

) : CarouselItem() {
    @Composable
    override fun Item(modifier: Modifier, pagerState: PagerState, page: Int) {
        // For currentPage 2, the item at page 2 gets autoPlay true and the items at pages 1 and 3
        // get false, so neighbouring pages do not start playing.
        AnimatedPromo(modifier, pagerState.currentPage == page)
    }

    @Composable
    fun AnimatedPromo(modifier: Modifier = Modifier, autoPlay: Boolean = false) {
        // It is remembered across recompositions and keeps its progress; only the animate call
        // below moves it, so while autoPlay is false the drawn frame stays where it last was.
        val lottieAnimatable = rememberLottieAnimatable()
        // Loads asynchronously; composition.value stays null until the asset at assetPath has been
        // parsed, which the effect below allows for.
        val composition = rememberLottieComposition(spec = LottieCompositionSpec.Asset(assetPath))

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A plain Modifier is passed here, so the caller's modifier shapes only the Column and
            // never the animation box.
            PromoLottie(modifier = Modifier, lottieAnimatable = lottieAnimatable)
            Spacer(Modifier.size(32.dp))
            Text(
                text = stringResource(id = title),
                modifier = Modifier.fillMaxWidth(),
                color = MambaTheme.colors.foreground.colorDefault,
                textAlign = TextAlign.Center,
                style = Typography.subheading
            )
            Spacer(Modifier.size(12.dp))
            Text(
                text = description.toComposableString(),
                modifier = Modifier.fillMaxWidth(),
                color = MambaTheme.colors.foreground.colorDefault,
                textAlign = TextAlign.Center,
                style = Typography.bodySmall
            )
        }

        // Plays the animation once when this page becomes the current one
        if(autoPlay) {
            // Keyed on the composition, so the effect starts when autoPlay turns true and is cancelled when
            // it turns false; returning to the page restarts it from the beginning.
            LaunchedEffect(composition.value) {
                // composition.value may be null if the asset has not loaded yet; the effect
                // reruns when loading finishes.
                lottieAnimatable.animate(
                    composition.value,
                    iterations = 1,
                    continueFromPreviousAnimate = false
                )
            }
        }
    }

    /**
     * Draws the composition held by the animatable, not the loaded one, so nothing animates until
     * an animate call has handed it a composition.
     */
    @Composable
    fun PromoLottie(modifier: Modifier = Modifier, lottieAnimatable: LottieAnimatable) {
        // The fixed 104 by 64 dp size comes after the caller's modifier, so a size set earlier in
        // that modifier takes precedence.
        Box(modifier = modifier.size(width = 104.dp, height = 64.dp), contentAlignment = Alignment.Center) {
            // Progress is read inside a lambda, so frame changes are picked up at draw time
            // instead of recomposing this function.
            LottieAnimation(
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(4f),
                composition = lottieAnimatable.composition,
                progress = { lottieAnimatable.progress }
            )
        }
    }
}
