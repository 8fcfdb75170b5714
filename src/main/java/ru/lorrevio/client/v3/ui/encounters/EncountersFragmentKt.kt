/*
 * Renders the encounters screen in Jetpack Compose from an EncountersViewState and reports user
 * actions as EncountersEvent values through onEvent. The public entry point hands off to
 * EncountersScreen, which remembers nullable width and height states and passes them into
 * encountersScreenContent inside BoxWithConstraints. That content draws a tinted background driven
 * by the card stack's swiper offset, then a column with a toolbar and a weighted box that shows
 * loading, error or card content. Cards are shown only after both sizes are known: width is read
 * from the constraints on each composition, height from the box's reported layout size.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.abs
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.encounters.states.EncountersDataState
import ru.lorrevio.client.v3.ui.encounters.states.EncountersLoadingState

/**
 * Adds no logic of its own and passes every argument by name to EncountersScreen.
 */
@Composable
fun showEncountersScreen(
    state: EncountersViewState,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    lazyCardStackState: LazyCardStackState,
    onEvent: (EncountersEvent) -> Unit
) = EncountersScreen(
    state = state,
    adsNativeUiFactory = adsNativeUiFactory,
    navigationStartPoint = navigationStartPoint,
    noticeActionExecutorFactory = noticeActionExecutorFactory,
    uniNoticeUrlInteractor = uniNoticeUrlInteractor,
    onEvent = onEvent,
    lazyCardStackState = lazyCardStackState
)

/**
 * Tints the area behind the card stack while a card is dragged. A negative x offset picks the
 * error color and any other offset picks the success color. Alpha falls as the offset grows
 * relative to constraints.maxWidth: with maxWidth 1000 and x = -250, alpha is 1 - 250/1000 = 0.75
 * in the error color. With x = 1200, the value -0.2 is coerced to 0 and the tint is invisible.
 */
@Composable
private fun BoxWithConstraintsScope.coloredBackgroundContent(
    swiperOffset: Offset,
    modifier: Modifier
) {
    val swiperOffsetX = swiperOffset.x
    val colorRes = if (swiperOffsetX < 0) MambaTheme.colors.error.colorDefault
    else MambaTheme.colors.success.default

    val alpha =
        (1f - abs(swiperOffsetX) / constraints.maxWidth).coerceIn(0f, 1f)
    // At rest the offset is 0, which would give alpha 1 and a fully opaque rectangle. This
    // threshold composes no box at all until the card has moved more than 0.1.
    if (abs(swiperOffsetX) > 0.1f) {
        Box(
            modifier = modifier
                .graphicsLayer(alpha = alpha)
                .drawBehind {
                    drawRect(colorRes)
                }
        )
    }
}

