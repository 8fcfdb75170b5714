/*
 * Exposes an API v6 VIP-present response as IVipPresent. The description and profile may be null,
 * while the "vip" and "bot" keys map to non-null Booleans.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.network.api.data.IVipPresent

class VipPresentResponse(
    @SerializedName("description")
    override val description: String?,
    @SerializedName("profile")
    override val profile: Profile?,
    @SerializedName("vip")
    override val vip: Boolean,
    @SerializedName("bot")
    override val bot: Boolean

    ) : RetrofitResponseApi6(), IVipPresent
