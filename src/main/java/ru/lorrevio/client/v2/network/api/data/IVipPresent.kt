/*
 * VIP present info: optional description and profile, plus vip and bot flags.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.v6.Profile

interface IVipPresent {
    val description: String?

    val profile: Profile?

    val vip: Boolean

    val bot: Boolean
}
