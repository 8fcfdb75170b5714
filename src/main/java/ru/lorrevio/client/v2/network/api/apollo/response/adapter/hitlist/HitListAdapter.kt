/*
 * Presents one page of hit-list results as IHitList: paging state comes from hits.pageInfo, the
 * unseen count from newHits, and the nodes are wrapped as item adapters on first access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.api.ql.type.HitListPeriod
import ru.lorrevio.client.model.api.graphql.hitlist.IHitList
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListItem

class HitListAdapter(private var data: HitListNewQuery.HitList) : IHitList {

    /**
     * Always the lowercased raw value of HitListPeriod.WEEK; nothing in data is read.
     */
    override fun getPeriod(): String = HitListPeriod.WEEK.rawValue.lowercase()

    override fun getHasNextPage(): Boolean {
            return data.hits.pageInfo.hasNextPage
        }

    override fun getNotWatched(): Int {
            return data.newHits
        }

    /**
     * Built once, so every getItems call returns the same adapter instances; null nodes are
     * dropped.
     */
    private val lazyItems: List<IHitListItem> by lazy {
        data.hits.nodes.filterNotNull().map { return@map HitListItemAdapter(it) }
    }

    override fun getItems(): List<IHitListItem> = lazyItems

    override fun getLastCursor(): String? {
            return data.hits.pageInfo.endCursor
        }


}
