package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.Profile

interface IProfileGift {
    fun getId(): Int

    fun getType(): String

    fun getProfileIdTo(): Int

    fun getText(): String

    fun getFormatIds(): Map<String, IGiftFormat>

    /**
     * Returns null when no format fits.
     */
    fun getClosestToSizePngGiftUrl(size: Int): String?

    fun getAuthorProfile(): Profile

    fun isAuthorHidden(): Boolean
}
