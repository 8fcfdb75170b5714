package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState

private suspend fun EncountersFragment.showArcAnimation(
    density: Density,
    viewState: State<EncountersViewState>,
) {
    // The third argument is passed as true; its meaning is defined by the delegate.
    delegateShowArcAnimation(density, viewState, true)
}
