/*
 * Renders the encounters card stack for a loaded data state, with overlays on top for refreshing,
 * for blocking taps during a swipe, for an outward reveal animation and for a like animation.
 * EncountersDataState exits early on an empty card list, builds the screen-sized ComposeWindow and
 * hands everything to EncountersBoxWithConstraints. That function provides the window to
 * EncountersCardStack and draws the overlays after it. EncountersCardStack picks the allowed swipe
 * directions from the first visible card, turns swipes into SwipeLeft or SwipeRight events, and
 * fills the stack through buildCardStackItems, which maps each card item type to its composable.
 * While the lifecycle is resumed, the outward offset and the like animation are reset to their
 * start.
 */
package ru.lorrevio.client.v3.ui.encounters.states

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.resetToBeginning
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.mvp.encounters.LoadingStatus
import ru.lorrevio.client.v3.mvp.encounters.toEncountersEvent
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStack
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackScope
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.itemsIndexed
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.ComposeWindow
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.LocalComposeWindow
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.BirdLoader
import ru.lorrevio.client.v3.ui.common.compose.utils.asOverlay
import ru.lorrevio.client.v3.ui.encounters.adapter.item.AdCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.GeoBlockCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.InlineNoticeCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.encounters.cards.AdCard
import ru.lorrevio.client.v3.ui.encounters.cards.AnimationBackground
import ru.lorrevio.client.v3.ui.encounters.cards.GeoBlockCard
import ru.lorrevio.client.v3.ui.encounters.cards.ListInfoCard
import ru.lorrevio.client.v3.ui.encounters.cards.NoticeCard
import ru.lorrevio.client.v3.ui.encounters.cards.PhotoCard
import ru.lorrevio.client.v3.ui.encounters.widget.createAnimationPath
import kotlin.math.abs

/**
 * Reads the State's current value during composition, so the composable that calls it recomposes
 * when the value changes.
 */
private fun isBooleanStateTrue(isInvisible: State<Boolean>) = isInvisible.value

/**
 * Called from inside the progress lambda, so the Lottie progress is read when the animation draws
 * rather than when it is composed.
 */
private fun getLottieProgress(data: EncountersViewState.Data) =
    data.likeAnimation.progress

@Suppress("SuspiciousIndentation")
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun EncountersDataState(
    lazyCardState: LazyCardStackState,
    parentHeight: Int,
    parentWidth: Int,
    state: EncountersViewState.Data,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
    onEvent: (EncountersEvent) -> Unit,
) {
    val config = LocalConfiguration.current
    // Window size in dp from the current configuration, provided to the card stack subtree through
    // LocalComposeWindow further down.
    val cs = ComposeWindow(config.screenWidthDp, config.screenHeightDp)

    // With no cards nothing is drawn, and the lifecycle effect below is not launched either,
    // because the return comes before it.
    if (state.cards.isEmpty()) {
        return
    }

    // Draggable cards may only be swiped horizontally; the empty set below is used when the top
    // card is not draggable, which locks it in place.
    val directions = setOf(SwipeDirection.Left, SwipeDirection.Right)

    val nonDraggableDirections = emptySet<SwipeDirection>()

    val density = LocalDensity.current

    // BoxWithConstraints supplies the constraints used for the card width and the scope needed to
    // centre the like animation.
    BoxWithConstraints {
        EncountersBoxWithConstraints(
            cs,
            state,
            lazyCardState,
            density,
            directions,
            nonDraggableDirections,
            onEvent,
            parentHeight,
            parentWidth,
            adsNativeUiFactory,
            navigationStartPoint,
            uniNoticeUrlInteractor,
            noticeActionExecutorFactory,
            this
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so it starts once when this enters composition; repeatOnLifecycle reruns the
    // block each time the lifecycle reaches RESUMED, so coming back to the screen clears a
    // half-finished outward animation and rewinds the like animation.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            state.outwardAnimationOffset.snapTo(0f)
            state.likeAnimation.resetToBeginning()
        }
    }
}

