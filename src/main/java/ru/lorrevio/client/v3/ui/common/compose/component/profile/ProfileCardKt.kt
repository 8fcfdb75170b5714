/*
 * Draws a profile card: a scrollable profile list with overlays on top of it, namely a status
 * badge, the name, an optional communication-request block and a bottom row of chat, like and
 * super-like buttons. A single LazyListState drives all the overlays. Its first visible index and
 * scroll offset decide when the name slides up, when the badge appears, when the request block
 * hides, and which background frame and tint the buttons use. Every user action leaves as a
 * ProfileCardEvent through onEvent. A super-like click also starts a Lottie animation and a button
 * pulse in the card's coroutine scope.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.ui.common.compose.component.ExpandCollapseIfTooLong
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.component.badges.MessagesFilterBadge
import ru.lorrevio.client.v3.ui.common.compose.component.badges.Status
import ru.lorrevio.client.v3.ui.common.compose.component.badges.StatusStyle
import ru.lorrevio.client.v3.ui.common.compose.component.rememberExpandCollapseState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.interpolateColor
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import kotlin.math.roundToInt

/**
 * The item supplies the list content, name, age, status flags, ids and request text. The caller's
 * showCommunicationElements flag is combined with item.mainPhotoVotable before it reaches the
 * button row.
 */
