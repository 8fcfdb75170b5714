package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import java.text.SimpleDateFormat
import java.util.Locale
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListItem
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListProfile
import unnamed.HitListItemData

class HitListItemAdapter(private val item: HitListItemData) : IHitListItem {

    override val user: IHitListProfile by lazy {
        HitListProfileAdapter(item.payload().user)
    }

    /**
     * Returns dateVerbous as is; the formatter built here is never applied.
     */
    override val time: String? by lazy {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        item.payload().dateVerbous
    }

    override val hitTimestamp get() = item.payload().hitTimestamp

    override val dateVerbous get() = item.payload().dateVerbous

    override val isNewHit get() = item.payload().isNew

    override val cameFrom get() = item.payload().cameFrom

    /**
     * hitTypeString keeps the raw value when safeValueOf cannot map it.
     */
    override val hitType: HitType
        get() = HitType.safeValueOf(item.payload().hitType)

    override val hitTypeString get() = item.payload().hitType
}
