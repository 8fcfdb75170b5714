/*
 * Shows the geo-restriction blocking screen as a card in the encounters stack. The screen is
 * always given the ENCOUNTERS target. Its click is turned into the OnGeoBlockClick event and
 * handed to onEvent.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor.Resolution
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent.OnGeoBlockClick
import ru.lorrevio.client.v3.ui.common.compose.component.profile.CardShapeView
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoBlockTarget
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoRestrictionsBlockingScreen

@Composable
fun GeoBlockCard(
    resolution: Resolution,
    modifier: Modifier = Modifier,
    onEvent: (EncountersEvent) -> Unit
) {
    CardShapeView(modifier) {
        // The caller's modifier goes to the card shape only; the inner screen gets a plain
        // Modifier.
        GeoBlockCardContent(
            resolution = resolution,
            modifier = Modifier,
            onEvent = onEvent
        )
    }
}

/**
 * The modifier is passed straight to the blocking screen, and the resolution decides what that
 * screen shows.
 */
@Composable
private fun GeoBlockCardContent(
    resolution: Resolution,
    modifier: Modifier,
    onEvent: (EncountersEvent) -> Unit
) {
    // The click lambda ignores anything from the screen and always sends the same OnGeoBlockClick
    // object.
    GeoRestrictionsBlockingScreen(
        resolution = resolution,
        target = GeoBlockTarget.ENCOUNTERS,
        modifier = modifier,
        onClick = { onEvent(OnGeoBlockClick) }
    )
}
