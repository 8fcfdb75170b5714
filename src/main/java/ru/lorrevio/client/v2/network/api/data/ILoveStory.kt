/*
 * A love story entry: id, text, and whether published anonymously.
 */
package ru.lorrevio.client.v2.network.api.data

interface ILoveStory {
    val id: Int
    val text: String
    val anonymouslyPublished: Boolean
}
