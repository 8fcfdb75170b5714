package ru.lorrevio.client.model.api

/**
 * Original text and its transliteration. Either may be null.
 */
interface IPhotolineText {

    fun getOrig(): String?

    fun getTranslit(): String?
}
