package ru.lorrevio.client.repository_module.event


import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto

/**
 * Counts and the renewal limit are non-null Ints; only the featured photo impressions and main
 * photo fields may be absent.
 */
data class AccountEventsMetadata(
    val numberOfVotesMade: Int,
    val numberOfVotesTarget: Int,
    val limitRenewalInSeconds: Int,
    val limitRenewalTimeReceivedInMs: Long,
    val eventsCount: Int,
    //всего показов анкеты при просмотре в Избранные фото
    val featuredPhotosImpressionsTotal: Int?,
    //сколько всего просмотров анкеты было сделано пользователем
    val featuredPhotosImpressionsDone: Int?,
    val mainPhotoUrl: String?,
    val mainPhotoModerationStatus: IAccountPhoto.PhotoModerationStatus?,
)
