package ru.lorrevio.client.v2.network.api.data

/**
 * Width and height are nullable, so sizes may be unknown.
 */
interface IGiftFormat {
    fun getType(): String

    fun getFormatId(): Int

    fun getUrlTemplate(): String

    fun getWidth(): Int?

    fun getHeight(): Int?
}
