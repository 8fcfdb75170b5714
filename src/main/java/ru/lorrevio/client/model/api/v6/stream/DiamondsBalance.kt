/*
 * Diamonds balance model that Gson reads from diamondsTotal, unlike DiamondsContent, which reads
 * availableDiamonds.
 */
package ru.lorrevio.client.model.api.v6.stream

import ru.lorrevio.client.model.api.IDiamondsBalance

import com.google.gson.annotations.SerializedName

data class DiamondsBalance(
        @SerializedName("diamondsTotal")
        override val diamonds: Int
): IDiamondsBalance
