/*
 * Exposes a VIP present's days and hidden flag straight from the response. Its presenter is
 * wrapped once, on first read, as a profile that is null when there is no presenter.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.MyGiftsQuery
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresentProfile

internal class VipPresentAdapter(
    private val vipPresent: MyGiftsQuery.PresentVip
) : IVipPresent {

    override val days: Int
        get() = vipPresent.days
    override val hidden: Boolean
        get() = vipPresent.hidden

    override val profile: IVipPresentProfile? by lazy {
        vipPresent.presenter?.let {
            VipSenderProfileAdapter(it)
        }
    }
}
