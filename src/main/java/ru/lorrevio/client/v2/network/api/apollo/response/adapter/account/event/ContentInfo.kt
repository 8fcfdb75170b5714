/*
 * Maps a comment's content shortcut to content info, converting the ids and the content type at
 * construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.api.graphql.content.ContentType
import ru.lorrevio.client.model.api.graphql.content.IContentInfo

class ContentInfo(info: HitListNewQuery.ContentShortcut) : IContentInfo {
    /**
     * A non-numeric author id becomes 0 instead of failing.
     */
    override val authorId: Int = info.contentAuthorId.toIntOrNull() ?: 0

    override val contentId: Long = info.contentSequentialId.toLong()

    override val contentSpecialId: String = info.contentId

    /**
     * Each query content type has its own branch, including UNKNOWN__, which Apollo uses for
     * server values it does not know; those become UNKNOWN.
     */
    override val contentType: ContentType = when (info.contentType) {
        ru.lorrevio.client.api.ql.type.ContentType.PHOTO -> ContentType.PHOTO
        ru.lorrevio.client.api.ql.type.ContentType.COMMENT -> ContentType.COMMENT
        ru.lorrevio.client.api.ql.type.ContentType.UNKNOWN__ -> ContentType.UNKNOWN
    }
}
