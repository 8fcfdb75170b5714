/*
 * Builds the account events view state from raw events, promo variants and metadata. map either
 * returns an empty state or picks a user state from VIP status and votes. It then maps the allowed
 * events to cards and appends an open-all or loading item. Last, it passes the list to
 * insertPromosAndAds, which puts promos and native ads between the cards. Ads come from the
 * metadata's ad source through adsCache, keyed by ad ordinal, so one mapper instance keeps the
 * same ad in the same slot across calls.
 */
package ru.lorrevio.client.v3.mvp.event.model

import android.content.res.Resources
import android.util.SparseArray
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.EventType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardEventsStyle

class AccountEventsCardsMapper @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val resources: Resources,
) {
    /**
     * Maps each ad ordinal to the ad shown in that slot; it lives as long as the mapper, not just
     * one map call.
     */
    private val adsCache = SparseArray<IAd>()

    private fun createPromo(
        promoVariants: List<PromoType>,
        promoNumber: Int,
        isVip: Boolean,
        metadata: AccountEventsMetadataVO,
    ): AccountEventItem.Promo {
        fun getAdditionalStringsForPromoVariant(type: PromoType): Pair<Int, Int> {
            return when (type) {
                PromoType.PROMO_TYPE_GET_UP -> R.string.events_promo_get_up to R.string.events_promo_get_up_button_text
                PromoType.PROMO_TYPE_BUY_VIP_STATUS -> R.string.events_promo_buy_vip to R.string.events_promo_buy_vip_button_text
                PromoType.PROMO_TYPE_FEATURE_PHOTO -> R.string.events_promo_feature_photo to R.string.activate_featured_shows
                else -> R.string.events_promo_feature_photo to R.string.activate_featured_shows
            }
        }

        // Variants rotate by promo ordinal: with three variants, promos 0, 1, 2 and 3 get variants
        // 0, 1, 2 and 0. promoVariants must not be empty here; insertPromosAndAds returns early
        // when it is.
        val variant = promoVariants[promoNumber % promoVariants.size]
        // The remaining-views text and the get-more button are used only when the feature-photo
        // variant comes up and featured photos are active; otherwise the pair from the when above
        // applies.
        val isFeaturePhoto = variant == PromoType.PROMO_TYPE_FEATURE_PHOTO && metadata.isFeaturedPhotosActive()
        val (promoTextRes, buttonTextRes) = getAdditionalStringsForPromoVariant(variant)
        val promoText = if (isFeaturePhoto) {
            val done = metadata.featuredPhotosImpressionsDone ?: 0
            val total = metadata.featuredPhotosImpressionsTotal ?: 0
            // Missing counters count as 0; for example, done 40 and total 100 formats as 60
            // remaining out of 100.
            resources.getString(R.string.events_feature_photo_views_remaining, total - done, total)
        } else {
            resources.getString(promoTextRes)
        }
        val buttonText = if (isFeaturePhoto) {
            resources.getString(R.string.events_promo_feature_photo_button_get_more)
        } else {
            resources.getString(buttonTextRes)
        }
        return AccountEventItem.Promo(variant, promoText, buttonText)
    }

    private fun getAd(adNumber: Int, metadata: AccountEventsMetadataVO): IAd? {
        // A stored null reads back as null, so a slot whose source gave no ad is asked again on
        // the next call, while a slot that got an ad keeps it.
        var ad = adsCache.get(adNumber)
        if (ad == null) {
            ad = metadata.adsSource?.nextAd
            adsCache.put(adNumber, ad)
        }
        return ad
    }

    /**
     * Вставляет промо и рекламу в текущий список, если существуют варианты промо
     */
    private fun insertPromosAndAds(
        items: List<AccountEventItem>,
        promoVariants: List<PromoType>,
        isVip: Boolean,
        metadata: AccountEventsMetadataVO,
    ): List<AccountEventItem> {
        val mutableItems = items.toMutableList()
        if (promoVariants.isEmpty()) {
            return mutableItems
        }
        /**
         * Вставляет промо
         * Первое промо - в начало списка
         * Второе промо - на позицию 9
         * Далее - каждые 19 позиций, пока позиция меньше размера исходного списка
         * */
        var promoNumber = 0
        var promoIndex = 0
        // This is a do-while, so even an empty list gets one promo at index 0. The bound is the
        // original size, while the indices grow with each insertion: for 30 items, promos go to 0,
        // 9 and 28, and the next index, 47, ends the loop.
        do {
            mutableItems.add(promoIndex, createPromo(promoVariants, promoNumber, isVip, metadata))
            promoNumber++
            promoIndex = if (promoNumber == 1) 9 else promoIndex + 19
        } while (promoIndex < items.size)

        /**
         * Вставляет нативную рекламу
         * Первая нативная реклама - на позицию 20
         * Далее - каждые 21 позицию, пока есть нативная реклама
         * */
        var adNumber = 0
        var adIndex = 20
        // Using <= lets an ad be appended at the very end. The loop stops at the first slot whose
        // ad is missing or is not a NativeAd, so later slots get no ads even if the source has
        // more.
        while (adIndex <= mutableItems.size) {
            val ad = getAd(adNumber, metadata)
            if (ad !is NativeAd) {
                break
            }
            mutableItems.add(adIndex, AccountEventItem.Ad(ad))
            adNumber++
            adIndex += 21
        }

        return mutableItems
    }

    fun map(
        items: List<IAccountEvent>,
        promoVariants: List<PromoType>,
        metadata: AccountEventsMetadataVO,
        canLoadMore: Boolean,
    ): AccountEventsViewState {
        // Only an empty list that cannot grow shows the empty screen; an empty list with more to
        // load goes on as data.
        if (items.isEmpty() && !canLoadMore) {
            val url = metadata.mainPhotoUrl?.let { url ->
                url.takeIf {
                    url.isNotEmpty() &&
                    metadata.mainPhotoModerationStatus != IAccountPhoto.PhotoModerationStatus.REJECTED
                }
            }
            return createEmptyViewState(url)
        }
        val isVip = accountGateway.hasVip
        val isEnoughVotesMade = metadata.numberOfVotesMade >= metadata.numberOfVotesTarget
        // VIP status takes precedence over votes; a non-VIP user who reached the vote target
        // becomes NON_VIP_WITH_VOTES.
        val stateFromMetadata =
            if (isVip) UserState.VIP else if (isEnoughVotesMade) UserState.NON_VIP_WITH_VOTES else UserState.NON_VIP
        val eventsForState = when (stateFromMetadata) {
            // Only plain NON_VIP users are capped at 10 events, and mapEvents renders those cards
            // hidden.
            UserState.NON_VIP -> items.take(10)
            else -> items
        }
        val eventItems = mapEvents(eventsForState, stateFromMetadata == UserState.NON_VIP)
        val mutableItems = eventItems.toMutableList()
        // Non-VIP users below the vote target get the open-all button. A loading row is added only
        // for VIP users with more to load, so NON_VIP_WITH_VOTES gets neither.
        if (!isEnoughVotesMade && !isVip) {
            mutableItems.add(AccountEventItem.OpenAllProfiles(metadata.eventsCount))
        } else if (canLoadMore && isVip) {
            mutableItems.add(AccountEventItem.LoadingMore)
        }

        val itemsResultWithPromoAndAds = insertPromosAndAds(mutableItems, promoVariants, isVip, metadata)

        return AccountEventsViewState.Data(
            state = stateFromMetadata,
            list = itemsResultWithPromoAndAds,
            canLoadMore = canLoadMore,
            showPromoButton = stateFromMetadata != UserState.VIP,
        )
    }

    private fun createEmptyViewState(
        mainPhotoUrl: String?,
    ): AccountEventsViewState {
        return AccountEventsViewState.Empty(
            photoUrl = mainPhotoUrl?.takeIf { it.isNotEmpty() },
            isMale = accountGateway.gender.isMale()
        )
    }

    private fun mapEvents(events: List<IAccountEvent>, isProfilesHidden: Boolean): List<AccountEventItem> {
        // Hiding takes precedence over invisible, which takes precedence over incognito; only
        // cards that match none of these are OPEN.
        return events.map { event ->
            val cardStyle = if (isProfilesHidden) {
                TeaserCardEventsStyle.HIDDEN
            } else if (event.isInvisible) {
                TeaserCardEventsStyle.INVISIBLE_PROFILE
            } else if (event.isIncognito) {
                TeaserCardEventsStyle.HIDDEN_PHOTO
            } else {
                TeaserCardEventsStyle.OPEN
            }
            AccountEventItem.Event(
                id = event.profile.userId,
                style = cardStyle,
                eventType = when (event.hitType) {
                    // Favorites map to FAVORITE, both photo-like hit types map to LIKE, and every
                    // other hit type maps to VIEW.
                    HitType.FAVORITES -> EventType.FAVORITE
                    HitType.PHOTO_LIKE, HitType.FEATURED_PHOTO_LIKE -> EventType.LIKE
                    else -> EventType.VIEW
                },
                photoId = event.profile.photoWithCenter?.photoId,
                photoWithCenter = event.profile.photoWithCenter?.let {
                    PhotoWithCenterVO(
                        it.photoId, it.photoUrl, it.faceXPercent, it.faceYPercent
                    )
                },
                name = event.profile.name.orEmpty(),
                age = event.profile.age,
                isVerified = event.profile.isPhotosVerified == true,
                isOnline = event.profile.isOnline == true,
                isLiked = event.profile.isLiked,
                encryptedId = event.profile.encryptedId
            )
        }
    }
}
