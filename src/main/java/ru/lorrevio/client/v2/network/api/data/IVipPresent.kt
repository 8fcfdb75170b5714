package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.Profile

/**
 * Profile may be null.
 */
interface IVipPresent {
    fun getDescription(): String?

    fun getProfile(): Profile?

    fun getVip(): Boolean

    fun getBot(): Boolean
}
