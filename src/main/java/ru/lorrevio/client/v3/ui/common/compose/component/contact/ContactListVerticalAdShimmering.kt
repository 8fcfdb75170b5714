/*
 * Draws a loading placeholder made of a rounded 64 dp square over a 48 by 14 dp bar. Both are
 * filled with the surface3 colour and shimmered, and they sit centred in a column whose end
 * padding comes from ContactListSizes, so neighbouring cards are spaced as in the loaded row.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.shimmer
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes

/**
 * Placeholder for one card of the horizontal row above the contact list while it loads: a 64 dp
 * avatar over a short name bar, shaped like the vertical rows' placeholders.
 */
@Composable
fun ContactListVerticalAdShimmering() {
    Column(
        modifier = Modifier.padding(end = ContactListSizes.spacingTiny),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background, so the fill and the shimmer stay inside the
        // smooth20 outline.
        Spacer(
            modifier = Modifier
                .size(64.dp)
                .clip(Shapes.smooth20)
                .background(MambaTheme.colors.background.surface3)
                .shimmer(0.dp)
        )
        // A 6 dp gap separates the avatar placeholder from the name bar below it.
        Spacer(modifier = Modifier.height(6.dp))
        Spacer(
            modifier = Modifier
                .height(14.dp)
                .width(48.dp)
                .clip(Shapes.shape32)
                .background(MambaTheme.colors.background.surface3)
                .shimmer(0.dp)
        )
    }
}
