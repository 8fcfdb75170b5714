/*
 * Draws one gift tile: a square Glide image above a centered price row, laid over a rounded
 * background that starts partway down the tile. The background box holds the click handler, and
 * being selected only changes its color. The price text comes from one of three cases: a free
 * label, formatCost for internal currency, or the ready-made price string. GiftImage and
 * formatCost can also be used on their own.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToLong
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun Gift(
    modifier: Modifier = Modifier,
    gift: GiftVO,
    isSelected: Boolean,
    colors: GiftColors,
    onClick: () -> Unit,
) {
    // Selection only swaps the fill color and does not change size or layout.
    val backgroundColor = if (isSelected) colors.selected else colors.background
    // Remembered so the same shape instance is reused across recompositions.
    val shape = remember {
        RoundedCornerShape(28.dp)
    }
    // isFree is checked first, so a gift with both isFree and isInternalCurrency true shows the
    // free label, not a formatted cost.
    val priceText = when {
        gift.isFree -> stringResource(R.string.free_price)
        gift.isInternalCurrency -> formatCost(gift.cost)
        else -> gift.price
    }
    // Remembered so ripple and press state survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // matchParentSize takes the size the second Column gives the outer Box, so the background
        // layer never changes the tile's size.
        Column(modifier = Modifier.matchParentSize()) {
            // The background starts below the top part of the gift image
            Spacer(
                modifier = Modifier
                    .width(10.dp)
                    .fillMaxHeight(0.18f)
            )
            // Clipping comes after the background and before clickable, so the ripple stays inside
            // the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor, shape)
                    .clip(shape)
                    .clickable(
                        indication = ripple(),
                        interactionSource = interactionSource,
                        role = Role.Button,
                        onClick = onClick,
                    )
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // aspectRatio(1f) makes the image a square as wide as the tile.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                GiftImage(
                    modifier = Modifier.matchParentSize(),
                    imageUrl = gift.imageUrl
                )
            }
            Spacer(modifier = Modifier.size(6.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(
                    text = priceText,
                    style = Typography.bodySmall,
                    color = MambaTheme.colors.foreground.colorDefault,
                )
                // Mirrors the formatCost branch of priceText, so the coin icon only appears for
                // paid internal-currency gifts.
                if (gift.isInternalCurrency && !gift.isFree) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_coin_redesign),
                        contentDescription = null,
                        tint = MambaTheme.colors.foreground.colorDefault,
                    )
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}

@Composable
fun GiftImage(modifier: Modifier = Modifier, imageUrl: String?) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // Uses Glide's automatic disk cache and logs load errors under the GIFTS service type; the
        // empty placeholder draws nothing while the image loads.
        GlideImage(
            contentDescription = null,
            model = imageUrl,
            requestBuilderTransform = {
                it.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .logUploadErrors(UserServiceType.GIFTS)
            },
            loading = placeholder { },
        )
    }
}

// Whole values are shown without a fractional part
fun formatCost(costD: Double): String {
    // A remainder of zero means a whole value, so 50.0 gives "50" and 12.5 gives "12.5"; NaN and
    // infinities give a NaN remainder and fall through to toString.
    return if(costD % 1.0 == 0.0){
        val wholeValue = costD.roundToLong()
        wholeValue.toString()
    }else {
        costD.toString()
    }
}