@Composable
fun ProfileCard(
    modifier: Modifier = Modifier,
    showCommunicationElements: Boolean = true,
    item: ProfileCardItem,
    onEvent: (ProfileCardEvent) -> Unit
) {
    CardShapeView(
        modifier = modifier.withSemanticsTag("profile_card")
    ) {
        // Box children stack in order, so everything declared after ScrollableProfile is drawn
        // over the list.
        Box(modifier = Modifier) {
            val listState = rememberLazyListState()
            // Becomes true as soon as the list leaves its very top, either by a pixel of offset or
            // a later first item, and stays true until it returns exactly to the top.
            val isListScrolled by remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0
                }
            }
            // Stays null until the name is first measured with a known card height; after that it
            // is never reset while this composition lives.
            var nameOffsetPx by remember { mutableStateOf<Int?>(null) }
            // The Int.MAX_VALUE fallback keeps this false until nameOffsetPx is measured. For
            // example, with nameOffsetPx = 1120 the badge appears once the first item has scrolled
            // more than 1120 px, or at once when the second item becomes first.
            val isNameScrolledAway by remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex > 0 ||
                        listState.firstVisibleItemScrollOffset > (nameOffsetPx ?: Int.MAX_VALUE)
                }
            }

            // --- Анимации для кнопок ---
            val coroutineScope = rememberCoroutineScope()

            // Анимация для Lottie "superLike"
            val superLikeAnimatable = rememberLottieAnimatable()
            // Loaded asynchronously from the app assets, so the delegated value can change after
            // the first composition.
            val superLikeComposition by
                rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset("lottie/super-like-button.json")
                )
            // Starts at 1f (no scaling). SuperLikeButton reads the same instance inside
            // graphicsLayer, so the pulse changes only the layer and causes no recomposition.
            val superLikeButtonScale =
                remember {
                    androidx.compose.animation.core
                        .Animatable(1f)
                }

            // Runs the Lottie playback and the scale pulse as two parallel jobs in the card scope,
            // then waits for both. A caller awaiting it resumes only after the longer of the two
            // has finished.
            val startSuperLikeAnimation: suspend () -> Unit =
                {
                    val lottieJob =
                        coroutineScope.launch {
                            // With continueFromPreviousAnimate = false, each super-like restarts
                            // the animation from its beginning instead of resuming a half-played
                            // run.
                            superLikeAnimatable.animate(
                                superLikeComposition,
                                continueFromPreviousAnimate = false
                            )
                        }
                    val scaleJob =
                        coroutineScope.launch {
                            // The pulse grows to 1.2 in 150 ms and shrinks back to 1 in another
                            // 150 ms, about 300 ms in total.
                            superLikeButtonScale.animateTo(
                                1.2f,
                                animationSpec = tween(150)
                            )
                            superLikeButtonScale.animateTo(
                                1f,
                                animationSpec = tween(150)
                            )
                        }
                    lottieJob.join()
                    scaleJob.join()
                }
            // Declared first, so it lies underneath. It shares listState with the derived states
            // above, and that sharing is what links the overlays to scrolling.
            ScrollableProfile(
                components = item.anketaComponents,
                serviceType = item.userServiceType,
                onEvent = onEvent,
                state = listState
            )
            // The badge fades in only after the name has scrolled out of the card, so online and
            // verified status stay visible once the name is gone.
            AnimatedVisibility(visible = isNameScrolledAway) {
                Status(
                    style = StatusStyle.BADGE,
                    online = item.online,
                    verified = item.verified,
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 12.dp)
                            .align(Alignment.TopStart)
                )
            }
            // Top-end button with an unbounded ripple; it sends the user id as a MoreClick event.
            WrapContentImageButton(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 18.dp, end = 24.dp)
                        .withSemanticsTag("profile_card_more_button"),
                indication = ripple(bounded = false, radius = 24.dp),
                onClick = {
                    onEvent(
                        ProfileCardEvent.MoreClick(item.userId)
                    )
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_more_24dp),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = Color.White
                )
            }
            // Holds the name, request block and buttons pinned to the card's bottom; its height is
            // what spaceBelowName is measured against.
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                // Height in px of whatever the column holds under the name, written by the name's
                // position callback.
                var spaceBelowName by remember { mutableIntStateOf(0) }
                // Converted per density; at density 2.0 this gives 72 px.
                val nameCollapseThresholdPx = with(LocalDensity.current) { 36.dp.roundToPx() }

                // Имя уезжает вверх вместе с прокруткой списка
                val nameOverlayOffset by remember {
                    // The name holds still until the scroll uses up the room below it minus the
                    // threshold, then moves up pixel for pixel. Example: spaceBelowName 200,
                    // threshold 72: scroll 100 gives 28, coerced to 0; scroll 150 gives -22, so
                    // the name rises 22 px.
                    derivedStateOf {
                        if (listState.firstVisibleItemIndex == 0) {
                            val rawOffset =
                                -listState.firstVisibleItemScrollOffset +
                                    spaceBelowName -
                                    nameCollapseThresholdPx
                            IntOffset(0, rawOffset.coerceAtMost(0))
                        } else {
                            IntOffset.Zero
                        }
                    }
                }
                // A separate derived state, so this column recomposes only when the index crosses
                // 0, not on every scroll pixel.
                val isFirstItemVisible by remember {
                    derivedStateOf { listState.firstVisibleItemIndex == 0 }
                }
                // Once any later item is first, the name is removed from composition, and its
                // position callback stops updating spaceBelowName.
                if (isFirstItemVisible) {
                    // The position callback sits before padding and offset in the chain, so the
                    // measured position leaves out the slide offset. As a result, spaceBelowName
                    // does not feed back on the slide.
                    NameProfile(
                        Modifier
                            .onGloballyPositioned { coordinates ->
                                val nameTopPosition = coordinates.positionInParent().y.roundToInt()
                                val nameHeight = coordinates.size.height

                                // Without a parent layout, nothing is measured and both remembered
                                // values keep their previous contents.
                                val parentCoordinates = coordinates.parentLayoutCoordinates
                                if (parentCoordinates != null) {
                                    val parentHeight = parentCoordinates.size.height
                                    // The layout two levels up is taken as the card height; 0 when
                                    // it cannot be reached, and the guard below then skips it.
                                    val cardHeight =
                                        coordinates.parentLayoutCoordinates
                                            ?.parentLayoutCoordinates
                                            ?.size
                                            ?.height ?: 0

                                    // Место под именем внутри колонки
                                    spaceBelowName = parentHeight - nameTopPosition - nameHeight

                                    // Written only once. For example, a 1200 px card and an 80 px
                                    // name give 1120, the scroll offset past which
                                    // isNameScrolledAway turns true.
                                    if (nameOffsetPx == null && cardHeight > 0) {
                                        nameOffsetPx = cardHeight - nameHeight
                                    }
                                }
                            }.padding(horizontal = 24.dp)
                            .offset { nameOverlayOffset },
                        item.name,
                        item.age,
                        item.verified,
                        item.online,
                        MambaTheme.colors.foreground.colorDefault,
                        NameProfileStyle.NORMAL1
                    )
                }
                // The whole request block collapses as soon as the list moves at all and returns
                // only at the exact top.
                AnimatedVisibility(visible = !isListScrolled) {
                    Column {
                        // With no request text, nothing in this column is composed, so the name
                        // sits directly above the buttons.
                        item.requestForCommunication?.let { requestText ->
                            Spacer(modifier = Modifier.height(12.dp))
                            // Remembered inside the let, so the expanded flag is kept across
                            // recompositions while the request text stays present.
                            val expandCollapseState = rememberExpandCollapseState()
                            // The whole block, badge included, is one click target sending the
                            // full item.
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            onEvent(
                                                ProfileCardEvent.CommunicationRequestClick(item)
                                            )
                                        }
                            ) {
                                MessagesFilterBadge(modifier = Modifier.padding(horizontal = 12.dp))
                                Spacer(modifier = Modifier.height(8.dp))
                                // Content taller than 54.dp sets tooLong on the shared state, and
                                // that flag drives both the text's own click and the expand link
                                // below.
                                ExpandCollapseIfTooLong(
                                    maxHeight = 54.dp,
                                    state = expandCollapseState
                                ) {
                                    // Пока текст свёрнут, клик по нему не обрабатывается
                                    val textModifier =
                                        Modifier.padding(horizontal = 24.dp).let {
                                            // Collapsed long text keeps the modifier unchanged.
                                            // Short or expanded text gets its own click without
                                            // ripple, sending the same event as the surrounding
                                            // block.
                                            if (expandCollapseState.tooLong && !expandCollapseState.expanded) {
                                                it
                                            } else {
                                                it.clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null
                                                ) {
                                                    onEvent(ProfileCardEvent.CommunicationRequestClick(item))
                                                }
                                            }
                                        }
                                    Text(
                                        text = requestText,
                                        modifier = textModifier,
                                        color = MambaTheme.colors.foreground.soft,
                                        overflow = TextOverflow.Ellipsis,
                                        style = Typography.textMedium
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // Кнопка "Развернуть" если текст переполнен и еще не развернут
                            if (expandCollapseState.tooLong && !expandCollapseState.expanded) {
                                // Shown only while the text is collapsed, so the toggle in
                                // practice only expands it; once expanded the link disappears and
                                // nothing offered here collapses it again.
                                Text(
                                    text = "Развернуть",
                                    color = MambaTheme.colors.accentPrimary.default,
                                    style = Typography.textMedium,
                                    modifier =
                                        Modifier
                                            .padding(horizontal = 24.dp)
                                            .clickable {
                                                expandCollapseState.expanded = !expandCollapseState.expanded
                                            }
                                )
                            }
                            // Bottom gap before the button row, present only when request text
                            // exists.
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                }
                // Int.MAX_VALUE stands for "scrolled far away" once the first item is gone.
                // ButtonRow then clamps it to its last frames and maximum tint fraction.
                val scrollOffset by remember {
                    derivedStateOf {
                        if (listState.firstVisibleItemIndex == 0) {
                            listState.firstVisibleItemScrollOffset
                        } else {
                            Int.MAX_VALUE
                        }
                    }
                }
                // The like button and the framed chat button show only when the card parameter allows
                // them and the main photo can be voted for.
                ButtonRow(
                    photoId = item.photoId,
                    userId = item.userId,
                    hasLiked = item.mainPhotoLiked,
                    showCommunicationElements = showCommunicationElements && item.mainPhotoVotable,
                    rowHeight = scrollOffset,
                    superLikeButtonScale = superLikeButtonScale,
                    eventsListener = { event ->
                        playSuperLikeAnimationIfNeeded(event, coroutineScope, startSuperLikeAnimation, onEvent)
                    }
                )
            }
            SuperLikeAnimation(
                modifier = Modifier.align(Alignment.BottomEnd),
                lottieAnimatable = superLikeAnimatable
            )
        }
    }
}

