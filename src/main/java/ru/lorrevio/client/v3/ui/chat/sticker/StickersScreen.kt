/*
 * Shows a sticker picker: a title above a content area that picks between a loader, an error stub
 * and a three-column sticker grid, based on the state flags. The state flows in only, and user
 * actions go out through two callbacks: onRefresh from the error stub and onSelected from a tapped
 * sticker. populateStickerGrid turns state.stickers into grid cells, each reporting its sticker's
 * id. The nested-scroll interop connection on the outer column lets scrolling here cooperate with
 * a View-based parent that hosts this composable.
 */
package ru.lorrevio.client.v3.ui.chat.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.BirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.utils.clickableRipple

@Composable
fun StickersScreen(
    state: StickersViewModel.State,
    onSelected: (Int) -> Unit,
    onRefresh: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(MambaTheme.colors.background.primary)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Box(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(R.string.promo_block_stickers_title),
                modifier = Modifier.padding(
                    start = Spacing.spacing16Compact,
                    top = Spacing.spacing32Compact,
                    end = Spacing.spacing16Compact,
                    bottom = Spacing.spacing12Compact
                ),
                color = MambaTheme.colors.text.primary,
                style = Typography.subheading,
            )
        }

        Box(
            contentAlignment = Alignment.Center,
        ) {
            // isLoading is checked first, so when both flags are set the loader wins over the
            // error stub. The grid appears only when neither flag is set.
            if (state.isLoading) {
                BirdLoader()
            } else if (state.isError) {
                ErrorStub(onRefreshClick = onRefresh)
            } else {
                // With Fixed(3), each cell's width is the width left after the horizontal padding
                // and the two spacing12Compact gaps, split evenly three ways.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(Spacing.spacing12Compact),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.spacing12Compact),
                ) {
                    populateStickerGrid(state, onSelected)
                }
            }
        }
    }
}

private fun LazyGridScope.populateStickerGrid(
    state: StickersViewModel.State,
    onSelected: (Int) -> Unit,
) {
    val list = state.stickers
    items(
        count = list.size,
        key = { list[it].id },
    ) {
        val sticker = list[it]
        Image(
            painter = painterResource(sticker.drawableRes),
            contentDescription = "sticker_with_id_${sticker.id}",
            modifier = Modifier.clickableRipple {
                // The callback receives the sticker's id, not its position in the grid.
                onSelected(sticker.id)
            }
        )
    }
    // The spacer is a separately keyed item with the default span, so it takes one cell of a new
    // row. Its 24dp adds to the grid's 24dp bottom contentPadding.
    item("bottom_padding") {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
