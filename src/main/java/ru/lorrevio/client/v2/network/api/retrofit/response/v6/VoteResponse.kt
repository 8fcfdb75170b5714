/*
 * Holds the result of a vote, parsed from JSON, and exposes it to callers through IVote.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.VotingMatch
import ru.lorrevio.client.v2.network.api.data.IVote

/**
 * The JSON keys rewardedWithGift and match differ from the property names they fill, so renaming a
 * property does not change the wire format.
 */
data class VoteResponse(
    @SerializedName("photoOwnerId") override val photoOwnerId: Long,
    @SerializedName("rewardedWithGift") override val isRewardedWithGift: Boolean?,
    @SerializedName("match") override val votingMatch: VotingMatch?
) : RetrofitResponseApi6(), IVote