/**
 * The BoxWithConstraints is there so coloredBackgroundContent can read constraints.maxWidth. The
 * caller's modifier goes to the inner tinted Box, not to this wrapper.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun ColoredBackground(
    modifier: Modifier = Modifier,
    swiperOffset: Offset
) {
    BoxWithConstraints() {
        coloredBackgroundContent(swiperOffset, modifier)
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun EncountersScreen(
    state: EncountersViewState,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    lazyCardStackState: LazyCardStackState,
    onEvent: (EncountersEvent) -> Unit
) {
    // Both sizes are in pixels and start as null. remember keeps the measured values across
    // recompositions, and encountersScreenContent fills them in.
    val height = remember { mutableStateOf<Int?>(null) }
    val width = remember { mutableStateOf<Int?>(null) }

    BoxWithConstraints() {
        encountersScreenContent(
            state = state,
            lazyCardStackState = lazyCardStackState,
            width = width,
            onEvent = onEvent,
            height = height,
            adsNativeUiFactory = adsNativeUiFactory,
            navigationStartPoint = navigationStartPoint,
            uniNoticeUrlInteractor = uniNoticeUrlInteractor,
            noticeActionExecutorFactory = noticeActionExecutorFactory
        )
    }
}

@Composable
private fun BoxWithConstraintsScope.encountersScreenContent(
    state: EncountersViewState,
    lazyCardStackState: LazyCardStackState,
    width: MutableState<Int?>,
    onEvent: (EncountersEvent) -> Unit,
    height: MutableState<Int?>,
    adsNativeUiFactory: AdsNativeUiFactory?,
    navigationStartPoint: NavigationStartPoint?,
    uniNoticeUrlInteractor: UniNoticeUrlInteractor?,
    noticeActionExecutorFactory: NoticeActionExecutorFactory?,
) {

    // Width is written during composition, converting maxWidth from dp to pixels with the current
    // density. Height can only be known after layout, so it is set in onGloballyPositioned further
    // down.
    width.value = with(LocalDensity.current) {
        maxWidth.roundToPx()
    }

    // The tint appears only when there are cards to swipe. It is emitted before the Column, so it
    // is drawn underneath the toolbar and cards.
    if (state is EncountersViewState.Data && state.cards.isNotEmpty()) {
        ColoredBackground(modifier = Modifier.fillMaxSize(), swiperOffset = lazyCardStackState.swiperOffset)
    }
    // The safe-drawing inset padding keeps the toolbar and cards clear of system bars. The tint
    // above sits outside this Column, so it still fills the full size.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(state, onEvent)

        Box(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned {
                    // Stores the measured height of the content box in pixels. EncountersDataState
                    // receives this value as "height", so a change here changes what the card stack
                    // gets.
                    height.value = it.size.height
                },
            contentAlignment = Alignment.TopStart
        ) {
            when (state) {
                is EncountersViewState.Data -> {
                    val heightValue = height.value
                    val widthValue = width.value
                    // Both sizes start as null and are filled by layout side effects, so the first
                    // frame with data shows the loading state. Cards appear only after
                    // onGloballyPositioned has reported a size and triggered recomposition.
                    if (heightValue != null && widthValue != null) {
                        EncountersDataState(
                            lazyCardState = lazyCardStackState,
                            parentHeight = heightValue,
                            parentWidth = widthValue,
                            state = state,
                            adsNativeUiFactory = adsNativeUiFactory,
                            navigationStartPoint = navigationStartPoint,
                            uniNoticeUrlInteractor = uniNoticeUrlInteractor,
                            noticeActionExecutorFactory = noticeActionExecutorFactory,
                            onEvent = onEvent
                        )
                    } else {
                        EncountersLoadingState()
                    }
                }

                EncountersViewState.Loading -> EncountersLoadingState()
                // Network errors show a stub whose action sends ErrorRefreshClick, leaving the
                // retry to whoever handles onEvent.
                EncountersViewState.Error -> ErrorStub(
                    title = R.string.encounters_network_error,
                    text = R.string.encounters_network_error_description
                ) { onEvent.invoke(EncountersEvent.ErrorRefreshClick) }
            }
        }

        // Reserves a fixed 48dp strip below the content box, which shrinks the height the weighted
        // box reports.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Builds a 48dp bar with a centered title, plus a filters button and an optional back button at
 * the end.
 */
@Composable
private fun Toolbar(
    state: EncountersViewState,
    onEvent: (EncountersEvent) -> Unit
) {
    // zIndex 3 draws this bar above its sibling content box in the Column, so anything from the
    // card area that reaches the toolbar's space is drawn beneath it.
    Box(
        modifier = Modifier
            .height(48.dp)
            .zIndex(3f)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This weighted spacer takes all the free width, which pushes the buttons to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The back button exists only in the Data state with backButtonEnabled. In every other
            // case the filters button stands alone at the end.
            if (state is EncountersViewState.Data && state.backButtonEnabled) {
                WrapContentImageButton(
                    modifier = Modifier.withSemanticsTag("encounters_back_button"),
                    indication = ripple(bounded = false, radius = 16.dp),
                    onClick = {
                        onEvent.invoke(
                            EncountersEvent.BackClick
                        )
                    },
                    content = {
                        Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
                    }
                )
            }

            // Keeps a 16dp gap before the filters button whether or not the back button is
            // present.
            Spacer(modifier = Modifier.width(16.dp))

            WrapContentImageButton(
                modifier = Modifier.withSemanticsTag("encounters_filters_button"),
                indication = ripple(bounded = false, radius = 16.dp),
                onClick = {
                    onEvent.invoke(
                        EncountersEvent.SettingsClick
                    )
                },
                content = {
                    Icon(painter = painterResource(R.drawable.ic_filters), contentDescription = null)
                }
            )
        }

        // Aligned to the center of the outer Box rather than placed in the Row, so the title stays
        // centered regardless of which buttons are shown.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.app_menu_encounters),
            style = Typography.titleMedium,
            color = MambaTheme.colors.text.primary
        )
    }
}
