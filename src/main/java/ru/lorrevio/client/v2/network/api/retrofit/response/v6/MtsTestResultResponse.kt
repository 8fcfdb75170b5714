/*
 * Holds the test outcome, read from JSON "result" and converted by Gson into an MtsFinancialStatus
 * value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus

class MtsTestResultResponse (
    @SerializedName("result") val status: MtsFinancialStatus
) : RetrofitResponseApi6()
