/*
 * Holds reusable Compose lambdas as object properties so each is created once and shared. One
 * renders the content of a Glide image request according to its state. The other two lay out a
 * pair of Gift items built from fixed sample GiftVO values. The two rows differ only in their
 * second gift: a selected internal-currency gift priced "5" versus a selected free gift with zero
 * cost.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator

/**
 * The opt-in is required because GlideSubcompositionScope and RequestState belong to Glide's
 * experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
internal object ComposableSingletonsGift {
    // Glide image content: a progress indicator while loading, the image on success, nothing on failure
    val glideStateContent: @Composable GlideSubcompositionScope.() -> Unit = {
        when (state) {
            // Both state and painter are read from the GlideSubcompositionScope receiver, so this
            // lambda only works when Glide invokes it.
            RequestState.Loading -> {
                // The Box fills whatever space the caller gives the image, so the 24dp indicator
                // stays centered in that area rather than in a 24dp box.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    OwnCircularProgressIndicator(
                        color = MambaTheme.colors.accentPrimary.default,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            is RequestState.Success -> {
                // The painter Glide supplies on success is drawn with an empty content
                // description.
                Image(
                    painter = painter,
                    contentDescription = "",
                )
            }

            // On failure nothing is drawn, so the image area stays empty.
            RequestState.Failure -> {
            }
        }
    }

    /**
     * Lays out two gifts side by side on the page background color: the first is unselected and
     * priced "50 $" in external currency, the second is selected.
     */
    val giftRowLambda: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MambaTheme.colors.background.page)
        ) {
            // Each gift is fixed at 124dp wide, and SpaceEvenly splits the leftover width into
            // three equal gaps; in a 360dp-wide row, 360 - 248 = 112dp, or about 37.3dp per gap.
            Gift(
                gift = GiftVO(
                    giftId = 1,
                    imageUrl = "",
                    cost = 123.toDouble(),
                    price = "50 $",
                    isInternalCurrency = false,
                    isFree = false
                ),
                isSelected = false,
                colors = GiftColors.make(isSubcategory = false),
                onClick = {},
                modifier = Modifier.width(124.dp)
            )
            // This gift differs from the first only in using internal currency, its "5" price and
            // being selected; both gifts share giftId 1.
            Gift(
                gift = GiftVO(
                    giftId = 1,
                    imageUrl = "",
                    cost = 123.toDouble(),
                    price = "5",
                    isInternalCurrency = true,
                    isFree = false
                ),
                isSelected = true,
                colors = GiftColors.make(isSubcategory = false),
                onClick = {},
                modifier = Modifier.width(124.dp)
            )
        }
    }

    /**
     * The row is identical to giftRowLambda except for its second gift.
     */
    val giftRowZeroLambda: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MambaTheme.colors.background.page)
        ) {
            Gift(
                gift = GiftVO(
                    giftId = 1,
                    imageUrl = "",
                    cost = 123.toDouble(),
                    price = "50 $",
                    isInternalCurrency = false,
                    isFree = false
                ),
                isSelected = false,
                colors = GiftColors.make(isSubcategory = false),
                onClick = {},
                modifier = Modifier.width(124.dp)
            )
            // The second gift has cost 0, price "0" and isFree = true, unlike the paid second gift
            // in giftRowLambda.
            Gift(
                gift = GiftVO(
                    giftId = 1,
                    imageUrl = "",
                    cost = 0.toDouble(),
                    price = "0",
                    isInternalCurrency = true,
                    isFree = true
                ),
                isSelected = true,
                colors = GiftColors.make(isSubcategory = false),
                onClick = {},
                modifier = Modifier.width(124.dp)
            )
        }
    }
}
