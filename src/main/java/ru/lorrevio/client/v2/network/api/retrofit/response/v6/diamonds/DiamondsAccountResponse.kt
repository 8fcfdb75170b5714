/*
 * Holds a snapshot of a diamonds account, parsed from JSON and exposed through IDiamondsAccount.
 * Every field is nullable, so callers must handle any missing value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.diamonds.DiamondsWithdraw
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsAccount
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * Each JSON key has a diamonds prefix that the property names drop, so diamondsTotal fills total.
 * currentWithdrawRequest fills withdrawRequest.
 */
data class DiamondsAccountResponse(
    @SerializedName("diamondsTotal") override val total: Int?,
    @SerializedName("diamondsAwaitApproval") override val awaitApproval: Int?,
    @SerializedName("diamondsWithdrawableToCoins") override val withdrawableToCoins: Int?,
    @SerializedName("diamondsWithdrawableToCash") override val withdrawableToCash: Int?,
    @SerializedName("currentWithdrawRequest") override val withdrawRequest: DiamondsWithdraw?
): RetrofitResponseApi6(), IDiamondsAccount
