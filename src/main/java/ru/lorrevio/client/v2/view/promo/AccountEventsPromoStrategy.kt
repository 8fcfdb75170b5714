/*
 * Supplies ad placement for account event lists by overriding the position and ad-creation hooks
 * of AdsPromoStrategy, while nextPromoInfo simply delegates to the base. Whether an ad is made
 * depends on the mutable eventGroup field, so set it before promos are computed.
 */
package ru.lorrevio.client.v2.view.promo

import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.v2.domain.social.advertising.IAd

class AccountEventsPromoStrategy : AdsPromoStrategy(), MutablePromoItemsProvider.PromoInjectionStrategy {

    var eventGroup: AccountEventGroup = AccountEventGroup.ALL

    override fun nextPromoInfo(
        lastPromoPosition: Int,
        total: Int,
        factory: MutablePromoItemsProvider.PromoItemsFactory?
    ): MutablePromoItemsProvider.PromoInfo? {
        return super.nextPromoInfo(lastPromoPosition, total, factory)
    }

    override fun computePosition(lastPromoPosition: Int): Int {
        // The first ad goes at 4 while the last promo sits below 4; after that the gap is 21, e.g.
        // 4 then 25 then 46.
        return if (lastPromoPosition < 4) 4 else lastPromoPosition + 21
    }

    override fun createAd(position: Int, factory: MutablePromoItemsProvider.PromoItemsFactory): IAd? {
        // Only ALL and VISITS get an ad from the factory; every other group returns null.
        return when (eventGroup) {
            AccountEventGroup.ALL,
            AccountEventGroup.VISITS -> {
                factory.createAd()
            }
            else -> null
        }
    }

}
