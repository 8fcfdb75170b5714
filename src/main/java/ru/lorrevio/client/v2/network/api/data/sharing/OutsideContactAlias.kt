/*
 * Enumerates the outside contact kinds the API carries, each bound by Gson to the lowercase string
 * beside it.
 */
package ru.lorrevio.client.v2.network.api.data.sharing

import com.google.gson.annotations.SerializedName

enum class OutsideContactAlias {
    @SerializedName("vk") VK,
    @SerializedName("telegram") TELEGRAM,
    @SerializedName("whatsapp") WHATSAPP,
    @SerializedName("viber") VIBER,
    @SerializedName("ok") OK,
    @SerializedName("phone") PHONE
}
