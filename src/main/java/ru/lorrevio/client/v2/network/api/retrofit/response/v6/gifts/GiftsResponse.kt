/*
 * Gson reads the JSON array "gifts" into GiftResponse objects, which are exposed through
 * IProfileGifts as a list.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.gifts

import ru.lorrevio.client.v2.network.api.data.IProfileGifts
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import com.google.gson.annotations.SerializedName

class GiftsResponse(
        @SerializedName("gifts") override val gifts: List<GiftResponse>

) : IProfileGifts, RetrofitResponseApi6()
