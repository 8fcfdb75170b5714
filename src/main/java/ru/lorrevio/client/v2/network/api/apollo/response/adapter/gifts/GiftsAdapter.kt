/*
 * Wraps a MyGiftsQuery result as an IGiftList. The gift page, its paging values and the total come
 * from data.my.gifts, and the optional VIP present comes from data.my.vipInfo. Gifts and present
 * are built lazily on first read, while the paging values and the total are read from the response
 * on every access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.MyGiftsQuery
import ru.lorrevio.client.model.api.graphql.gifts.IGift
import ru.lorrevio.client.model.api.graphql.gifts.IGiftList
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent

internal class GiftsAdapter(
    private val data: MyGiftsQuery.Data
) : IGiftList {

    private val giftsList = data.my.gifts
    private val vipPresent = data.my.vipInfo.presentVip
    private val pageInfo = giftsList.gifts.pageInfo

    override val gifts: List<IGift> by lazy {
        giftsList.gifts.nodes.map {
            GiftAdapter(it.giftFragment, data.ui.giftFormatsFragment)
        }
    }

    /**
     * Null when the response has no VIP present, and also when it has one without a presenter, so
     * callers never get a present that lacks a sender.
     */
    override val present: IVipPresent? by lazy {
        vipPresent?.let {
            val hasPresenter = vipPresent.presenter != null

            if (hasPresenter)
                VipPresentAdapter(vipPresent)
            else null
        }
    }

    override val hasNextPage: Boolean
        get() = pageInfo.hasNextPage

    override val lastCursor: String?
        get() = pageInfo.endCursor

    override val total: Int
        get() = giftsList.giftsCount

}
