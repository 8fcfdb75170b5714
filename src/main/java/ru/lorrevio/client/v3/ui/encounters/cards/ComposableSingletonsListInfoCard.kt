/*
 * Holds a preset ListInfoCard that shows the NoResults item on the primary background color, with
 * all of its events discarded.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem

internal object ComposableSingletonsListInfoCard {

    @Composable
    fun ListInfoNoResults() {
        val backgroundModifier = Modifier.background(MambaTheme.colors.background.primary)
        ListInfoCard(modifier = backgroundModifier, card = ListInfoCardItem.NoResults) { ignoreEvent(it) }
    }

    /**
     * Receives events from the card and does nothing, so its controls have no effect here.
     */
    private fun ignoreEvent(event: EncountersEvent) {}

    /**
     * The same content stored as a lambda value, for use where composable content is passed in.
     */
    val noResultsContent: @Composable (() -> Unit) = {
        ListInfoNoResults()
    }
}
