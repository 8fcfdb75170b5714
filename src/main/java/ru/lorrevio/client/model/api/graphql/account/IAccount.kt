/*
 * Read-only view of a dating account: VIP and promo status, balance, gifts, photos, profile fields
 * and visited countries, plus the members declared by IAccountLookForAgeRange. Nullable profile
 * values such as height or smoking mean the field has no value.
 */
package ru.lorrevio.client.model.api.graphql.account

import ru.lorrevio.client.model.api.IInterest

interface IAccount : IAccountLookForAgeRange {
    val name: String?
    val isVip: Boolean
    val hasVipPresent: Boolean
    val subscriptionWithRenewingIssue: VipSubscriptionInfo?
    val availablePromos: List<PromoType>
    val balance: Float
    val totalGiftsCount: Int
    val giftImageUrl: String?
    val photos: IAccountPhotos
    val location: String?
    val age: Int?
    val aboutMe: String?
    val aboutMeRejected: Boolean
    /**
     * Counts such as interestsCount are declared apart from their lists and are not derived from
     * them here.
     */
    val lookFor: List<LexemeOption>?
    val datingGoals: List<String>?
    val interests: List<IInterest>?
    val interestsCount: Int
    val knownLanguages: List<String>?
    val height: Int?
    val weight: Int?
    val homeStatus: String?
    val children: String?
    val education: String?
    val smoking: String?
    val alcohol: String?
    val appearance: String?
    val constitution: String?
    val materialStatus: String?
    val orientation: String?
    val completenessPercentage: Int
    /**
     * Unlike interests, visitedCountries is never null; visitedCountriesCount is a separate
     * property and is not computed from this list.
     */
    val visitedCountries: List<Country>
    val visitedCountriesCount: Int
}
