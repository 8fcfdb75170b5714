/*
 * A gift sent to a profile: formats keyed by string, author profile and hidden flag, plus a lookup
 * of the PNG URL nearest a requested size.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.Profile

interface IProfileGift {
    val id: Int

    val type: String

    val profileIdTo: Int

    val text: String

    val formatIds: Map<String, IGiftFormat>

    fun getClosestToSizePngGiftUrl(size: Int): String?

    val authorProfile: Profile

    val isAuthorHidden: Boolean
}
