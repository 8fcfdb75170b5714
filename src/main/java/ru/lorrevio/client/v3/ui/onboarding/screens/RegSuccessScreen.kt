/*
 * Shows the final onboarding screen: a page-coloured Box that layers a looping Lottie wave under a
 * foreground column. That column holds a logo, a headline, an optional people count, a bobbing
 * illustration and a start button. Both columns are children of the same Box, so the later one
 * draws over the animation. Apart from its animation clocks the screen holds no state. peopleCount
 * decides whether the count line appears, and the button only forwards to onStartClick.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

@Composable
internal fun RegSuccessScreen(
    peopleCount: Int,
    onStartClick: () -> Unit
) {
    val backgroundColor = MambaTheme.colors.background.page
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The composition is loaded asynchronously from app assets by path. Until it loads, the
        // foreground column still shows over the plain page background.
        val composition by
        rememberLottieComposition(LottieCompositionSpec.Asset("lottie/wave_final_screen.lottie"))
        // IterateForever restarts progress after each pass, so the wave loops for as long as this
        // screen stays composed.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 1 and 3 split this column's height in a 1:3 ratio, so the animation fills
            // the lower three quarters and is scaled to full width.
            Spacer(modifier = Modifier.weight(1f))

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .weight(3f)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top and bottom system-bar spacers keep the logo and the button clear of the
            // status and navigation bars, while the background and the wave still draw behind
            // them.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            Spacer(modifier = Modifier.size(64.dp))

            BrandWideLogo(modifier = Modifier.align(Alignment.CenterHorizontally))

            Spacer(modifier = Modifier.size(32.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.catch_new_encounters_wave),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
                textAlign = TextAlign.Center
            )

            // The count line and its spacer appear only for a positive count. With zero or a
            // negative value, only the headline shows above the 82 dp gap.
            if (peopleCount > 0) {
                Spacer(modifier = Modifier.size(16.dp))

                val catchNewEncounters = stringResource(
                    R.string.number_of_people_are_waiting_for_you,
                    peopleCount
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = catchNewEncounters,
                    color = MambaTheme.colors.text.primary,
                    style = Typography.titleSmall,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.size(82.dp))

            // offsetY eases from 0 to 70 over 2500 ms, and then Reverse plays it back. One full
            // down-and-up bounce therefore takes 5000 ms and repeats indefinitely.
            val infiniteTransition = rememberInfiniteTransition(label = "jump_girl_animation")
            val offsetY by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 70f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2500, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "jump_girl_animation"
            )

            // This spacer's height follows offsetY and pushes the image 0 to 70 dp below the fixed
            // 82 dp gap. The weight(2f) spacer is the column's only weighted child and absorbs the
            // change, so the button stays put while space remains.
            Spacer(modifier = Modifier.size(offsetY.dp))
            Image(
                painter = painterResource(R.drawable.art_girl_jump_dance),
                contentDescription = "",
                modifier = Modifier
                    .size(74.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.weight(2f))

            primaryAccentButton(
                onClick = { onStartClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.to_begin)
            )

            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
