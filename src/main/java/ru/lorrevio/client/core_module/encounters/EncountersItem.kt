/*
 * Holds one encounter photo id with its profile card and vote status.
 */
package ru.lorrevio.client.core_module.encounters

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem

data class EncountersItem(
    val photoId: Long,
    val profileItem: ProfileCardItem,
    val status: VoteStatus,
)
