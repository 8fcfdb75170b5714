/*
 * Gson maps the short JSON keys "ab" and "ba" to two flags, whether anketa A ignores B and whether
 * B ignores A, exposed through IIgnoreRelation.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IIgnoreRelation
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

data class IgnoreRelationResponse(
    @SerializedName(value = "ab")
    override val anketaAIgnoresB: Boolean,
    @SerializedName(value = "ba")
    override val anketaBIgnoresA: Boolean
): RetrofitResponseApi6(), IIgnoreRelation
