/*
 * Gson decodes the "stickers" list and the "isVip" flag into this response.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v5.chat.Sticker

/**
 * Every parameter has a default, so keys missing from the JSON leave null and false.
 */
data class StickersResponse(
        @SerializedName("stickers")
    val stickers: List<Sticker>? = null,
        @SerializedName("isVip")
    val isVip: Boolean = false
) : RetrofitResponseApi5()
