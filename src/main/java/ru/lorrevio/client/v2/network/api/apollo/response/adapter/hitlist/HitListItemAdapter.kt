/*
 * Adapts one hit-list node to IHitListItem, mostly forwarding its fields on each read. The author
 * profile and the time text are computed once and cached, while hitType maps the raw type string
 * on every read and hitTypeString exposes that raw string.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import java.text.SimpleDateFormat
import java.util.Locale
import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListItem
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListProfile

class HitListItemAdapter(private val item: HitListNewQuery.Node) : IHitListItem {

    /**
     * Lazy, so one profile adapter is reused for this item.
     */
    override val user: IHitListProfile by lazy {
        HitListProfileAdapter(item.author)
    }

    /**
     * Yields the same lastHitHumanDate text as dateVerbous, cached after the first read.
     */
    override val time: String? by lazy {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        item.lastHitHumanDate
    }

    override val hitTimestamp get() = item.lastHit.time

    override val dateVerbous get() = item.lastHitHumanDate

    override val isNewHit get() = item.isNew

    override val cameFrom get() = item.text

    /**
     * hitTypeString keeps the raw value when convertFrom cannot map it.
     */
    override val hitType: HitType
        get() = HitType.convertFrom(item.type)

    override val hitTypeString get() = item.type
}
