/*
 * Draws the chat screen's top bar from a ChatToolbarState and reports every tap upward as a
 * ChatEvent through one onEvent callback, keeping no state of its own. A fixed-height row holds,
 * in order, a back button, the avatar, a name-and-subtitle column and a trailing area with call
 * and more icons. The actions menu is open exactly while currentActions is non-empty. Closing it
 * therefore relies on the caller clearing that list after OnActionsDismiss or an action event.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.action.ChatActionVo
import ru.lorrevio.client.v3.ui.chat.action.ChatActionsContextualMenu
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contact.Avatar
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaAnimatedDots
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MiddleEllipsisText
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Everything shown is read from state on each recomposition; the only output is the events passed
 * to onEvent, apart from the back button, which goes through the platform dispatcher instead.
 */
@Composable
fun ChatToolbar(
    state: ChatToolbarState,
    modifier: Modifier = Modifier,
    onEvent: (ChatEvent) -> Unit,
) {
    // animateContentSize on the outer box and the row makes size changes animate rather than jump,
    // such as a subtitle or trailing icon appearing or disappearing.
    Box(
        modifier = modifier.animateContentSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Height is fixed at 60 dp. After the back button and avatar take their natural width, the
        // weights 4f and 2f split the remaining width two thirds to the name column and one third
        // to the action area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Composition throws if no OnBackPressedDispatcherOwner is provided. A tap calls
            // onBackPressed, so the host's registered back callbacks decide what happens, not this
            // composable.
            LocalOnBackPressedDispatcherOwner.current?.apply {
                IconButton(
                    onClick = { onBackPressedDispatcher.onBackPressed() },
                    modifier = Modifier.withSemanticsTag("chat_toolbar_back_button")
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_keyboard_arrow_left_24dp),
                        contentDescription = "back_icon",
                        tint = MambaTheme.colors.text.primary,
                    )
                }
            } ?: throw IllegalStateException("OnBackPressedDispatcher not set")
            // Tapping the avatar sends OnOpenProfile with no ripple, since both interactionSource
            // and indication are null. The three bare false values and the trailing null bind to
            // Avatar's parameters by position.
            Avatar(
                modifier = Modifier
                    .padding(start = Spacing.spacing12Compact, end = Spacing.spacing8Compact)
                    .size(Spacing.spacing44)
                    .clickable(interactionSource = null, indication = null) { onEvent(ChatEvent.OnOpenProfile) },
                imageUrl = state.photoUrl,
                false,
                false,
                false,
                isIncognito = state.isIncognito,
                color = MambaTheme.colors.border.default,
                null,
            )
            // Tapping the name column sends the same OnOpenProfile event as the avatar, so the
            // whole left block acts as one profile target.
            Column(
                modifier = Modifier
                    .weight(4f)
                    .clickable(interactionSource = null, indication = null) { onEvent(ChatEvent.OnOpenProfile) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // isVip is always false here whatever the state says; the age is passed through
                // the count parameter.
                NameProfile(
                    modifier = Modifier.padding(end = Spacing.spacing2Compact),
                    name = state.name,
                    count = state.age,
                    isVerified = state.isVerified,
                    isVip = false,
                    color = MambaTheme.colors.text.primary,
                    nameProfileStyle = NameProfileStyle.MINI
                )

                // Built once so every subtitle variant below shares the same small
                // secondary-colored text.
                val subtitleStyle = Typography.textSmall.copy(color = MambaTheme.colors.text.secondary)
                // Subtitle priority is typing, then online-or-no-last-seen, then last-seen text.
                // For example, isTyping true with isOnline false shows the typing dots, and
                // isOnline false with an empty lastSeenText falls into the second branch.
                when {
                    state.isTyping -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MambaAnimatedDots(
                                modifier = Modifier
                                    .padding(end = Spacing.spacing4Compact)
                                    .size(Spacing.spacing12Compact),
                                isAnimating = true
                            )
                            Text(
                                text = stringResource(id = R.string.chat_typing_title),
                                style = subtitleStyle,
                                maxLines = 1,
                            )
                        }
                    }

                    // An offline user whose lastSeenText is null or empty is treated like an
                    // online one, so the city or bot line is shown instead of a blank subtitle.
                    // Only a non-empty lastSeenText reaches the final branch.
                    state.isOnline || state.lastSeenText.isNullOrEmpty() -> {
                        when {
                            // The bot check comes before distance, so a bot chat shows the fixed
                            // system subtitle even when a distance is set.
                            state.isBot -> {
                                Text(
                                    text = stringResource(R.string.chat_system_chat_subtitle),
                                    style = subtitleStyle,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }

                            // City and distance are passed as two parts so MiddleEllipsisText can
                            // shorten them together and keep both visible when space is short.
                            state.distance != null -> {
                                MiddleEllipsisText(
                                    modifier = Modifier.fillMaxWidth(),
                                    firstPart = state.city,
                                    secondPart = state.distance,
                                    style = subtitleStyle
                                )
                            }

                            else -> {
                                // Without a distance the city is shown alone on one line, ending
                                // in an ellipsis if it is too long.
                                Text(
                                    text = state.city,
                                    style = subtitleStyle,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }

                    else -> Text(
                        text = state.lastSeenText,
                        style = subtitleStyle,
                        maxLines = 1,
                    )
                }
            }

            // The trailing area takes the 2f share and pushes its icons to the right edge.
            Row(
                modifier = Modifier
                    .weight(2f),
                horizontalArrangement = Arrangement.End,
            ) {
                // The call icon uses an unbounded ripple, so the touch feedback can spread beyond
                // the 24 dp icon bounds.
                if (state.callAvailable) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_phone_black),
                        contentDescription = "call_icon",
                        modifier = Modifier
                            .size(Spacing.spacing24Compact)
                            .clickable(
                                interactionSource = null,
                                indication = ripple(bounded = false)
                            ) { onEvent(ChatEvent.OnCallRequest) },
                        tint = MambaTheme.colors.icon.primary,
                    )
                }
                // This gap appears only when both icons are shown, separating call from more.
                if (state.callAvailable && state.moreAvailable) Spacer(modifier = Modifier.width(16.dp))
                if (state.moreAvailable) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_more_vertical_16dp),
                        contentDescription = "more_icon",
                        modifier = Modifier
                            .size(Spacing.spacing24Compact)
                            .clickable(
                                interactionSource = null,
                                indication = ripple(bounded = false)
                            ) { onEvent(ChatEvent.OnToolbarDotsClick) },
                        tint = MambaTheme.colors.icon.primary,
                    )
                }

                // Adds a 16 dp right margin whenever at least one icon is visible. With neither
                // icon, no margin is added.
                if (state.callAvailable || state.moreAvailable) Spacer(modifier = Modifier.width(16.dp))

                // expanded is derived rather than stored, so the menu reappears on any
                // recomposition while actions remain.
                ChatActionsContextualMenu(
                    actions = state.currentActions,
                    expanded = state.currentActions.isNotEmpty(),
                    onActionClick = { action ->
                        when (action) {
                            // Each menu action maps to exactly one event. RemoveBlock and
                            // ReportAndBlock are matched by type, and any data they carry is not
                            // forwarded; only the event is sent.
                            ChatActionVo.Block -> onEvent(ChatEvent.AddRecipientToIgnored)
                            is ChatActionVo.RemoveBlock -> onEvent(ChatEvent.RemoveRecipientFromIgnored)
                            ChatActionVo.ClearChat -> onEvent(ChatEvent.ClearConversation)
                            ChatActionVo.DeleteForever -> onEvent(ChatEvent.DeleteForever)
                            is ChatActionVo.ReportAndBlock -> onEvent(ChatEvent.BlockAndReport)
                            // Hide and show both send the same ChangePhotoRestriction event, so
                            // the receiver works out which way to switch.
                            ChatActionVo.HidePhotos,
                            ChatActionVo.ShowPhotos,
                                -> onEvent(ChatEvent.ChangePhotoRestriction)
                        }
                    },
                    onDismissRequest = { onEvent(ChatEvent.OnActionsDismiss) }
                )
            }
        }
    }
}
