/*
 * Builds the pieces of a loading placeholder for a contact list: a rounded shimmering square
 * followed by an 8 dp gap, and a separate 16 dp spacer. Each piece is exposed as a LazyItemScope
 * lambda so a lazy list can add it as an item. shimmeringListContent instead renders the whole
 * ContactListShimmering, filling the available space.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.shimmer
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import androidx.compose.ui.draw.clip

@Composable
private fun ShimmeringItem() {
    // Both sides equal ContactListSizes.heightTall, so the box is square. Clip comes before
    // background, so the surface color fills only the smooth20 shape, and the shimmer is applied
    // last.
    Box(
        modifier = Modifier
            .size(ContactListSizes.heightTall)
            .clip(Shapes.smooth20)
            .background(MambaTheme.colors.background.surface3)
            .shimmer(0.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * The LazyItemScope receiver lets this composable be called from the shimmeringSpacerItem lambda,
 * which has the same receiver type.
 */
@Composable
private fun LazyItemScope.SpacerItem() {
    Spacer(modifier = Modifier.width(16.dp))
}

@Composable
private fun ShimmeringListPreview() {
    ContactListShimmering(Modifier.fillMaxSize())
}

// Leading gap of the shimmering list.
internal val shimmeringSpacerItem: @Composable LazyItemScope.() -> Unit = {
    SpacerItem()
}

// Single shimmering placeholder followed by a gap.
internal val shimmeringContactItem: @Composable LazyItemScope.() -> Unit = {
    ShimmeringItem()
}

internal val shimmeringListContent: @Composable () -> Unit = {
    ShimmeringListPreview()
}
