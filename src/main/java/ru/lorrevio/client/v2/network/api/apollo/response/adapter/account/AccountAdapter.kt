/*
 * Adapts a GraphQL account query result to the IAccount model, reading most fields once at
 * construction and the photos only on first use. Dating-profile enum values become display text by
 * looking up each raw value in the glossary that arrives in the same response. Values with no
 * matching glossary entry are dropped from lists, or left null for single fields. Gift, travel and
 * promo fields start at defaults and are filled by the init block, which runs after every property
 * initializer above it. Their setters are private, so these fields stay fixed once construction
 * ends.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountQuery
import ru.lorrevio.client.api.ql.type.GooglePlayVipSubscriptionStatus
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionInfo
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionStatus
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionType
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts.GiftImageAdapter

class AccountAdapter(private val data: AccountQuery.Data) : IAccount {

    private val profile = data.my.profile
    private val datingProfile = data.my.dating
    /**
     * Every glossary lookup below matches an entry by its value field and takes the first match,
     * so duplicate values in the glossary are ignored after the first.
     */
    private val datingGlossary = data.ui.glossary.datingProfile

    /**
     * The lazy delegate postpones building PhotosAdapter until photos is first read.
     */
    override val photos: IAccountPhotos by lazy { PhotosAdapter(data.my.photos.photosFragment) }
    override val isVip: Boolean = data.my.vipInfo.active
    override val balance: Float = data.my.balance.toFloat()
    override var totalGiftsCount: Int = 0
        private set
    override var hasVipPresent: Boolean = false
        private set
    override var giftImageUrl: String? = null
        private set
    override var visitedCountriesCount: Int = 0
        private set
    override var visitedCountries: List<Country> = emptyList()
        private set
    override var availablePromos: List<PromoType> = emptyList()
        private set
    override val name: String = profile.name
    override val age: Int = profile.age
    override val location: String = profile.location.city.name
    override val aboutMe: String = datingProfile.aboutMe
    override val aboutMeRejected: Boolean = data.my.moderation.aboutMeRejected
    /**
     * Each requested lookFor value is matched against the glossary, and entries with a null or
     * empty value or lexeme are skipped. A value with no usable entry vanishes from the list
     * rather than failing, so two requested values with one match yield a one-element list.
     */
    override val lookFor: List<LexemeOption> = datingProfile.lookFor
        .mapNotNull { lookingFor ->
            datingGlossary.lookFor.firstOrNull { it?.value == lookingFor.rawValue }
                ?.let {
                    if (it.value.isNullOrEmpty().not() && it.lexeme.isNullOrEmpty().not())
                        LexemeOption(it.value, it.lexeme) else null
                }
        }
    override val lookForAgeFrom: Int = datingProfile.lookForAge.from
    override val lookForAgeTo: Int = datingProfile.lookForAge.to
    override val datingGoals: List<String>? = datingProfile.datingGoals?.mapNotNull { goal ->
        datingGlossary.datingGoals.find { it?.value == goal.rawValue }?.lexeme
    }
    override val interests: List<MyInterestAdapter> =
        data.my.interests.interests.nodes.filterNotNull().map { MyInterestAdapter(it.interestFragment) }
    override val interestsCount: Int = data.my.interests.interestsCount
    /**
     * This field and each single-choice field after it is null when unset, and also null when the
     * glossary has no entry for the raw value.
     */
    override val materialStatus: String? = datingProfile.materialStatus?.rawValue?.let { rawValue ->
        datingGlossary.materialStatus.find { it?.value == rawValue }?.lexeme
    }
    override val homeStatus: String? = datingProfile.homeStatus?.rawValue?.let { rawValue ->
        datingGlossary.homeStatus.find { it?.value == rawValue }?.lexeme
    }
    override val children: String? = datingProfile.children?.rawValue?.let { rawValue ->
        datingGlossary.kids.find { it?.value == rawValue }?.lexeme
    }
    override val education: String? = datingProfile.education?.rawValue?.let { rawValue ->
        datingGlossary.education.find { it?.value == rawValue }?.lexeme
    }
    /**
     * Language items are compared to glossary values as they are, without rawValue.
     */
    override val knownLanguages: List<String>? = datingProfile.knownLanguages?.mapNotNull { item ->
        datingGlossary.knownLanguages.find { it?.value == item }?.lexeme
    }
    override val smoking: String? = datingProfile.smoking?.rawValue?.let { rawValue ->
        datingGlossary.smoking.find { it?.value == rawValue }?.lexeme
    }
    override val alcohol: String? = datingProfile.alcohol?.rawValue?.let { rawValue ->
        datingGlossary.alcohol.find { it?.value == rawValue }?.lexeme
    }
    override val appearance: String? = datingProfile.appearance?.rawValue?.let { rawValue ->
        datingGlossary.appearance.find { it?.value == rawValue }?.lexeme
    }
    override val constitution: String? = datingProfile.constitution?.rawValue?.let { rawValue ->
        datingGlossary.constitution.find { it?.value == rawValue }?.lexeme
    }
    override val orientation: String? = datingProfile.orientation?.rawValue?.let { rawValue ->
        datingGlossary.orientation.find { it?.value == rawValue }?.lexeme
    }
    override val height: Int? = datingProfile.height
    override val weight: Int? = datingProfile.weight
    /**
     * Only a Google Play subscription yields info; any other kind of subscription with a renewing
     * issue maps to null.
     */
    override val subscriptionWithRenewingIssue: VipSubscriptionInfo? =
        data.my.vipInfo.subscriptionWithRenewingIssue?.let {
            if (it.onGooglePlayVipSubscription != null) {
                VipSubscriptionInfo(
                    type = VipSubscriptionType.GOOGLE_PLAY,
                    status = when (it.onGooglePlayVipSubscription.status) {
                        GooglePlayVipSubscriptionStatus.ACTIVE -> VipSubscriptionStatus.ACTIVE
                        GooglePlayVipSubscriptionStatus.CANCELLED -> VipSubscriptionStatus.CANCELLED
                        GooglePlayVipSubscriptionStatus.GRACE_PERIOD -> VipSubscriptionStatus.GRACE_PERIOD
                        GooglePlayVipSubscriptionStatus.HOLD -> VipSubscriptionStatus.HOLD
                        GooglePlayVipSubscriptionStatus.PAUSED -> VipSubscriptionStatus.PAUSED
                        GooglePlayVipSubscriptionStatus.EXPIRED -> VipSubscriptionStatus.EXPIRED
                        else -> VipSubscriptionStatus.UNKNOWN
                    }
                )
            } else {
                null
            }
        }

    override val lookForAgeRangeMaxLength: Int = datingProfile.lookForAgeRangeMaxLength
    /**
     * A missing percentage is reported as 0.
     */
    override val completenessPercentage: Int = data.my.completenessPercentage ?: 0

    init {
        // Only the first gift node is read, for its image; the total always comes from giftsCount.
        val gift = data.my.gifts.gifts.nodes.firstOrNull()?.giftImageFragment
        val vip = data.my.vipInfo.presentVip
        if (gift != null || vip != null) {
            // A present VIP counts as an extra gift; the presenter's photo is shown when available
            if (vip != null) {
                vip.presenter?.photos?.default?.urls?.squareSmall?.let {
                    totalGiftsCount = data.my.gifts.giftsCount + 1
                    giftImageUrl = it
                } ?: run {
                    totalGiftsCount = data.my.gifts.giftsCount + 1
                    hasVipPresent = true
                }
            } else if (gift != null) {
                // Reached only when there is no present VIP, so the total is giftsCount unchanged.
                val giftImage = GiftImageAdapter(gift, data.ui.giftFormatsFragment)
                totalGiftsCount = data.my.gifts.giftsCount
                giftImageUrl = giftImage.url
            }
        }

        val atlas = TravelCountriesAdapter(data.my.travelAtlas.travelFragment)
        // A zero count leaves both travel fields at their empty defaults, even if the atlas lists
        // countries.
        if (atlas.visitedCountriesCount != 0) {
            visitedCountriesCount = atlas.visitedCountriesCount
            visitedCountries = atlas.countries
        }

        // Promo entries that PromoTypeAdapter cannot map are dropped. TEAMO_NOT_PASSED is replaced
        // by TEAMO_PASSED once survey results exist, and every other type passes through
        // unchanged.
        availablePromos = data.systemSettings.promoServices.available.mapNotNull {
            PromoTypeAdapter(it).type
        }.map {
            if (it != PromoType.TEAMO_NOT_PASSED) return@map it

            if (data.my.teamo?.surveyResults != null) {
                PromoType.TEAMO_PASSED
            } else {
                it
            }
        }
    }

    override fun toString(): String {
        // Interpolating photos here forces the lazy PhotosAdapter to be built.
        return "AccountAdapter(photos=$photos, datingProfile=$datingProfile)"
    }

}
