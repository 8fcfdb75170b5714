/*
 * Enumerates four content kinds plus an UNKNOWN value for anything else.
 */
package ru.lorrevio.client.model.api.graphql.content

enum class ContentType {
    COMMENT,
    DIARY_POST,
    PHOTO,
    QUESTION,
    UNKNOWN
}
