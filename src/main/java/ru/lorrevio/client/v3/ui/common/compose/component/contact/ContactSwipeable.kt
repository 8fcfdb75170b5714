/*
 * Shows a contact list row that the user can swipe left or right to trigger an action set per
 * contact, and defines sample contacts that use it. ContactSwipeable builds a SwipeToDismissBox
 * state whose confirm callback never accepts a dismissal. Instead, it records the contact's action
 * when the swipe has reached at least half its progress. A LaunchedEffect keyed on that recorded
 * action sends the event, snaps the row back to Settled and clears the record. ContactSwipeArea
 * draws the revealed background for an action. SwipeBracketLeft draws the bracket shapes on both
 * sides of the card, and the selection flags decide whether taps toggle selection or open the
 * contact.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.Checkbox
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Width of each bracket drawn beside the contact card; the foreground row asks for the screen
 * width plus two of these.
 */
val swipeAreaWidth = 30.dp

/**
 * Starting point for the samples, with both swipe directions enabled: start-to-end gives FAVOURITE
 * and end-to-start gives REMOVE. Every sample below is derived from it, so each one keeps these
 * two actions unless it overrides them.
 */
val baseEmptyContact = ContactVO.EMPTY.copy(
    contactId = 1L,
    profileId = 1L,
    name = "BaseEmpty",
    dismissFromStartToEndAction = ContactSwipeAction.FAVOURITE,
    dismissFromEndToStartAction = ContactSwipeAction.REMOVE
)

/**
 * Selectable contact that is not in favourites, with one unread text message that was received and
 * is new.
 */
val sampleContactOne = baseEmptyContact.copy(
    contactId = 2,
    profileId = 2,
    name = "testContact1",
    age = 32,
    isInFavourite = false,
    verified = true,
    online = true,
    isSelectable = true,
    unreadCount = 1,
    hasUnread = true,
    lastMessage = ContactMessageVO(
        timestamp = 1742802135,
        type = MessageType.TEXT,
        text = "Hello im messsage whatsapp",
        wasSentToMe = true,
        isNew = true,
        isService = false
    )
)

/**
 * Same values as sampleContactOne except isInFavourite is true; its start-to-end action is still
 * the inherited FAVOURITE.
 */
val sampleContactTwo = baseEmptyContact.copy(
    contactId = 3,
    profileId = 3,
    name = "Alex2",
    age = 32,
    isInFavourite = true,
    verified = true,
    online = true,
    isSelectable = true,
    unreadCount = 1,
    hasUnread = true,
    lastMessage = ContactMessageVO(
        timestamp = 1742802135,
        type = MessageType.TEXT,
        text = "Hello im messsage whatsapp",
        wasSentToMe = true,
        isNew = true,
        isService = false
    )
)

/**
 * Offline contact with a long name and 99 unread messages; isSelectable and isInFavourite are not
 * set here, so they keep the values from ContactVO.EMPTY.
 */
val sampleContactThree = baseEmptyContact.copy(
    contactId = 4,
    profileId = 4,
    name = "Alex Long Name Testing It should Be Single Line",
    age = 32,
    verified = true,
    online = false,
    unreadCount = 99,
    hasUnread = true,
    lastMessage = ContactMessageVO(
        timestamp = 1742802135,
        type = MessageType.TEXT,
        text = "Hello im messsage whatsapp",
        wasSentToMe = true,
        isNew = true,
        isService = false
    )
)

/**
 * Copies sampleContactThree but replaces the last message with a WINK that the user sent and that
 * is not new; it reuses contactId and profileId 3.
 */
val sampleContactFour = sampleContactThree.copy(
    contactId = 3,
    profileId = 3,
    lastMessage = ContactMessageVO(
        timestamp = 1742802135,
        type = MessageType.WINK,
        text = "Hello im messsage whatsapp",
        wasSentToMe = false,
        isNew = false,
        isService = false
    )
)

/**
 * Built with the same field values as sampleContactFour, so the two differ only as separate
 * instances.
 */
val sampleContactFive = sampleContactThree.copy(
    contactId = 3,
    profileId = 3,
    lastMessage = ContactMessageVO(
        timestamp = 1742802135,
        type = MessageType.WINK,
        text = "Hello im messsage whatsapp",
        wasSentToMe = false,
        isNew = false,
        isService = false
    )
)

/**
 * Twenty entries, made of the five samples repeated four times in the same order.
 */
val sampleContacts = listOf(
    sampleContactOne, sampleContactTwo, sampleContactThree, sampleContactFour, sampleContactFive,
    sampleContactOne, sampleContactTwo, sampleContactThree, sampleContactFour, sampleContactFive,
    sampleContactOne, sampleContactTwo, sampleContactThree, sampleContactFour, sampleContactFive,
    sampleContactOne, sampleContactTwo, sampleContactThree, sampleContactFour, sampleContactFive,
)

