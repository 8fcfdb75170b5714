/*
 * Injectable factory that maps a placement type and a source type to an IAdsSource; as shown,
 * createAdSource returns null for every input.
 */
package ru.lorrevio.client.v2.controlles.advertising

import javax.inject.Inject
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType

class AdSourceFactory @Inject constructor() {
    fun createAdSource(placementType: PlacementType, sourceType: SourceType): IAdsSource? {
        return null
    }
}
