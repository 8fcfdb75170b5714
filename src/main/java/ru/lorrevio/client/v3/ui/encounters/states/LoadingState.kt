/*
 * Shows the full-size bird loader as the whole encounters loading screen.
 */
package ru.lorrevio.client.v3.ui.encounters.states

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader

@Composable
fun EncountersLoadingState() {
    FullsizeBirdLoader()
}
