/*
 * A Gson-mapped record of one diamonds withdrawal, holding the money and diamond amounts and the
 * request time as an unparsed string; each field is nullable.
 */
package ru.lorrevio.client.model.api.v6.diamonds

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IDiamondsWithdraw

data class DiamondsWithdraw (
        @SerializedName("moneyAmount")
        override val moneyAmount: Int?,

        @SerializedName("diamondsAmount")
        override val diamondsAmount: Int?,

        @SerializedName("requestedAt")
        override val requestedAt: String?
): IDiamondsWithdraw
