/*
 * Holds a VIP present's day count, hidden flag and optional sender profile as constructor-set
 * values exposed through IVipPresent.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresentProfile

class VipPresentAdapter(
    override val days: Int,
    override val hidden: Boolean,
    override val profile: IVipPresentProfile?
) : IVipPresent
