/*
 * Each lambda is a val of a single object, so it is created once and the same instance is handed
 * out on every use. Three extend LazyGridItemScope for grid rows (divider, progress indicator,
 * bottom spacer); the fourth extends BoxScope and draws the filter icon.
 */
package ru.lorrevio.client.v3.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator

// Shared composable lambdas used by the search screen grid and its filter button
internal object ComposableSingletonsSearchScreenKt {

    /**
     * Full-width box only 0.5 dp tall with no background, so it takes space but draws nothing
     * itself.
     */
    val dividerItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().height(0.5.dp))
    }

    val progressItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth()) {
            // Size comes before padding, so the 16 dp vertical padding falls inside the 48 dp
            // square, leaving the indicator 48 by 16 dp.
            OwnCircularProgressIndicator(
                Modifier
                    .size(48.dp)
                    .align(Alignment.Center)
                    .padding(vertical = 16.dp),
                MambaTheme.colors.accent.primary
            )
        }
    }

    /**
     * Adds 64 dp of empty height wherever it is placed in the grid.
     */
    val bottomSpacerItem: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }

    /**
     * Null content description marks the icon as decorative for accessibility services.
     */
    val filterIcon: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.ic_encounters_filters), null)
    }
}
