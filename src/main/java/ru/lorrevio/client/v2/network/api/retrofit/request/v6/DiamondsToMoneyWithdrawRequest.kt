/*
 * Same shape as the coin withdrawal, but the nullable amount goes under moneyAmount.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class DiamondsToMoneyWithdrawRequest(
    @SerializedName("moneyAmount")
    private val money: Int?
) : RetrofitRequestApi6()
