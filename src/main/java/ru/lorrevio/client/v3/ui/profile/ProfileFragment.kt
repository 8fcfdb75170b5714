package ru.lorrevio.client.v3.ui.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.profile.ProfileEvent
import ru.lorrevio.client.v3.mvp.profile.ProfileViewState
import ru.lorrevio.client.v3.mvp.profile.toProfileEvent
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCard
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.UniNotice
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

/**
 * Renders one screen per ProfileViewState and reports user actions only through onEvent.
 */
@Composable
internal fun ProfileScreen(
    state: ProfileViewState,
    point: NavigationStartPoint?,
    interactor: UniNoticeUrlInteractor?,
    factory: NoticeActionExecutorFactory?,
    onEvent: (ProfileEvent) -> Unit,
) {
    Scaffold(
        topBar = {},
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            // The Box centres each state inside the area that is left after the scaffold padding.
            when (state) {
                is ProfileViewState.Data -> {
                    // Card events that have no ProfileEvent mapping come back as null from
                    // toProfileEvent and are dropped here, so they never reach onEvent.
                    ProfileCard(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        profileItem = state.item,
                        onEvent = { it.toProfileEvent()?.let { profileEvent -> onEvent(profileEvent) } }
                    )
                }
                is ProfileViewState.DeletedOrNotFound -> {
                    // A deleted or missing profile shows an info block whose button sends
                    // OpenSearchClick.
                    ListInfo(
                        iconRes = R.drawable.ic_octopus_block_profile,
                        isIconTinted = false,
                        title = stringResource(id = R.string.profile_not_found_title),
                        description = stringResource(id = R.string.profile_not_found_description),
                        buttonTitle = stringResource(id = R.string.encounters_promo_card_open_search_button),
                        buttonIconRes = R.drawable.ic_magnifier_24dp,
                        onButtonClick = { onEvent(ProfileEvent.OpenSearchClick) }
                    )
                }
                is ProfileViewState.Loading -> FullsizeBirdLoader()
                is ProfileViewState.InlineNotice -> {
                    // The notice needs a start point, interactor and action factory; if any of
                    // these is null, nothing is drawn for this state and the screen stays empty.
                    if (point != null && interactor != null && factory != null) {
                        // The button and the repeat action send the same event with the same
                        // notice, so the handler cannot tell them apart.
                        UniNotice(
                            notice = state.inlineNotice,
                            startPoint = point,
                            interactor = interactor,
                            actionExecutorFactory = factory,
                            onButtonClick = { onEvent(ProfileEvent.InlineNoticeButtonClicked(state.inlineNotice)) },
                            onRepeatClick = { onEvent(ProfileEvent.InlineNoticeButtonClicked(state.inlineNotice)) }
                        )
                    }
                }
                else -> {
                    // Every state not matched above falls through to the error stub, and retrying
                    // sends RefreshClick.
                    ErrorStub { onEvent(ProfileEvent.RefreshClick) }
                }
            }
        }
    }
}