@Composable
private fun EncountersBoxWithConstraints(
    cs: ComposeWindow,
    data: EncountersViewState.Data,
    lazyCardState: LazyCardStackState,
    density: Density,
    directions: Set<SwipeDirection>,
    nonDraggableDirections: Set<SwipeDirection>,
    onEvent: (EncountersEvent) -> Unit,
    parentHeight: Int,
    parentWidth: Int,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
    boxWithConstraintsScope: BoxWithConstraintsScope,
) {
    // Max constraint width converted from pixels to dp, recomputed only when the constraints
    // change; for example 1080 px at density 3 gives 360 dp, which becomes each card's width.
    val maxWidth = remember(boxWithConstraintsScope.constraints) {
        with(density) {
            boxWithConstraintsScope.constraints.maxWidth.toDp()
        }
    }

    // The window is provided only to the card stack subtree; the overlays drawn after it are
    // outside the provider.
    CompositionLocalProvider(LocalComposeWindow provides cs) {
        EncountersCardStack(
            data,
            lazyCardState,
            directions,
            nonDraggableDirections,
            onEvent,
            parentHeight,
            parentWidth,
            maxWidth,
            adsNativeUiFactory,
            navigationStartPoint,
            uniNoticeUrlInteractor,
            noticeActionExecutorFactory,
        )
    }

    // While refreshing, a full-size transparent box with a no-op click handler is drawn on top
    // together with the loader, so taps do not reach the cards underneath.
    if (data.loadingStatus == LoadingStatus.REFRESHING) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = {},
                ),
        ) { BirdLoader() }
    }
    // The same kind of transparent, click-consuming layer is shown for the whole swipe, so cards
    // cannot be tapped while one is in motion.
    if (lazyCardState.isSwiping) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    enabled = lazyCardState.isSwiping,
                    onClick = {},
                ),
        ) {
        }
    }

    // Read here because the theme accessor is composable and cannot be called inside drawBehind.
    val backgroundColor = MambaTheme.colors.background.page
    Box(
        modifier = Modifier
            .fillMaxSize()
            .asOverlay()
            .drawBehind {
                // Nothing is drawn while the offset is zero; otherwise a path built from the box
                // size and the current offset is filled with the page background colour.
                if (data.outwardAnimationOffset.value != 0f) {
                    drawPath(
                        path = createAnimationPath(
                            size = size,
                            offset = data.outwardAnimationOffset.value,
                            outward = true,
                        ),
                        color = backgroundColor,
                    )
                }
            }
    )

    // The like animation is centred over the stack at a fixed 200 by 300 dp, with zIndex 4 to
    // place it above its siblings.
    LottieAnimation(
        composition = data.likeAnimation.composition,
        progress = { getLottieProgress(data) },
        modifier = with(boxWithConstraintsScope) {
            // align is only available inside a box scope, so the BoxWithConstraintsScope passed in
            // is used as the explicit receiver.
            Modifier.align(Alignment.Center)
        }
            .size(200.dp, 300.dp)
            .zIndex(4f)
            .asOverlay()
    )
}

@Composable
private fun EncountersCardStack(
    data: EncountersViewState.Data,
    lazyCardState: LazyCardStackState,
    directions: Set<SwipeDirection>,
    nonDraggableDirections: Set<SwipeDirection>,
    onEvent: (EncountersEvent) -> Unit,
    parentHeight: Int,
    parentWidth: Int,
    maxWidth: Dp,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
) {
    // getOrNull gives null when the first visible index is past the last card, for example on the
    // trailing extra item; in that case no swipe direction is allowed.
    val firstCard =
        data.cards.getOrNull(lazyCardState.firstVisibleItemIndex)
    LazyCardStack(
        modifier = Modifier,
        allowedDirections = if (firstCard != null && firstCard.isDraggable) directions else nonDraggableDirections,
        state = lazyCardState,
        onSwipedItem = { index, swipeDirection -> dispatchSwipeEvent(onEvent, index, swipeDirection) },
    ) {
        buildCardStackItems(
            data,
            maxWidth,
            lazyCardState,
            onEvent,
            adsNativeUiFactory,
            navigationStartPoint,
            uniNoticeUrlInteractor,
            noticeActionExecutorFactory,
            this
        )
    }
}

