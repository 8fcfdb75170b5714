/*
 * Wraps one hit-list node as an account event and reads fields straight from the node on each
 * access. Only the formatted time and the author profile are computed once and cached through
 * lazy. Comment details, when present, supply the comment id and related content.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import java.text.SimpleDateFormat
import java.util.Locale
import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventProfile
import ru.lorrevio.client.model.api.graphql.content.IContentInfo

class AccountEventQlAdapter(
    private val item: HitListNewQuery.Node
) : IAccountEvent {
    /**
     * Formats lastHit in 24-hour form using the default locale and time zone, so a hit at 14:05
     * local time gives "14:05".
     */
    override val time: String by lazy {
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        formatter.format(item.lastHit)
    }

    override val cameFrom: String
        get() = item.text

    override val profile: IAccountEventProfile by lazy {
        AccountEventQlProfile(item.author)
    }

    override val commentId: String?
        get() = item.details?.onCommentHitDetails?.commentId

    override val dateVerbous: String
        get() = item.lastHitHumanDate

    override val hitTimestamp: Long
        get() = item.lastHit.time

    override val hitType: HitType
        get() = HitType.convertFrom(item.type)

    override val hitTypeString: String
        get() = item.type

    /**
     * Null unless the node's details are comment details that carry a content shortcut.
     */
    override val relatedContentInfo: IContentInfo?
        get() = item.details?.onCommentHitDetails?.contentShortcut?.let {
            ContentInfo(it)
        }

    override val isIncognito: Boolean
        get() = item.incognito

    override val isInvisible: Boolean
        get() = item.invisible

    override val isNew: Boolean
        get() = item.isNew
}
