package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.VotingMatch

interface IVote {
    fun getVotingMatch(): VotingMatch?
    fun getPhotoOwnerId(): Long
    /**
     * Null means the response did not report a gift.
     */
    fun isRewardedWithGift(): Boolean?
}