/**
 * Forwards every event to onEvent. A SuperLikeClick additionally launches the animation in a new
 * coroutine, so the event goes out right away, without waiting the roughly 300 ms the animation
 * takes.
 */
private fun playSuperLikeAnimationIfNeeded(
    event: ProfileCardEvent,
    coroutineScope: CoroutineScope,
    startSuperLikeAnimation: suspend () -> Unit,
    onEvent: (ProfileCardEvent) -> Unit
) {
    if (event is ProfileCardEvent.SuperLikeClick) {
        coroutineScope.launch { startSuperLikeAnimation() }
        onEvent(event)
        return
    }
    onEvent(event)
}

/**
 * Draws the super-like Lottie at the card's bottom-end over the buttons. It shows nothing until
 * its composition is set and played by the animate call in ProfileCard.
 */
@Composable
private fun SuperLikeAnimation(
    modifier: Modifier = Modifier,
    lottieAnimatable: LottieAnimatable
) {
    // Progress is passed as a lambda, so each frame reads the current value while drawing rather
    // than recomposing this function.
    LottieAnimation(
        lottieAnimatable.composition,
        { lottieAnimatable.progress },
        modifier =
            modifier
                .size(101.dp)
                .padding(
                    end = 2.dp,
                    bottom = 3.dp
                ),
        contentScale = ContentScale.FillHeight
    )
}

