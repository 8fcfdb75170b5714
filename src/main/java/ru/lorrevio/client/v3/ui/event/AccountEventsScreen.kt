/*
 * Renders the account events screen as one column: a 48dp toolbar on top, a content area picked
 * from the view state, and a 48dp spacer at the bottom. The screen keeps no state of its own. It
 * reads AccountEventsViewState and sends every user action back through the single onEvent
 * callback, so the caller owns all state changes.
 */
package ru.lorrevio.client.v3.ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.event.states.EventsDataState
import ru.lorrevio.client.v3.ui.event.states.EventsEmptyState
import ru.lorrevio.client.v3.ui.event.states.EventsErrorState
import ru.lorrevio.client.v3.ui.event.states.EventsLoadingState

@Composable
fun AccountEventsScreen(
    viewState: AccountEventsViewState,
    onEvent: (AccountEventsEvent) -> Unit,
) {
    // safeDrawingPadding keeps the toolbar, content and spacer inside the area not covered by
    // system bars or cutouts.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Toolbar
        Toolbar(
            modifier = Modifier.fillMaxWidth(),
            showPromoButton = viewState.showPromoButton,
            onClick = {
                onEvent(AccountEventsEvent.MakeMoreSwipesSheetButtonClicked)
            }
        )

        // Content
        val contentModifier = Modifier.weight(1f)
        // Loading and Error are matched as single objects. Empty and Data are matched by type
        // because they carry data, and the smart-cast viewState is passed on to their composables.
        when (viewState) {
            AccountEventsViewState.Loading -> {
                EventsLoadingState(contentModifier, onEvent)
            }

            is AccountEventsViewState.Empty -> {
                EventsEmptyState(contentModifier, viewState, onEvent)
            }

            is AccountEventsViewState.Data -> {
                EventsDataState(contentModifier, viewState, onEvent)
            }

            AccountEventsViewState.Error -> {
                EventsErrorState(contentModifier, onEvent)
            }
        }

        // Reserves a fixed 48dp strip under the content, filled with the primary background
        // colour.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(MambaTheme.colors.background.primary)
        )
    }
}

@Composable
fun Toolbar(modifier: Modifier = Modifier, showPromoButton: Boolean, onClick: () -> Unit) {
    // A Box lets the button and title overlap instead of pushing each other. The title stays
    // centred whether or not the button is shown.
    Box(
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 16.dp),
    ) {
        // When showPromoButton is false, only the title is drawn, and clicks never reach onClick.
        if (showPromoButton) {
            WrapContentImageButton(
                modifier = Modifier
                    .align(Alignment.CenterStart) // Выравниваем по левому краю
                    .clip(RoundedCornerShape(24.dp)),
                content = {
                    Image(painterResource(R.drawable.ic_encounters_highlights), contentDescription = null)
                },
                onClick = onClick,
            )
        }
        // Centred within the box after its 16dp horizontal padding, so the title may sit over the
        // button on narrow widths.
        Text(
            stringResource(R.string.app_menu_events),
            modifier = Modifier
                .align(Alignment.Center),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleMedium
        )
    }
}
