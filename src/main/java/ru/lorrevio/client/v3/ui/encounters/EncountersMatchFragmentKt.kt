/*
 * Draws the full-screen mutual-match screen with Compose: a Lottie animation that plays once
 * behind everything, a pink gradient rising from the bottom, two tilted, overlapping photos cut to
 * custom shapes, a heading, and two stacked buttons. All data comes in through parameters and both
 * clicks go back out through lambdas, so the screen holds no state of its own except the
 * remembered photo value objects.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@file:JvmName("EncountersMatchFragmentKt")

package ru.lorrevio.client.v3.ui.encounters

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.FaceCenterImage
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryWhiteButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.encounters.widget.shapes.MatchShape1
import ru.lorrevio.client.v3.ui.encounters.widget.shapes.MatchShape2

/**
 * The photo URLs are optional and the message is a string resource id. The only other parameters
 * are the two click lambdas: the primary button calls the chat one and the secondary button calls
 * the not-now one.
 */
@Composable
fun EncountersMatchScreen(
    firstPhotoUrl: String? = null,
    secondPhotoUrl: String? = null,
    @StringRes messageRes: Int,
    onChatClick: () -> Unit,
    onNotNowClick: () -> Unit
) {

    // Children of this Box draw in order, so the animation is at the back, the gradient covers it,
    // and the content layer sits on top.
    Box(
        modifier = Modifier
    ) {
        //background
        val lottieComposition by rememberLottieComposition(
            LottieCompositionSpec.Asset(
                "lottie/mutualLikeAnimation.json"
            )
        )

        // While the asset is still loading the composition is null, so nothing is drawn until it
        // is ready. With one iteration it stops on its last frame. Crop scaling fills the screen
        // without letterboxing.
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier.fillMaxSize(),
            iterations = 1,
            contentScale = ContentScale.Crop
        )
        // The gradient keeps the same RGB and goes from alpha 00 at its top to FF at the bottom of
        // its 380dp band, so the white text and buttons have a solid backdrop behind them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(380.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x00E28CF4),
                            Color(0xFFE28CF4)
                        )
                    )
                )
        )

        // Only this content layer is inset below the status bar. The animation and gradient above
        // still extend under the system bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The photo frame has weight 1, so it takes whatever height the heading, spacers and
            // buttons leave. On short screens the photos shrink and the buttons stay in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                //photo frame
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The frame is square and centred, as wide as the row allows up to the
                    // dimension resource. For example, a 300dp frame makes each photo 156dp wide
                    // (0.52 × 300) and 208dp tall (156 / 0.75).
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .widthIn(0.dp, dimensionResource(R.dimen.match_screen_photos_size))
                            .aspectRatio(1f)
                    ) {

                        // The value object is rebuilt only when the URL changes, not on every
                        // recomposition. A null URL gives a null value, which is passed to the
                        // image unchanged.
                        val photo1 = remember(firstPhotoUrl) {
                            firstPhotoUrl?.let {
                                // Both photos use id 0, and the two trailing arguments are left
                                // null.
                                PhotoWithCenterVO(
                                    photoId = 0L,
                                    photoUrl = it,
                                    null,
                                    null
                                )
                            }
                        }

                        // The first photo is pinned to the top-right corner and nudged left and
                        // down. Clip comes after rotate, so the 7-degree tilt applies to the
                        // shaped outline as well as the image.
                        FaceCenterImage(
                            modifier = Modifier
                                .fillMaxWidth(0.52f)
                                .offset(
                                    x = -12.dp,
                                    y = 8.dp
                                )
                                .rotate(7f)
                                .clip(MatchShape1)
                                .aspectRatio(0.75f)
                                .align(Alignment.TopEnd),
                            vo = photo1
                        )


                        val photo2 = remember(secondPhotoUrl) {
                            secondPhotoUrl?.let {
                                PhotoWithCenterVO(
                                    photoId = 0L,
                                    photoUrl = it,
                                    null,
                                    null
                                )
                            }
                        }

                        // The second photo sits at the bottom-left. zIndex 1 draws it over the
                        // first photo wherever they overlap, and it tilts the other way by 10
                        // degrees.
                        FaceCenterImage(
                            modifier = Modifier
                                .fillMaxWidth(0.52f)
                                .offset(x = 22.dp, y = (-18).dp)
                                .zIndex(1f)
                                .rotate(-10f)
                                .clip(MatchShape2)
                                .aspectRatio(0.75f)
                                .align(Alignment.BottomStart),
                            vo = photo2
                        )
                    }
                }

                //title
                Text(
                    text = stringResource(id = messageRes),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp),
                    color = Color(0xFFFDF3EF),
                    textAlign = TextAlign.Center,
                    style = Typography.heading
                )

                // This fixed gap separates the heading from the button group.
                Spacer(Modifier.height(38.dp))

                //buttons
                val buttonSize = ComponentSize.LARGE

                // The main action is passed positionally as onChatClick and shares one size with
                // the secondary button so the two match in height.
                PrimaryWhiteButton(
                    onChatClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .withSemanticsTag("send_reply_button"),
                    size = buttonSize,
                    text = stringResource(R.string.encounters_match_chat_button),
                    icon = R.drawable.ic_encounters_chat
                )

                // This 12dp gap is the only space between the two buttons.
                Spacer(Modifier.height(12.dp))

                // The navigation-bar inset is on this last element only, which keeps the bottom
                // button clear of the system navigation while everything above it stays in the
                // column flow.
                SecondaryButton(
                    text = stringResource(R.string.encounters_tips_action_not_now),
                    size = buttonSize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .withSemanticsTag("not_now_button")
                        .navigationBarsPadding(),
                    colors = SecondaryButtonColors.accent(),
                    onClick = onNotNowClick
                )
            }
        }
    }

}
