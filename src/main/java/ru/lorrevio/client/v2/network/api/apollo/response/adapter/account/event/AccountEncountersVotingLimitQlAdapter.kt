/*
 * Turns the account block of a hit-list query into a voting-limit record. The secondary
 * constructor reads vote counts, the renewal delay, the total event count and the default photo's
 * URL and moderation state from nested nullable fields, and passes them to the primary
 * constructor. The receive time is stamped when the object is built.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.model.api.graphql.account.IAccountEncountersVotingLimitQlAdapter
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto

class AccountEncountersVotingLimitQlAdapter(
    override val numberOfVotesMade: Int,
    override val numberOfVotesTarget: Int,
    override val limitRenewalInSeconds: Int,
    override val eventsCount: Int,
    override val mainPhotoUrl: String?,
    override val mainPhotoModerationStatus: IAccountPhoto.PhotoModerationStatus?,
) : IAccountEncountersVotingLimitQlAdapter {
    /**
     * If the voting or limits data is missing, all three vote fields become 0 rather than failing,
     * so the record reads as zero made, zero target and no renewal delay.
     */
    constructor(data: HitListNewQuery.My) : this(
        numberOfVotesMade = data.encounters.voting?.limits?.numberOfVotesMade ?: 0,
        numberOfVotesTarget = data.encounters.voting?.limits?.dailyLimit ?: 0,
        limitRenewalInSeconds = data.encounters.voting?.limits?.limitRenewalIn ?: 0,
        eventsCount = data.hitList.hitCounters.all,
        mainPhotoUrl = data.photos.default?.urls?.square,
        mainPhotoModerationStatus = when (data.photos.default?.moderation?.status) {
            MyPhotoModerationStatus.APPROVED -> IAccountPhoto.PhotoModerationStatus.APPROVED
            MyPhotoModerationStatus.REJECTED -> IAccountPhoto.PhotoModerationStatus.REJECTED
            MyPhotoModerationStatus.PENDING -> IAccountPhoto.PhotoModerationStatus.PENDING
            // An unknown moderation status is treated as approved
            MyPhotoModerationStatus.UNKNOWN__ -> IAccountPhoto.PhotoModerationStatus.APPROVED
            // A null status covers both a missing default photo and missing moderation data, so
            // the two cases cannot be told apart.
            null -> null
        }
    )

    /**
     * Read from the wall clock once, at construction. Adding limitRenewalInSeconds gives an
     * absolute time: received at 1,000,000 ms with 60 s gives 1,060,000 ms.
     */
    override val limitRenewalTimeReceivedInMs: Long = System.currentTimeMillis()

    override fun toString(): String {
        return "AccountEncountersVotingLimitQlAdapter(" +
                "  numberOfVotesMade=$numberOfVotesMade" +
                ", numberOfVotesTarget=$numberOfVotesTarget" +
                ", limitRenewalInSeconds=$limitRenewalInSeconds" +
                ", eventsCount=$eventsCount" +
                ", limitRenewalTimeReceivedInMs=$limitRenewalTimeReceivedInMs" +
                ")"
    }
}
