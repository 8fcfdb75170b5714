/*
 * Immutable snapshot of vote quota, limit renewal timing, event count, featured photo progress,
 * main photo and ad source.
 */
package ru.lorrevio.client.v3.mvp.event.model

import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource

/**
 * Featured photo counters may be null; isFeaturedPhotosActive then reports false.
 */
data class AccountEventsMetadataVO(
    val numberOfVotesMade: Int,
    val numberOfVotesTarget: Int,
    val limitRenewalInSeconds: Int,
    val limitRenewalTimeReceivedInMs: Long,
    val eventsCount: Int,
    val featuredPhotosImpressionsTotal: Int?,
    val featuredPhotosImpressionsDone: Int?,
    val mainPhotoUrl: String?,
    val mainPhotoModerationStatus: IAccountPhoto.PhotoModerationStatus?,
    val adsSource: IAdsSource?,
)
