/*
 * Runs a paged list of account events for one selected event group on top of a generic paging base
 * class. Page loads, cached refreshes and the item stream are all passed to the event repository,
 * keyed by the group in the current Options. selectGroup wraps a group in a new Options and hands
 * it to setOptions. The class also exposes a summary stream and a metadata stream that is merged
 * with an ad availability check. It can like a photo, clear the current group and build an ordered
 * list of promo types.
 */
package ru.lorrevio.client.v3.mvp.event.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventSummary
import ru.lorrevio.client.repository_module.event.AccountEventRepositoryImpl
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsMetadataVO
import ru.lorrevio.client.v3.mvp.paging.ListPagingInteractor

/**
 * Интерактор списка событий аккаунта
 *
 * [AccountEventRepository] > [ListPagingInteractor] > | [AccountEventListInteractor] |
 */
class AccountEventListInteractor @Inject constructor(
    private val accountEventRepository: AccountEventRepository,
    private val advertisingInteractor: AdvertisingInteractor,
    private val accountGateway: AccountGateway
) : ListPagingInteractor<IAccountEvent, AccountEventListInteractor.Options>() {

    /**
     * Equality and hash use only group, so two Options made for the same group compare equal.
     */
    class Options(
        val group: AccountEventGroup
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Options) return false
            return (group == other.group)
        }

        override fun hashCode(): Int {
            return group.hashCode()
        }

        override fun toString(): String {
            return "Options(group=$group)"
        }
    }

    /**
     * Суммарный счетчик
     */
    val summary: Flow<IAccountEventSummary> = accountEventRepository.getSummaryFlow().filterNotNull()

    /**
     * No page index is passed in, so this method keeps no paging position; the repository decides
     * which page comes next for the group.
     */
    override suspend fun fetchPage(options: Options): Result<ListPagingData> {
        return accountEventRepository.loadNextPage(options.group)
    }

    override suspend fun fetchFirstPage(options: Options): Result<ListPagingData> {
        return accountEventRepository.loadFirstPage(options.group)
    }

    /**
     * Refreshes the group's last cached state instead of fetching, and returns nothing to the
     * caller.
     */
    override suspend fun loadCachedPage(options: Options) {
        accountEventRepository.refreshLast(options.group)
    }

    /**
     * Null emissions from the repository are dropped, so subscribers only ever receive loaded
     * lists.
     */
    override fun buildItemsFlow(options: Options): Flow<List<IAccountEvent>> {
        return accountEventRepository.getAccountEventsFlow(options.group).filterNotNull()
    }

    /**
     * combine needs a value from both sources before it emits. Once the repository has non-null
     * metadata, a first value goes out with a null adsSource, and a second follows when the ad
     * check returns.
     */
    val metadata: Flow<AccountEventsMetadataVO> =
       combine(
           accountEventRepository.getMetadata().filterNotNull(),
           flow {
               // Without this initial null, combine would hold back all metadata until the ad
               // request finished.
               emit(null)
               // эмитим сразу чтобы отобразить инфу до завершения загрузки
               emit(advertisingInteractor.checkAvailabilityAndLoadAds(placementType = PlacementType.VISITORS))
           }
       ) { accountEventsMetadata, result ->

           val advInfo = result?.getDataOrNull()

           // A failed ad result also gives null through getDataOrNull, so adsSource is null both
           // before the check ends and after a failure.
           return@combine AccountEventsMetadataVO(
               numberOfVotesMade = accountEventsMetadata.numberOfVotesMade,
               numberOfVotesTarget = accountEventsMetadata.numberOfVotesTarget,
               limitRenewalInSeconds = accountEventsMetadata.limitRenewalInSeconds,
               limitRenewalTimeReceivedInMs = accountEventsMetadata.limitRenewalTimeReceivedInMs,
               eventsCount = accountEventsMetadata.eventsCount,
               featuredPhotosImpressionsTotal = accountEventsMetadata.featuredPhotosImpressionsTotal,
               featuredPhotosImpressionsDone = accountEventsMetadata.featuredPhotosImpressionsDone,
               mainPhotoUrl = accountEventsMetadata.mainPhotoUrl,
               mainPhotoModerationStatus = accountEventsMetadata.mainPhotoModerationStatus,
               adsSource = advInfo?.adsSource
           )
       }

    suspend fun likePhoto(photoId: Long): AccountEventRepositoryImpl.LikeResult? {
        return accountEventRepository.likePhoto(photoId)
    }

    suspend fun markGroupRead() {
        // Falls back to ALL when no Options have been set yet.
        val group = currentOptions()?.group ?: AccountEventGroup.ALL
        accountEventRepository.clearGroup(group)
    }

    /**
     * Выбрана новая группа событий
     */
    suspend fun selectGroup(
        group: AccountEventGroup
    ) {
        setOptions(Options(group))
    }

    /**
     * Example: active without VIP gives FEATURE_PHOTO, BUY_VIP_STATUS, GET_UP in fixed order.
     * Inactive without VIP puts BUY_VIP_STATUS first, then the other two in random order, so
     * results can differ between calls.
     */
    fun getPromoTypes(isFeaturedPhotosActive: Boolean): List<PromoType> {
        val promoTypes = mutableListOf<PromoType>()
        if (isFeaturedPhotosActive) {
            promoTypes.add(PromoType.PROMO_TYPE_FEATURE_PHOTO)
            if (!accountGateway.hasVip) {
                promoTypes.add(PromoType.PROMO_TYPE_BUY_VIP_STATUS)
            }
            promoTypes.add(PromoType.PROMO_TYPE_GET_UP)
        } else {
            if (!accountGateway.hasVip) {
                promoTypes.add(PromoType.PROMO_TYPE_BUY_VIP_STATUS)
            }
            promoTypes.addAll(
                listOf(PromoType.PROMO_TYPE_FEATURE_PHOTO, PromoType.PROMO_TYPE_GET_UP)
                    .shuffled()
            )
        }
        return promoTypes
    }
}
