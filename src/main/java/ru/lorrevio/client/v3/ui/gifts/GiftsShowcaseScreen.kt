/*
 * Renders the gifts showcase screen: a titled toolbar above content chosen by the current
 * ShowcaseViewState, which is an error panel with a refresh button, a full-size loader, or the
 * GiftsShowcase component. Events from GiftsShowcase are converted to GiftsShowcaseScreenEvent
 * before they reach the caller's onEvent. The refresh button sends RefreshRequested through that
 * same callback, so the caller handles a single event type for the whole screen.
 */
package ru.lorrevio.client.v3.ui.gifts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcase
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcaseEvent
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcaseState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState

@Composable
fun GiftsShowcaseScreen(
    viewState: ShowcaseViewState<GiftsShowcaseState>,
    onEvent: (GiftsShowcaseScreenEvent) -> Unit
) {
    // Background comes before safeDrawingPadding, so the colour fills the area behind the system
    // bars while the children are inset from them.
    Column(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.primary)
            .fillMaxSize()
            .safeDrawingPadding()
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarWithTitle(
            state = rememberToolbarState(false, true),
            title = stringResource(id = R.string.gift_showcase_activity_title)
        )

        // Error and Loading are matched as single objects; Showcase is matched by type so that its
        // showcase and isPurchasing can be read.
        when(viewState) {
            ShowcaseViewState.Error -> GiftsShowcaseScreenError(onEvent = onEvent)
            ShowcaseViewState.Loading -> GiftsShowcaseScreenLoading()
            is ShowcaseViewState.Showcase -> GiftsShowcase(
                viewState.showcase,
                viewState.isPurchasing
            ) { event -> forwardShowcaseEvent(onEvent, event) }
        }
    }

}

/**
 * Called for each event GiftsShowcase emits; the event is converted first and then handed to
 * onEvent.
 */
private fun forwardShowcaseEvent(
    onEvent: (GiftsShowcaseScreenEvent) -> Unit,
    it: GiftsShowcaseEvent
) = onEvent(it.toGiftsShowcaseScreenEvent())

@Composable
fun GiftsShowcaseScreenError(modifier: Modifier = Modifier, onEvent: (GiftsShowcaseScreenEvent) -> Unit) {
    // The unnamed false stands in its own position after the named icon, so it binds to ListInfo's
    // third parameter.
    ListInfo(
        modifier = modifier,
        icon = R.drawable.crab_no_network,
        false,
        title = stringResource(id = R.string.encounters_network_error),
        description = stringResource(id = R.string.encounters_network_error_description),
        primaryText = stringResource(id = R.string.button_update),
        isPrimaryEnabled = true,
        onPrimaryClick = { requestRefresh(onEvent) }
    )
}
private fun requestRefresh(onEvent: (GiftsShowcaseScreenEvent) -> Unit) = onEvent(
    GiftsShowcaseScreenEvent.RefreshRequested
)

@Composable
fun GiftsShowcaseScreenLoading() {
    FullsizeBirdLoader()
}

/**
 * Maps one to one: GiftClicked keeps its giftId, and SendGiftClicked maps to the matching object.
 */
fun GiftsShowcaseEvent.toGiftsShowcaseScreenEvent() = when(this) {
    is GiftsShowcaseEvent.GiftClicked -> GiftsShowcaseScreenEvent.GiftClicked(giftId)
    GiftsShowcaseEvent.SendGiftClicked -> GiftsShowcaseScreenEvent.SendGiftClicked
}
