/*
 * Concrete data-class copy of IContentInfo, giving content metadata from any implementation value
 * equality and a plain form.
 */
package ru.lorrevio.client.db_module.event

import ru.lorrevio.client.model.api.graphql.content.ContentType
import ru.lorrevio.client.model.api.graphql.content.IContentInfo

data class ContentInfoImpl(
    override val authorId: Int,
    override val contentId: Long,
    override val contentType: ContentType,
    override val contentSpecialId: String,
) : IContentInfo {
    /**
     * Copies all four fields unchanged, without converting or checking them.
     */
    constructor(info: IContentInfo) : this(
        authorId = info.authorId,
        contentId = info.contentId,
        contentType = info.contentType,
        contentSpecialId = info.contentSpecialId,
    )
}
