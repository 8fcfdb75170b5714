/*
 * Renders the empty screen of the account events list: a ListInfo with a title and description,
 * whose illustration is three 320 dp layers stacked in one Box and clipped by AnimationShape. The
 * state's isMale picks the Lottie asset in the first layer and decides whether the third layer is
 * drawn. Its photoUrl fills two heart-shaped photos in the second layer. The second layer slides
 * from an offset to its resting place once it enters composition. Layers draw in call order, so
 * later ones cover earlier ones.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWave
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.event.shapes.AnimationShape
import ru.lorrevio.client.v3.ui.event.shapes.HeartShape

/**
 * Only one event reaches onEvent, FeaturePhotoClicked, and it comes from ListInfo's primary click
 * callback.
 */
@Composable
internal fun EventsEmptyState(
    modifier: Modifier = Modifier,
    state: AccountEventsViewState.Empty,
    onEvent: (AccountEventsEvent) -> Unit,
) {
    // The primary button is not shown on this state, so no primary text is passed.
    ListInfo(
        modifier = modifier,
        isCompact = false,
        title = stringResource(R.string.events_empty_title),
        description = stringResource(R.string.events_empty_description),
        onPrimaryClick = {
            onEvent(AccountEventsEvent.FeaturePhotoClicked)
        },
        content = {
            val layersModifier = Modifier
                .offset(
                    x = (-60).dp,
                    y = (-36).dp,
                )
                .size(320.dp)
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
            ) {
                // The clip comes before the size, so the shape spans the 200 x 251 dp bounds and
                // any part of the 320 dp layers outside it is cut off.
                Box(
                    modifier = Modifier
                        .clip(
                            shape = AnimationShape(),
                        )
                        .size(
                            width = 200.dp,
                            height = 251.dp,
                        ),
                ) {
                    // requiredSize keeps this box at 320 dp inside a 200 x 251 dp parent. Because
                    // the layout direction is forced to Ltr above, the positive x offset is not
                    // mirrored in right-to-left locales.
                    Box(
                        modifier = Modifier
                            .offset(
                                x = 60.dp,
                                y = 36.dp,
                            )
                            .requiredSize(
                                size = 320.dp,
                            ),
                    ) {
                        // Each layer gets the same layersModifier. Its (-60, -36) dp offset is the
                        // opposite of this box's (60, 36) dp offset, so all three layers share one
                        // 320 dp frame.
                        FirstLayer(
                            modifier = layersModifier,
                            state = state,
                        )
                        // Drawn after the first layer, so it covers the Lottie animation where
                        // they overlap.
                        SecondLayer(
                            modifier = layersModifier,
                            state = state,
                        )
                        ThirdLayer(
                            modifier = layersModifier,
                            state = state,
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun FirstLayer(
    modifier: Modifier = Modifier,
    state: AccountEventsViewState.Empty,
) {
    // When isMale is true the events_woman asset loads, and otherwise events_man.
    // composition.value stays null until the asset is parsed.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            assetName = if (state.isMale) {
                "lottie/events_woman.lottie"
            } else {
                "lottie/events_man.lottie"
            }
        )
    )

    // iterations = 1 plays the animation a single time. Crop scales it to fill the frame with its
    // aspect ratio kept and cuts off the overflow.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = 1,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun HeartPhoto(modifier: Modifier = Modifier, photoUrl: String?) {
    // Both branches use this 113 dp heart-clipped modifier, so a null photoUrl still leaves a
    // heart of the same size, filled with the page background color.
    val heartModifier = modifier
        .size(113.dp)
        .clip(HeartShape())

    if (photoUrl == null) {
        Box(
            modifier = heartModifier.background(
                color = MambaTheme.colors.background.page,
            ),
        )
    } else {
        PhotoWave(
            modifier = heartModifier,
            vo = remember(photoUrl) {
                // Keyed on photoUrl, so this value is rebuilt only when the URL changes. photoId
                // is 0 and both face percents are null.
                PhotoWithCenterVO(
                    photoId = 0,
                    photoUrl = photoUrl,
                    faceXPercent = null,
                    faceYPercent = null,
                )
            },
            service = UserServiceType.EVENTS,
        )
    }
}

@Composable
private fun SecondLayer(
    modifier: Modifier = Modifier,
    state: AccountEventsViewState.Empty,
) {
    // Offsets are plain floats read as dp at placement. remember keeps animation progress across
    // recompositions. The start (-110, 264) puts the layer 110 dp left of and 264 dp below its
    // resting place.
    val offsetX = remember {
        Animatable(-110f)
    }
    val offsetY = remember {
        Animatable(264f)
    }
    // The lambda offset reads the Animatable values during placement, so each frame moves the box
    // without recomposing it. For example, 264f becomes 264.dp.roundToPx(), which is 792 px at
    // density 3.
    Box(
        modifier = modifier
            .offset {
                IntOffset(
                    x = offsetX.value.dp
                        .roundToPx(),
                    y = offsetY.value.dp
                        .roundToPx(),
                )
            },
    ) {
        // The same photoUrl fills both hearts, placed at (5, 65) dp and (140, 101) dp inside the
        // layer.
        HeartPhoto(
            modifier = Modifier
                .offset(
                    x = 5.dp,
                    y = 65.dp,
                ),
            photoUrl = state.photoUrl,
        )
        HeartPhoto(
            modifier = Modifier
                .offset(
                    x = 140.dp,
                    y = 101.dp,
                ),
            photoUrl = state.photoUrl,
        )
        // Drawn after the hearts, so this image lies over them.
        Image(
            modifier = Modifier
                .size(320.dp),
            painter = painterResource(R.drawable.events_empty_2),
            contentDescription = null,
        )
    }

    val coroutineScope = rememberCoroutineScope()
    // Key Unit runs the block once per entry into composition. Each animateTo gets its own
    // coroutine, so X and Y move together instead of one after the other.
    LaunchedEffect(
        key1 = Unit,
    ) {
        coroutineScope.launch {
            // Both tweens wait 1000 ms and then run for 700 ms, so the layer reaches (0, 0) about
            // 1.7 s after it appears.
            offsetX.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    delayMillis = 1000,
                    durationMillis = 700,
                ),
            )
        }

        coroutineScope.launch {
            offsetY.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    delayMillis = 1000,
                    durationMillis = 700,
                ),

            )
        }
    }
}

@Composable
private fun ThirdLayer(
    modifier: Modifier = Modifier,
    state: AccountEventsViewState.Empty,
) {
    // The third layer is drawn only when state.isMale is true. Otherwise this layer shows nothing.
    if (state.isMale) {
        Image(
            modifier = modifier,
            painter = painterResource(R.drawable.events_empty_3),
            contentDescription = null,
        )
    }
}
