/*
 * Draws a reaction picker on a bubble-shaped, shadowed card that shows either a short row or the
 * full grid of reactions, depending on the flag passed in. Clicking an emoji passes its
 * ReactionItem to onReactionClick. Clicking the chevron button calls onMoreReactionsClick. The
 * component keeps no state of its own: the caller owns the expanded flag and the selected id, and
 * a new flag value or list recomposes the card with the other layout.
 */
package ru.lorrevio.client.v3.ui.chat.action.compose

import android.os.Build
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.AutoResizeText
import ru.lorrevio.client.v3.ui.common.compose.ui.component.shape.BubbleShape

/**
 * Chooses what to draw: the whole list when expanded, otherwise at most the first six entries. A
 * list of four stays four, and an empty list draws no emoji cells.
 */
private fun visibleReactions(
    showAllReactions: Boolean,
    allReactions: List<ReactionGridItem>,
): List<ReactionGridItem> {
    return if (showAllReactions) {
        allReactions
    } else {
        allReactions.take(6)
    }
}

@Composable
fun ChatReactionsSelector(
    showAllReactions: Boolean,
    allReactions: List<ReactionGridItem>,
    bubbleOnStart: Boolean,
    selectedId: Int?,
    onReactionClick: (ReactionItem) -> Unit,
    onMoreReactionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = BubbleShape(bubbleOnStart)
    // Before Android 10 (API 29), platform shadows render only for convex outlines. On those
    // versions the shadow uses a 24dp rounded rectangle, while the background still uses the
    // bubble shape.
    val shadowShape = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        RoundedCornerShape(24.dp)
    } else {
        shape
    }
    // remember is keyed on showAllReactions and allReactions, so a new list or a flag change
    // recomputes the visible subset.
    val visibleReactions by remember(showAllReactions, allReactions) {
        derivedStateOf { visibleReactions(showAllReactions, allReactions) }
    }

    // The shadow comes before the background so it draws beneath the card. animateContentSize
    // tweens the card's size over 300 ms when it switches between the row and the grid.
    Box(
        modifier
            .wrapContentSize()
            .shadow(elevation = Spacing.spacing8Compact, shape = shadowShape)
            .background(MambaTheme.colors.background.primary, shape = shape)
            .animateContentSize(
                animationSpec = tween(durationMillis = 300),
            )
    ) {
        // The expanded layout is a scrolling grid, and the collapsed layout is a fixed row
        // followed by the expand button.
        if (showAllReactions) {
            // The outer modifier is applied only to the Box, so the caller's size, padding or
            // background does not affect the grid.
            LazyVerticalGrid(
                modifier = Modifier
                    .background(
                        MambaTheme.colors.background.primary,
                        shape = RoundedCornerShape(Spacing.spacing24Compact)
                    )
                    .padding(4.dp),
                columns = GridCells.Fixed(7),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // animateItem lets a grid cell slide to its new position when the list changes
                // instead of jumping there.
                items(visibleReactions) { item ->
                    when (item) {
                        // An Empty entry fills its cell with a blank box, so the reactions after
                        // it stay in their columns of seven.
                        ReactionGridItem.Empty -> Box(modifier = Modifier.fillMaxWidth())
                        is ReactionGridItem.Reaction -> EmojiItem(
                            reaction = item.reaction,
                            selectedId = selectedId,
                            modifier = Modifier.animateItem(),
                            onReactionClick = onReactionClick
                        )
                    }
                }
            }
        } else {
            // When collapsed, up to six emoji cells plus the button make seven 44-sized slots,
            // spread evenly across the row.
            Row(
                Modifier
                    .wrapContentSize()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                visibleReactions.forEach { item ->
                    when (item) {
                        // A blank of the same 44 size as an emoji cell keeps the row the same
                        // width when an entry is Empty.
                        ReactionGridItem.Empty -> Box(modifier = Modifier.size(Spacing.spacing44))
                        is ReactionGridItem.Reaction -> EmojiItem(
                            reaction = item.reaction,
                            selectedId = selectedId,
                            onReactionClick = onReactionClick
                        )
                    }
                }
                // clickable comes before size and padding, so the whole 44 square is tappable. The
                // accent circle is drawn inside the padding, so it looks smaller than the touch
                // area.
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = null,
                            indication = ripple(),
                            onClick = onMoreReactionsClick
                        )
                        .size(Spacing.spacing44)
                        .padding(Spacing.spacing8Compact)
                        .background(MambaTheme.colors.accent.primary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down_16dp),
                        contentDescription = "arrow_down_icon",
                        modifier = Modifier.size(Spacing.spacing16Compact),
                        tint = MambaTheme.colors.accent.onPrimary
                    )
                }
            }
        }
    }
}

/**
 * Draws one emoji in a 44-sized cell. The cell gets a circular highlight when its id equals
 * selectedId, and a tap passes the reaction to onReactionClick.
 */
@Composable
private fun EmojiItem(
    reaction: ReactionItem,
    selectedId: Int?,
    modifier: Modifier = Modifier,
    onReactionClick: (ReactionItem) -> Unit,
) {
    // The highlight is applied after size but before padding, so the circle covers the full 44
    // cell while the padding only insets the emoji.
    val containerModifier = modifier
        .size(Spacing.spacing44)
        .then(
            if (selectedId != null && selectedId == reaction.id) {
                Modifier.background(
                    MambaTheme.colors.warm.opacityPressListItemBg,
                    CircleShape
                )
            } else {
                Modifier
            }
        )
        .padding(
            horizontal = Spacing.spacing6Compact,
            vertical = 3.dp
        )

    // Because clickable follows the padding, the tap target is the padded-in area. The unbounded
    // ripple uses a fixed radius so it can spread past that area toward the highlight circle.
    Box(
        modifier = containerModifier.clickable(
            interactionSource = null,
            indication = ripple(
                bounded = false,
                radius = Spacing.spacing20Compact
            ),
            onClick = { onReactionClick.invoke(reaction) }
        ),
        contentAlignment = Alignment.Center
    ) {
        // includeFontPadding false removes the font's extra vertical padding so the emoji centres
        // closely. EmojiSupportMatch.All asks the emoji compatibility library to replace every
        // emoji it recognises, not only the ones the system font lacks.
        AutoResizeText(
            text = reaction.value,
            style = Typography.headingLight.copy(
                platformStyle = PlatformTextStyle(
                    spanStyle = null,
                    paragraphStyle = PlatformParagraphStyle(
                        includeFontPadding = false,
                        emojiSupportMatch = EmojiSupportMatch.All
                    ),
                ),
            ),
            modifier = Modifier
                .padding(top = 2.dp) // Extra air top
                .fillMaxWidth(),
            align = TextAlign.Center,
        )
    }
}
