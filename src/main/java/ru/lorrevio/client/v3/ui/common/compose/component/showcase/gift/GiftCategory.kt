/*
 * Shows one gift category as a title above a horizontal row of 124 dp gift cards. The caller owns
 * the selection: it passes selectedGiftId in and gets taps through onGiftClick. The row highlights
 * the matching gift and scrolls to it, using one list state that the row and the scroll effect
 * share.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.max
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun GiftCategory(
    modifier: Modifier = Modifier,
    category: GiftCategoryVO,
    selectedGiftId: Int,
    onGiftClick: (giftId: GiftVO) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = category.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.subheading
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Providing null turns off the overscroll effect for the row inside this block.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Shared with the effect below, which scrolls this row.
            val rowState = rememberLazyListState()

            LazyRow(
                state = rowState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(
                    count = category.gifts.size
                ) { index ->
                    val gift = category.gifts[index]
                    // Each card gets a tag built from its id, so giftId 42 gives gift_42.
                    val giftModifier = Modifier
                        .width(124.dp)
                        .withSemanticsTag("gift_${gift.giftId}")
                    Gift(
                        gift = gift,
                        isSelected = gift.giftId == selectedGiftId,
                        colors = GiftColors.make(isSubcategory = category.isSubcategory),
                        modifier = giftModifier
                    ) {
                        // The callback gets the whole clicked GiftVO, not just its id.
                        onGiftClick(gift)
                    }
                }
            }

            // Scroll so that the selected gift is shown with one item before it
            LaunchedEffect(key1 = selectedGiftId) {
                // Runs again only when selectedGiftId changes, not when the gift list alone
                // changes; an id that is not in the list gives -1, so nothing scrolls.
                val targetIndex = category.gifts.indexOfFirst { it.giftId == selectedGiftId }
                if (targetIndex >= 0) {
                    // Selected index 3 scrolls to index 2; index 0 stays at 0 because max clamps
                    // the -1.
                    rowState.scrollToItem(max(0, targetIndex - 1))
                }
            }
        }
    }
}
