/*
 * Draws a static loading placeholder for the contact list: a 52.dp top gap, a horizontally
 * scrolling row of five vertical-ad placeholders, a 68.dp gap, then three contact rows, each a
 * 64.dp rounded tile beside two text bars. Every grey shape is clipped first, filled with the
 * surface3 background color and then given the shimmer modifier, so all placeholders share one
 * look. The gaps come from ContactListSizes so they track the real list's spacing.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.v3.ui.common.compose.component.shimmer
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import androidx.compose.ui.draw.clip

@Composable
fun ContactListShimmering(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 12 + 24 + 16 gives 52.dp, the same sum used for the first item inside the row below.
        Spacer(
            modifier = Modifier.height(ContactListSizes.spacingTiny + ContactListSizes.spacingMedium + ContactListSizes.spacingSmall)
        )
        LazyRow {
            item {
                Spacer(
                    modifier = Modifier.height(ContactListSizes.spacingTiny + ContactListSizes.spacingMedium + ContactListSizes.spacingSmall)
                )
            }
            // Because repeat runs inside the LazyRow builder, it registers five separate lazy
            // items rather than composing them all at once.
            repeat(5) {
                item { ContactListVerticalAdShimmering() }
            }
        }
        // 20 + 12 * 2 + 24 gives 68.dp between the ad row and the contact rows.
        Spacer(
            modifier = Modifier.height(
                ContactListSizes.spacingLarge + ContactListSizes.spacingTiny * 2 + ContactListSizes.spacingMedium
            )
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Three rows of 64.dp with 24.dp between them take 3 * 64 + 2 * 24 = 240.dp.
            repeat(3) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    // Clip comes before background so the fill is drawn inside the smooth20 shape
                    // instead of as a plain square.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(Shapes.smooth20)
                            .background(MambaTheme.colors.background.surface3)
                            .shimmer(0.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The text bars stack to 20 + 6 + 18 = 44.dp, so centering them in the 64.dp
                    // row leaves 10.dp above and below.
                    Column(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(100.dp)
                                .clip(Shapes.shape32)
                                .background(MambaTheme.colors.background.surface3)
                                .shimmer(0.dp)
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Box(
                            modifier = Modifier
                                .height(18.dp)
                                .width(200.dp)
                                .clip(Shapes.shape32)
                                .background(MambaTheme.colors.background.surface3)
                                .shimmer(0.dp)
                        )
                    }
                }
            }
        }
    }
}
