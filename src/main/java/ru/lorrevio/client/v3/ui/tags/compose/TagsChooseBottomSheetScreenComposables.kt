/*
 * Renders the tag-choice bottom sheet in its loading state, centered in a column on the theme's
 * surface2 background.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun ChooseBottomSheetContent() {
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.surface2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty first argument and the no-op callbacks mean nothing here reacts to input, so
        // the sheet stays in Loading.
        TagsChooseBottomSheetScreen(
            "",
            viewState = TagsChooseViewState.Loading,
            onSearchStringInput = {},
            onSearchStringClearClick = {},
            onTagClick = {},
            onRefresh = {},
        )
    }
}
