/*
 * Draws a contacts screen in Jetpack Compose: a toolbar sits above a content box, and the box's
 * body depends on which ContactsScreenState it is given. Initializing shows a shimmer placeholder.
 * Default shows a swipe-to-refresh contact list and, in selection mode, a bottom bar with two
 * action buttons. The screen keeps no state of its own; every user action becomes a ContactUiEvent
 * passed through the one onEvent callback, which is handed down to Toolbar and ContactList. The
 * toolbar picks its title, selection toggle and back button from the state's filter and flags.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FlamingoSwipeToRefreshBox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Stateless entry point: the caller owns screenState and must answer each event by supplying a new
 * state, since nothing here changes what is shown.
 */
@Composable
fun ContactsScreen(
    modifier: Modifier = Modifier,
    screenState: ContactsScreenState,
    onEvent: (ContactUiEvent) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Toolbar(screenState, onEvent)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each variant handled here decides the whole body under the toolbar; the toolbar
            // itself is drawn for every state.
            when (screenState) {
                is ContactsScreenState.Initializing -> {
                    ContactListShimmering(modifier = Modifier.fillMaxSize())
                }

                is ContactsScreenState.Default -> {
                    val state = screenState.contactsList

                    // The spinner follows screenState.isRefreshing alone. onRefresh only emits
                    // SwipedToRefresh, so the spinner stops only when the caller supplies a state
                    // whose isRefreshing is false.
                    FlamingoSwipeToRefreshBox(
                        modifier = Modifier.fillMaxSize(),
                        isRefreshing = screenState.isRefreshing,
                        onRefresh = { dispatchSwipeRefresh(onEvent) }
                    ) {
                        ContactList(viewState = state, onEvent = onEvent)
                    }
                    // The bar is a later child of the same Box and is aligned to BottomCenter, so
                    // it is drawn over the bottom of the list rather than shrinking it.
                    if (state.isSelectionMode) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MambaTheme.colors.background.surface2)
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 22.dp, vertical = 16.dp)
                        ) {
                            // With 22 dp of row padding on each side, the spacers (22 leading, 12
                            // between, 12 trailing) leave the rest of the width to the two
                            // weight-1f buttons, which split it equally.
                            Spacer(modifier = Modifier.width(22.dp))
                            SecondaryButton(
                                text = getTextFor(state.accentSelectionAction.type),
                                modifier = Modifier
                                    .weight(1f),
                                size = ComponentSize.LARGE,
                                colors = SecondaryButtonColors.accent(),
                                enabled = state.accentSelectionAction.isEnabled,
                                onClick = { state.onFirstActionClick(onEvent) }
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            SecondaryButton(
                                text = getTextFor(state.secondarySelectionAction.type),
                                modifier = Modifier
                                    .weight(1f),
                                size = ComponentSize.LARGE,
                                enabled = state.secondarySelectionAction.isEnabled,
                                onClick = { state.onSecondActionClick(onEvent) }
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                    }
                }
            }
        }
    }

}

private fun dispatchSwipeRefresh(onEvent: (ContactUiEvent) -> Unit) {
    onEvent(ContactUiEvent.SwipedToRefresh)
}

/**
 * Emits SelectionActionClicked only while the accent action is enabled. This repeats the button's
 * own enabled flag, so a disabled action produces no event even if this lambda is reached.
 */
private fun ContactListViewState.onFirstActionClick(onEvent: (ContactUiEvent) -> Unit) {
    if (this.accentSelectionAction.isEnabled) {
        onEvent(ContactUiEvent.SelectionActionClicked(this.accentSelectionAction.type))
    }
}

/**
 * Same rule as the accent action, applied to secondarySelectionAction.
 */
private fun ContactListViewState.onSecondActionClick(onEvent: (ContactUiEvent) -> Unit) {
    if (this.secondarySelectionAction.isEnabled) {
        onEvent(ContactUiEvent.SelectionActionClicked(this.secondarySelectionAction.type))
    }
}