/**
 * Converts a swipe into an event that carries the swiped item's index; any direction other than
 * Left or Right is ignored.
 */
private fun dispatchSwipeEvent(
    onEvent: (EncountersEvent) -> Unit, index: Int, direction: SwipeDirection,
) {
    when (direction) {
        SwipeDirection.Left -> onEvent(EncountersEvent.SwipeLeft(index))
        SwipeDirection.Right -> onEvent(EncountersEvent.SwipeRight(index))
        else -> {}
    }
}

/**
 * Adds one stack item per card, keyed by uuid so that Compose state stays with a card rather than
 * its position, then possibly one trailing extra item.
 */
private fun buildCardStackItems(
    data: EncountersViewState.Data,
    maxWidth: Dp,
    lazyCardState: LazyCardStackState,
    onEvent: (EncountersEvent) -> Unit,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
    scope: LazyCardStackScope,
) {
    val cardsList = data.cards

    scope.itemsIndexed(
        cardsList,
        key = { _, it -> it.uuid },
    ) { index, explicitItem ->
        // Reads the swiper offset, but never reports the card as invisible
        val isCurrentItemInvisible = remember {
            derivedStateOf {
                if (index > lazyCardState.firstVisibleItemIndex
                    && abs(lazyCardState.swiperOffset.x) < 1f
                ) {
                    abs(lazyCardState.swiperOffset.y)
                }
                false
            }
        }
        // Every card gets the measured max width; all card types except the notice card add 12 dp
        // of horizontal padding on top of that.
        val cardModifier = Modifier
            .width(maxWidth)
            .then(
                if (isBooleanStateTrue(isCurrentItemInvisible)) Modifier.alpha(1f)
                else Modifier
            )
        Box {
            // An item of an unsupported type only writes a debug log and leaves an empty box.
            when (explicitItem) {
                is PhotoCardItem -> {
                    PhotoCard(
                        modifier = cardModifier.padding(horizontal = 12.dp),
                        selected = !lazyCardState.isSwiping,
                        card = explicitItem,
                        onEvent = { event ->
                            onEvent(event.toEncountersEvent())
                        },
                    )
                }
                is ListInfoCardItem -> {
                    ListInfoCard(
                        modifier = cardModifier.padding(horizontal = 12.dp),
                        card = explicitItem,
                        onEvent = onEvent
                    )
                }
                is AdCardItem -> {
                    AdCard(
                        modifier = cardModifier.padding(horizontal = 12.dp),
                        factory = adsNativeUiFactory,
                        card = explicitItem,
                        onCloseClick = { onEvent(EncountersEvent.AdCloseClick) }
                    )
                }
                is InlineNoticeCardItem -> {
                    // The notice card is drawn only when all three dependencies are present;
                    // otherwise its slot stays empty but still counts as a stack item.
                    if (navigationStartPoint != null &&
                        uniNoticeUrlInteractor != null &&
                        noticeActionExecutorFactory != null
                    ) {
                        NoticeCard(
                            cardModifier,
                            explicitItem,
                            navigationStartPoint,
                            uniNoticeUrlInteractor,
                            noticeActionExecutorFactory,
                            onEvent,
                        )
                    }
                }
                is GeoBlockCardItem -> GeoBlockCard(
                    explicitItem.resolution,
                    cardModifier.padding(horizontal = 12.dp),
                    onEvent,
                )
                else -> logDebug("Unsupported card type")
            }
        }

        // Emitted for every item next to its card box, and reads the shared lazyCardState.
        AnimationBackground(lazyCardState)
    }

    // The elvis return exits on an empty list, so no trailing item is added.
    val isLastItemDragable =
        cardsList.firstOrNull()?.isDraggable ?: return

    // The trailing item is skipped only when there is a single card that is not draggable; for
    // example, one non-draggable card gives no extra item, while one draggable card, or any two
    // cards, gives one.
    if (cardsList.size <= 1 && !isLastItemDragable) {
        return
    }

    // The trailing item has a fixed key and contentType, and its content is an empty composable.
    scope.item(
        key = { "fake_last_item" },
        contentType = { Unit::class.java },
        itemContent = ComposableSingletonsDataStateKt.emptyItem,
    )
}
