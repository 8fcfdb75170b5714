package ru.lorrevio.client.v2.network.api.data

/**
 * The text is shown without the author when published anonymously.
 */
interface ILoveStory {
    fun getId(): Int
    fun getText(): String
    fun getAnonymouslyPublished(): Boolean
}