@Composable
fun Toolbar(state: ContactsScreenState, onEvent: (ContactUiEvent) -> Unit) {
    val filter = state.filter
    val context = LocalContext.current
    // Keyed on the whole state, so the title is rebuilt whenever a state that is not equal to the
    // previous one arrives. A null filter gives an empty title, IGNORED gives the ignored-contacts
    // string, and any other filter gives the chats string.
    val title = remember(state) {
        when (filter) {
            null -> ""
            ContactFilter.IGNORED -> context.getString(R.string.setting_ignored_contacts)
            else -> context.getString(R.string.chats)
        }
    }

    // Used both as the side padding and as the unbounded ripple radius, so an icon button's ripple
    // spreads about 16 dp around it, matching the padding width.
    val horizontalPadding = 16

    // The toggle row, the back row and the title all fill this one Box and are layered in
    // declaration order, with the title centred on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .zIndex(3f)
            .padding(horizontal = horizontalPadding.dp)
    ) {


        when (state) {
            is ContactsScreenState.Initializing -> {/* none */
            }

            is ContactsScreenState.Default -> {
                // The leading weighted Spacer pushes the toggle button to the end edge of the
                // toolbar.
                if (state.multipleChoiceAvailable) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                        )
                        WrapContentImageButton(
                            modifier = Modifier
                                .withSemanticsTag("contacts_multi_choice_btn"),
                            indication = ripple(bounded = false, radius = horizontalPadding.dp),
                            onClick = { dispatchToggleSelection(onEvent) },
                            content = {
                                Icon(
                                    painter = painterResource(
                                        if (state.contactsList.isSelectionMode) {
                                            // The icon only shows the current mode: a cross while
                                            // selecting and the select icon otherwise. Either way
                                            // the click sends ToggleSelectionModeClick, and the
                                            // caller flips the mode.
                                            R.drawable.ic_cross_black
                                        } else {
                                            R.drawable.ic_select
                                        }
                                    ),
                                    contentDescription = null,
                                    tint = MambaTheme.colors.foreground.colorDefault,
                                )
                            }
                        )
                    }
                }
            }
        }
        // The lookup runs before the filter check, so Toolbar throws IllegalStateException
        // whenever no OnBackPressedDispatcherOwner is provided, even for filters that show no back
        // button.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current ?: error("OnBackPressedDispatcher not set")
        // The back button appears only for the IGNORED filter. The Spacer after it keeps the
        // button at the start edge.
        if (filter == ContactFilter.IGNORED) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WrapContentImageButton(
                    indication = ripple(bounded = false, radius = horizontalPadding.dp),
                    onClick = { invokeBackPress(dispatcher) },
                    content = {
                        BackArrowIcon()
                    }
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

            }
        }
        Text(
            modifier = Modifier.align(
                Alignment.Center
            ),
            text = title,
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.titleMedium
        )
    }
}

/**
 * Sends the same event in both modes; this screen leaves deciding whether to enter or leave
 * selection mode to the caller.
 */
private fun dispatchToggleSelection(onEvent: (ContactUiEvent) -> Unit) {
    onEvent(ContactUiEvent.ToggleSelectionModeClick)
}

/**
 * Routes through the dispatcher, so any registered back callbacks handle the tap exactly as they
 * would handle a system back press.
 */
private fun invokeBackPress(dispatcher: OnBackPressedDispatcherOwner) {
    dispatcher.onBackPressedDispatcher.onBackPressed()
}

/**
 * Marked ReadOnlyComposable because it only reads string resources. Because this when is used as
 * an expression without an else branch, it must cover every ContactsSelectionActionType, so adding
 * a new type will not compile until it is given a label here.
 */
@Composable
@ReadOnlyComposable
fun getTextFor(type: ContactsSelectionActionType): String {
    return when (type) {
        ContactsSelectionActionType.READ_SELECTED -> stringResource(R.string.read)
        ContactsSelectionActionType.READ_ALL -> stringResource(R.string.read_all)
        ContactsSelectionActionType.REMOVE -> stringResource(R.string.button_delete)
    }
}
