package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import ru.lorrevio.client.api.ql.type.HitListPeriod
import ru.lorrevio.client.model.api.graphql.hitlist.IHitList
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListItem
import unnamed.HitListData

class HitListAdapter(private var data: HitListData) : IHitList {

    /**
     * Fixed to the lowercased WEEK value, whatever period the data came from.
     */
    override val period: String = HitListPeriod.WEEK.value.toLowerCase()

    override val hasNextPage: Boolean
        get() {
            return data.hasNextPage
        }

    override val notWatched: Int
        get() {
            return data.notWatched()
        }

    /**
     * Items are wrapped once on first access; later reads return the same list.
     */
    override val items: List<IHitListItem> by lazy {
        data.list().map { return@map HitListItemAdapter(it) }
    }

    override val lastCursor: String?
        get() {
            return data.lastCursor()
        }


}
