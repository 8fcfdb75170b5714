/*
 * Renders the VIP showcase screen under a toolbar with a fixed title, and picks between an error
 * panel and the showcase content based on the given ShowcaseViewState. All user actions leave
 * through one onEvent callback. The error panel sends RefreshRequested, and toScreenEvent
 * translates events from the VipShowcase component into screen events. State comes in only through
 * viewState, and apart from the remembered toolbar state the screen holds none of its own.
 */
package ru.lorrevio.client.v3.ui.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcase
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseEvent
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState

@Composable
fun VipShowcaseScreen(
    viewState: ShowcaseViewState<VipShowcaseState>,
    onEvent: (VipShowcaseScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.primary)
            .fillMaxWidth()
            .systemBarsPadding()
    ) {
        val toolbarState = rememberToolbarState(visible = true)
        ToolbarWithTitle(
            state = toolbarState,
            title = stringResource(R.string.vip_activity_title_vip_disabled)
        )
        // Error replaces the content entirely. Loading and Showcase share one branch, so the
        // loader wrapper keeps the same place in composition when loading turns into content.
        when (viewState) {
            ShowcaseViewState.Error -> {
                VipShowcaseScreenError(onEvent = onEvent)
            }
            ShowcaseViewState.Loading, is ShowcaseViewState.Showcase -> {
                // The loader flag is true only for Loading, and the content lambda draws something
                // only for Showcase, so during Loading it draws nothing.
                ContentOrBirdLoader(
                    Modifier,
                    visible = viewState is ShowcaseViewState.Loading,
                    content = {
                        if (viewState is ShowcaseViewState.Showcase) {
                            // The showcase is disabled while isPurchasing is true, which blocks
                            // taps during a purchase, and each of its events is mapped through
                            // toScreenEvent before reaching the caller.
                            VipShowcase(
                                state = viewState.showcase,
                                isEnabled = !viewState.isPurchasing,
                                onEvent = {
                                    onEvent(toScreenEvent(it))
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun VipShowcaseScreenError(
    modifier: Modifier = Modifier,
    onEvent: (VipShowcaseScreenEvent) -> Unit
) {
    // The positional arguments are the modifier, the drawable and a boolean flag. The primary
    // button is always enabled and sends RefreshRequested.
    ListInfo(
        modifier,
        R.drawable.crab_no_network,
        false,
        title = stringResource(R.string.encounters_network_error),
        description = stringResource(R.string.encounters_network_error_description),
        primaryText = stringResource(R.string.button_update),
        isPrimaryEnabled = true,
        onPrimaryClick = {
            onEvent(VipShowcaseScreenEvent.RefreshRequested)
        }
    )
}

/**
 * This when is an expression with no else branch, so it must cover every VipShowcaseEvent case,
 * and a new event type needs a mapping here before the code compiles. ProductClicked is the only
 * case that carries data, and its productId is passed across.
 */
fun toScreenEvent(event: VipShowcaseEvent): VipShowcaseScreenEvent {
    return when (event) {
        is VipShowcaseEvent.ProductClicked -> VipShowcaseScreenEvent.OnProductClicked(productId = event.productId)
        VipShowcaseEvent.BuyClicked -> VipShowcaseScreenEvent.BuyVipClicked
        VipShowcaseEvent.OfferRulesClicked -> VipShowcaseScreenEvent.OfferRulesClicked
        VipShowcaseEvent.UserAgreementClicked -> VipShowcaseScreenEvent.UserAgreementClicked
        VipShowcaseEvent.SecondaryActionClicked -> VipShowcaseScreenEvent.SecondaryActionClicked
    }
}
