/*
 * Describes a notice and a Builder that copies an existing notice so selected fields can be
 * changed before build() returns a new one.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.data.notice.LocalInfo
import ru.lorrevio.client.v2.network.api.data.notice.NoticeType
import ru.lorrevio.client.v2.network.api.data.notice.Payload
import ru.lorrevio.client.v2.network.api.data.notice.Screen

interface INotice {
    val noticeId: String?
    val type: NoticeType?
    val payload: Payload?
    var timestamp: Long
    /**
     * Only timestamp and localInfo are writable on an INotice, so holders can change them in place
     * without rebuilding.
     */
    var localInfo: LocalInfo?
    val targetScreen: Screen?

    class Builder(
        notice: INotice
    ) {
        // noticeId, type and payload are fixed at construction, so a Builder can only change
        // timestamp, localInfo and targetScreen.
        val noticeId: String? = notice.noticeId
        val type: NoticeType? = notice.type
        val payload: Payload? = notice.payload
        var timestamp: Long = notice.timestamp
        var localInfo: LocalInfo? = notice.localInfo
        var targetScreen: Screen? = notice.targetScreen

        // Each call returns a new object holding the builder's current values; later builder edits
        // don't reach it, and payload is shared by reference, not duplicated.
        fun build(): INotice = object : INotice {
            override val noticeId: String? = this@Builder.noticeId
            override val type: NoticeType? = this@Builder.type
            override val payload: Payload? = this@Builder.payload
            override var timestamp: Long = this@Builder.timestamp
            override var localInfo: LocalInfo? = this@Builder.localInfo
            // Unlike the builder, the built notice exposes targetScreen as read-only.
            override val targetScreen: Screen? = this@Builder.targetScreen
        }
    }
}
