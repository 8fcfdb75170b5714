/*
 * Request body that carries a single int reaction id, which Gson serializes as newReactionId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class ReplaceReactionRequest(
    @SerializedName("newReactionId")
    private val newReactionId: Int): RetrofitRequestApi6()