/**
 * Draws a small tip icon (20dp tall, vertically centred, shifted 4dp) beside a full-height bracket
 * icon shifted 2dp. Both are tinted surface2, the same colour used for the contact card background
 * further down.
 */
@Composable
private fun SwipeBracketLeft(modifier: Modifier) {
    // Forces left-to-right so the tip always sits on the left of the bracket in right-to-left
    // locales too; the right-hand bracket gets its mirror image from scale(-1, 1), not from layout
    // direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_contact_swipe_bracket_tip),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp)
                    .offset(4.dp)
                    .align(Alignment.CenterVertically),
                tint = MambaTheme.colors.background.surface2
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_contact_swipe_bracket),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .offset(2.dp),
                tint = MambaTheme.colors.background.surface2
            )
        }
    }
}

/**
 * Background revealed behind a swiped row. Every value below comes from an exhaustive when over
 * ContactSwipeAction, so a new action value must be added to each of them. FAVOURITE, UNFAVOURITE
 * and UNIGNORE share the accent colours, while REMOVE uses the default foreground colour for both
 * the icon and the label.
 */
@Composable
private fun RowScope.ContactSwipeArea(
    modifier: Modifier,
    reverseOrder: Boolean,
    contactSwipeAction: ContactSwipeAction
) {
    val backColor =
        MambaTheme.colors.background.page

    val imageBackColor =
        when (contactSwipeAction) {
            ContactSwipeAction.FAVOURITE,
            ContactSwipeAction.UNFAVOURITE,
            ContactSwipeAction.UNIGNORE ->
                MambaTheme.colors.accentPrimary.default

            ContactSwipeAction.REMOVE ->
                MambaTheme.colors.foreground.colorDefault
        }

    val textColor =
        when (contactSwipeAction) {
            ContactSwipeAction.FAVOURITE,
            ContactSwipeAction.UNFAVOURITE,
            ContactSwipeAction.UNIGNORE ->
                MambaTheme.colors.accentSecondary.default

            ContactSwipeAction.REMOVE ->
                MambaTheme.colors.foreground.colorDefault
        }

    val icon =
        when (contactSwipeAction) {
            ContactSwipeAction.FAVOURITE ->
                R.drawable.ic_favourite_on

            ContactSwipeAction.UNFAVOURITE ->
                R.drawable.ic_favourite_off

            ContactSwipeAction.UNIGNORE ->
                R.drawable.ic_block_off

            ContactSwipeAction.REMOVE ->
                R.drawable.ic_trash
        }

    // FAVOURITE and UNFAVOURITE show the same label and differ only by icon.
    val text =
        when (contactSwipeAction) {
            ContactSwipeAction.FAVOURITE,
            ContactSwipeAction.UNFAVOURITE ->
                R.string.account_events_tab_favourites

            ContactSwipeAction.UNIGNORE ->
                R.string.unblock

            ContactSwipeAction.REMOVE ->
                R.string.button_delete
        }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backColor),
        contentAlignment = Alignment.TopStart
    ) {
        // reverseOrder puts the icon and label near the start edge (CenterStart), otherwise near
        // the end edge, each inset by 16dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(
                    if (reverseOrder) Alignment.CenterStart
                    else Alignment.CenterEnd
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 6dp bottom padding is taken from inside the 24dp size, so the drawn icon is 24dp
            // wide and 18dp tall.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(bottom = 6.dp)
                    .align(Alignment.CenterHorizontally),
                tint = imageBackColor,
            )
            BasicText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = text),
                style = Typography.captionSmall.copy(
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Swipeable contact row that reports everything through onEvent: Swipe after a qualifying swipe,
 * ContactClick or ContactSelectionToggle on tap, and ContactLongTap on long press. checked only
 * controls the checkbox, which is drawn only when selection is enabled and the contact is
 * selectable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactSwipeable(
    modifier: Modifier,
    contact: ContactVO,
    selectionEnabled: Boolean,
    checked: Boolean,
    onEvent: (ContactUiEvent) -> Unit
) {
    // Shared by the swipe box, the revealed background and the inner contact row, so all three
    // stay 88dp tall.
    val baseHeight = 88.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Screen width in dp from the configuration. For example, a 360dp screen makes the
        // foreground row request 360 + 2 × 30 = 420dp.
        val screenRowWidthDp = LocalConfiguration.current.screenWidthDp.dp

        // Used both as the positional threshold (half the swipe distance) and as the lowest
        // progress at which a swipe counts as an action.
        val splitSpace = 0.5f
        val lastPerformedAction = remember { mutableStateOf<ContactSwipeAction?>(null) }

        // lateinit because the confirm callback reads this state's progress before the assignment
        // completes in the source; the callback only runs later, during a swipe.
        lateinit var swipeToDismissState: SwipeToDismissBoxState
        // The callback always returns false, so the box never stays dismissed. It only records
        // which action to send: with end-to-start and progress 0.7 it records REMOVE. With
        // progress 0.3, or progress 1.0 (outside 0.5..<1), it records null, and Settled also gives
        // null.
        swipeToDismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = { value ->
                val action = when (value) {
                    // A direction maps to the contact's configured action, which is null when that
                    // direction has no action.
                    SwipeToDismissBoxValue.Settled -> null
                    SwipeToDismissBoxValue.StartToEnd -> contact.dismissFromStartToEndAction
                    SwipeToDismissBoxValue.EndToStart -> contact.dismissFromEndToStartAction
                }
                lastPerformedAction.value = if (action != null && swipeToDismissState.progress in (splitSpace..<1f)) {
                    action
                } else {
                    null
                }
                false
            },
            positionalThreshold = { totalDistance -> totalDistance * splitSpace }
        )

        // Keyed on the recorded action, so the event fires once per distinct non-null value;
        // reset() returns the row to Settled after the event is sent. The recorded action is then
        // cleared, so recording the same action again relaunches the effect.
        LaunchedEffect(lastPerformedAction.value) {
            lastPerformedAction.value?.let {
                onEvent(ContactUiEvent.Swipe(contact, it))
                // reset() suspends until the row is back at Settled, so the record is cleared only
                // after that and after onEvent has already been called.
                swipeToDismissState.reset()
                lastPerformedAction.value = null
            }
        }

        // The background is chosen from currentValue; Settled draws nothing, and a direction whose
        // action is null also draws nothing.
        SwipeToDismissBox(
            state = swipeToDismissState,
            modifier = Modifier.height(baseHeight),
            backgroundContent = {
                when (swipeToDismissState.currentValue) {
                    SwipeToDismissBoxValue.Settled -> Unit
                    // In this branch reverseOrder evaluates to true, so the icon and label sit at
                    // the start edge.
                    SwipeToDismissBoxValue.StartToEnd ->
                        contact.dismissFromStartToEndAction?.let {
                            ContactSwipeArea(
                                Modifier.height(baseHeight),
                                swipeToDismissState.currentValue == SwipeToDismissBoxValue.StartToEnd,
                                it
                            )
                        }

                    // The comparison below is against StartToEnd while currentValue is EndToStart,
                    // so reverseOrder is false and the icon and label sit at the end edge.
                    SwipeToDismissBoxValue.EndToStart ->
                        contact.dismissFromEndToStartAction?.let {
                            ContactSwipeArea(
                                Modifier.height(baseHeight),
                                swipeToDismissState.currentValue == SwipeToDismissBoxValue.StartToEnd,
                                it
                            )
                        }
                }
            },
            enableDismissFromStartToEnd = contact.dismissFromStartToEndAction != null,
            enableDismissFromEndToStart = contact.dismissFromEndToStartAction != null,
            content = {
                Row(
                    Modifier.width(swipeAreaWidth * 2 + screenRowWidthDp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Left bracket, attached to the start side of the card.
                    SwipeBracketLeft(Modifier.width(swipeAreaWidth))
                    var interactiveStyle = Modifier
                        .width(screenRowWidthDp)
                        .height(baseHeight)
                    // In selection mode, the whole inner row, including the checkbox, toggles
                    // selection on tap, and long press still sends ContactLongTap.
                    if (selectionEnabled && contact.isSelectable) {
                        interactiveStyle = interactiveStyle.combinedClickable(
                            onClick = { onEvent(ContactUiEvent.ContactSelectionToggle(contact)) },
                            onLongClick = { onEvent(ContactUiEvent.ContactLongTap(contact)) }
                        )
                    }
                    Row(
                        interactiveStyle,
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The checkbox has no click handler of its own here; taps reach the row's
                        // handler above, and its semantics tag carries the profileId so each row's
                        // checkbox can be told apart.
                        if (selectionEnabled && contact.isSelectable) {
                            Checkbox(
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .withSemanticsTag("contact_checkbox_${contact.profileId}")
                                    .align(Alignment.CenterVertically),
                                inverted = false,
                                checked = checked
                            )
                        }
                        // surface2 matches the bracket tint, so the brackets and the card share
                        // one colour.
                        var contactStyle = Modifier.background(MambaTheme.colors.background.surface2)
                        // Disable click, long click events while selection mode is in progress;
                        // the enclosing row handles interaction instead
                        if (!(selectionEnabled && contact.isSelectable)) {
                            contactStyle = contactStyle.combinedClickable(
                                onClick = { onEvent(ContactUiEvent.ContactClick(contact)) },
                                onLongClick = { onEvent(ContactUiEvent.ContactLongTap(contact)) }
                            )
                        }
                        // The card content is inset 16dp horizontally and 12dp vertically inside
                        // the clickable area, so padding does not shrink the touch target.
                        Contact(
                            contactStyle.padding(horizontal = 16.dp, vertical = 12.dp),
                            contact
                        )
                    }

                    // The same bracket drawn mirrored horizontally, so its tip points the other
                    // way on the end side of the card.
                    SwipeBracketLeft(
                        Modifier
                            .scale(-1f, 1f)
                            .width(swipeAreaWidth)
                    )
                }
            },
        )
    }
}
