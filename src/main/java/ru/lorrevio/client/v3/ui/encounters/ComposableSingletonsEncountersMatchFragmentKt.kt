package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.runtime.Composable
import ru.lorrevio.client.R

/**
 * The arguments are passed by position, so reordering EncountersMatchScreen's parameters
 * changes what this preview shows.
 */
internal object ComposableSingletonsEncountersMatchFragmentKt {
    // Match screen without photo and text, with no-op click handlers
    val screenPreviewContent: @Composable () -> Unit = {
        EncountersMatchScreen(
            null,
            null,
            R.string.encounters_match_title_male,
            { },
            { },
        )
    }
}
