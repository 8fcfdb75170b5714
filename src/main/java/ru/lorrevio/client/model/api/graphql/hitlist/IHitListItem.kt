/*
 * Describes one hit-list entry: a HitType and its string form, the profile, a timestamp, optional
 * time texts and a new-hit flag.
 */
package ru.lorrevio.client.model.api.graphql.hitlist

import ru.lorrevio.client.model.HitType

interface IHitListItem {

    val cameFrom: String?
    val time: String?
    val hitType: HitType
    val hitTypeString: String
    val dateVerbous: String?
    val user: IHitListProfile
    val hitTimestamp: Long
    val isNewHit: Boolean
}
