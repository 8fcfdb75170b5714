/*
 * Sends a coin amount under coinsAmount for a diamonds-to-coins withdrawal; the amount is
 * nullable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class DiamondsToCoinsWithdrawRequest(
    @SerializedName("coinsAmount")
    private val coins: Int?
) : RetrofitRequestApi6()
