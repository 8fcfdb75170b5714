/*
 * Holds fixed composable lambdas for the album screen: a toolbar and two lazy-grid cells, one for
 * loading and one as a bottom spacer. They are stored as vals in an object, so each lambda is
 * created once and the same instance is reused on every recomposition.
 */
package ru.lorrevio.client.v3.ui.album

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal object ComposableSingletonsMyAlbumFragmentKt {
    val toolbar: @Composable () -> Unit = {
        Toolbar(
            state = rememberToolbarState(),
        )
    }

    val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            OwnCircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center)
                    .padding(vertical = 16.dp),
                color = MambaTheme.colors.accent.primary,
            )
        }
    }

    val bottomSpacerItem: @Composable LazyGridItemScope.() -> Unit = {
        Column {
            // A fixed 90 dp gap, followed by the system bars' bottom inset, so the last grid rows
            // can scroll clear of the navigation bar.
            Spacer(modifier = Modifier.height(90.dp))
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
