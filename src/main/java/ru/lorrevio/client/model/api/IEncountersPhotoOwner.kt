/*
 * Describes an encounters photo owner as a required v6 Profile, plus optional photo counters,
 * profile details and statuses.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v6.PhotoCounters
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.ProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses

interface IEncountersPhotoOwner {
    val photoCounters: PhotoCounters?

    val profile: Profile

    val profileDetails: ProfileDetails?

    val statuses: ProfileStatuses?
}
