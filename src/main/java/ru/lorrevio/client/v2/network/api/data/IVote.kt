/*
 * Vote data: optional VotingMatch, photo owner id, nullable rewarded-with-gift flag.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.VotingMatch

interface IVote {
    val votingMatch: VotingMatch?
    val photoOwnerId: Long
    val isRewardedWithGift: Boolean?
}