/**
 * Super-like icon whose scale follows the shared Animatable; a click sends the user id together
 * with the possibly null photo id.
 */
@Composable
private fun SuperLikeButton(
    modifier: Modifier = Modifier,
    userId: Long,
    photoId: Long?,
    superLikeButtonScale: Animatable<Float, AnimationVector1D>,
    eventsListener: (ProfileCardEvent) -> Unit
) {
    WrapContentImageButton(
        modifier =
            modifier.graphicsLayer {
                // Both axes read the same value, so the icon scales evenly around the layer's
                // default centre pivot.
                scaleX = superLikeButtonScale.value
                scaleY = superLikeButtonScale.value
            },
        indication = ripple(bounded = false, radius = 32.dp),
        onClick = { eventsListener(ProfileCardEvent.SuperLikeClick(userId, photoId)) }
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_encounters_super_like),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Chat button with optional painters drawn behind the icon at the button's full size. The
 * interaction source is shared with the ripple, so the pressed state tracks touches on this
 * button.
 */
@Composable
private fun ChatButton(
    modifier: Modifier = Modifier,
    tint: Color,
    foregroundPainter: Painter?,
    backgroundPainter: Painter?,
    userId: Long,
    eventsListener: (ProfileCardEvent) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    WrapContentImageButton(
        modifier =
            modifier
                .size(72.dp)
                .drawBehind {
                    // The background is painted first and the foreground over it; a null painter
                    // is simply skipped, leaving the area empty.
                    backgroundPainter?.let { with(it) { draw(size) } }
                    foregroundPainter?.let { with(it) { draw(size) } }
                },
        interactionSource = interactionSource,
        indication = ripple(bounded = false, radius = 26.dp),
        onClick = { eventsListener(ProfileCardEvent.OpenChatClick(userId)) }
    ) {
        // Pressing switches the icon to the theme's pressed accent; otherwise it takes the
        // scroll-driven tint passed in.
        Icon(
            painter = painterResource(id = R.drawable.ic_encounters_chat),
            contentDescription = null,
            tint = if (isPressed) MambaTheme.colors.accentPrimary.press else tint
        )
    }
}

/**
 * Like button that sends LikeClick for the given photo. With a null photo id the tap still shows a
 * ripple but sends nothing.
 */
@Composable
private fun LikeButton(
    modifier: Modifier = Modifier,
    tint: Color,
    photoId: Long?,
    isActive: Boolean,
    eventsListener: (ProfileCardEvent) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Keeps the latest tint readable through a stable delegate while scrolling changes it on every
    // frame.
    val currentTint by rememberUpdatedState(tint)
    WrapContentImageButton(
        modifier = modifier.size(52.dp),
        interactionSource = interactionSource,
        indication = ripple(bounded = false, radius = 26.dp),
        onClick = {
            if (photoId != null) {
                eventsListener(ProfileCardEvent.LikeClick(photoId))
            }
        }
    ) {
        // The given tint is used only while the photo is not yet liked and not pressed; the liked
        // or pressed state uses the pressed accent.
        Icon(
            painter = painterResource(id = R.drawable.ic_encounters_like),
            contentDescription = null,
            tint = if (isActive && !isPressed) currentTint else MambaTheme.colors.accentPrimary.press
        )
    }
}

/**
 * Bottom button row whose background frames and tint follow rowHeight, the scroll offset of the
 * first item. With showCommunicationElements, a chat button sits at the start and the like button
 * inside the large frame; without it, a plain chat button takes the like button's place.
 */
@Composable
private fun ButtonRow(
    modifier: Modifier = Modifier,
    photoId: Long?,
    userId: Long,
    hasLiked: Boolean,
    showCommunicationElements: Boolean,
    rowHeight: Int,
    superLikeButtonScale: Animatable<Float, AnimationVector1D>,
    eventsListener: (ProfileCardEvent) -> Unit
) {
    // Кадры фона кнопок выбираются по величине прокрутки
    val scrollDp = rowHeight / LocalDensity.current.density
    // One frame step per 2.8 dp of scroll. For example, at density 2.0 a rowHeight of 56 px gives
    // 28 dp and progress 10.
    val frameProgress = scrollDp / 2.8f
    // rowHeight is never negative, so both indices lie in 0..30 and 0..21; Int.MAX_VALUE lands on
    // the top index.
    val largeFrameIndex = frameProgress.coerceAtMost(30f).roundToInt()
    val chatFrameIndex = frameProgress.coerceAtMost(21f).roundToInt()
    // The fraction grows with scroll: 28 dp gives 0.35, and 80 dp or more gives 1 or above.
    val buttonColor =
        MambaTheme.colors.foreground.colorDefault.interpolateColor(
            MambaTheme.colors.background.page,
            scrollDp / 80f
        )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // The start-side chat button exists only in this mode; its framed background needs
        // painters for the current scroll.
        if (showCommunicationElements) {
            // At zero scroll both painters are null, so the button shows its bare icon over the
            // profile until the user scrolls.
            ChatButton(
                modifier =
                    Modifier
                        .padding(start = 2.dp, bottom = 16.dp)
                        .align(Alignment.Bottom)
                        .withSemanticsTag("profile_card_chat_button"),
                tint = buttonColor,
                foregroundPainter = painterResource(chatAnimationFrames[chatFrameIndex]).takeIf { scrollDp > 0f },
                backgroundPainter = painterResource(chatShadowAnimationFrames[chatFrameIndex]).takeIf { scrollDp > 0f },
                userId = userId,
                eventsListener = eventsListener
            )
        }
        // Weight 1 pushes the framed box to the end side, whether or not the chat button is
        // present.
        Spacer(modifier = Modifier.weight(1f))
        // Like the chat frames, these are null at zero scroll, so the large box paints no
        // background at the list's top.
        val largeFrontPainter = painterResource(blockAnimationFrames[largeFrameIndex]).takeIf { scrollDp > 0f }
        val largeBackPainter = painterResource(blockShadowAnimationFrames[largeFrameIndex]).takeIf { scrollDp > 0f }
        // Fixed 172 x 100 dp area that the frame painters fill completely; the button row is
        // centred inside it.
        Box(
            modifier =
                Modifier
                    .padding(2.dp)
                    .size(172.dp, 100.dp)
                    .drawBehind {
                        // Для RTL фон отражается по горизонтали
                        scale(scaleX = if (isRtl) -1f else 1f, scaleY = 1f) {
                            // The scale pivots on the draw area's centre, so mirroring flips the
                            // frame in place rather than moving it off the box.
                            largeBackPainter?.let { with(it) { draw(size) } }
                            largeFrontPainter?.let { with(it) { draw(size) } }
                        }
                    }
        ) {
            Row(
                modifier =
                    Modifier
                        .height(80.dp)
                        .align(Alignment.Center)
            ) {
                Spacer(modifier = Modifier.width(6.dp))
                if (showCommunicationElements) {
                    // isActive is the negation of hasLiked, so an already-liked photo shows the
                    // pressed accent color.
                    LikeButton(
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .withSemanticsTag("profile_card_like_button"),
                        tint = buttonColor,
                        photoId = photoId,
                        isActive = !hasLiked,
                        eventsListener = eventsListener
                    )
                } else {
                    // This variant passes null painters, so it never draws a frame and only the
                    // tint follows the scroll.
                    ChatButton(
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .size(56.dp)
                                .withSemanticsTag("profile_card_chat_button"),
                        tint = buttonColor,
                        foregroundPainter = null,
                        backgroundPainter = null,
                        userId = userId,
                        eventsListener = eventsListener
                    )
                }
                Spacer(modifier = Modifier.width(22.dp))
                // Shown in both modes; its scale is the Animatable that the super-like pulse in
                // ProfileCard animates.
                SuperLikeButton(
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .withSemanticsTag("profile_card_super_like_button"),
                    userId = userId,
                    photoId = photoId,
                    superLikeButtonScale = superLikeButtonScale,
                    eventsListener = eventsListener
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
