/*
 * Describes a content item by numeric id, string id, ContentType and author id.
 */
package ru.lorrevio.client.model.api.graphql.content

interface IContentInfo {
    val contentId: Long
    val contentSpecialId: String
    val contentType: ContentType
    val authorId: Int

}
