/*
 * Gson-mapped response that reads the JSON "d" array as PaymentDetails and returns that same list,
 * without copying, typed as IPaymentDetails.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails

class GetPaymentDetailsResponse(
    @SerializedName("d")
    val details: List<PaymentDetails>
) : RetrofitResponseApi6() {
    val paymentDetails: List<IPaymentDetails>
        get() = details
}
