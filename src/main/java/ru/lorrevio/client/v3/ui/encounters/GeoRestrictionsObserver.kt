/*
 * While the fragment's view is at least started, two child coroutines collect flows from the geo
 * restrictions view model in parallel; repeatOnLifecycle cancels both on stop and restarts them on
 * the next start.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun EncountersFragment.observeGeoRestrictionResults() {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Forward the geo block of every resolution to the view model
            launch {
                // collect() with no body only drives onEach, so each emitted resolution reaches
                // onGeoBlock.
                geoRestrictionsViewModel.resolutionState
                    .onEach(encountersViewModel::onGeoBlock)
                    .collect()
            }
            // Launch every requested intent sender
            launch {
                geoRestrictionsViewModel.settingsRequests
                    .onEach { request -> intentSenderLauncher.launch(request) }
                    .collect()
            }
        }
    }
}
