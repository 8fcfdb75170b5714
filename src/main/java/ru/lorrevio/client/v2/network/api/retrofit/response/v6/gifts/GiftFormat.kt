/*
 * Describes one gift image format that Gson reads from a response and exposes through IGiftFormat,
 * giving its id, type, URL template and size.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.gifts

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IGiftFormat
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * Width and height are nullable, so a format may arrive without dimensions and callers must handle
 * that.
 */
class GiftFormat (
    @SerializedName("formatId")
    override val formatId: Int,

    @SerializedName("type")
    override val type: String,

    @SerializedName("urlTemplate")
    override val urlTemplate: String,

    @SerializedName("width")
    override val width: Int?,


    @SerializedName("height")
    override val height: Int?
) : RetrofitResponseApi6(), IGiftFormat
