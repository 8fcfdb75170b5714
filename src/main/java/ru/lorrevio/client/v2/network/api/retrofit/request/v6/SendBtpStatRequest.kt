/*
 * Request body holding a list of BtpStatRequest entries, which Gson serializes as the timers
 * array.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class SendBtpStatRequest(
        @SerializedName("timers")
        private val timers: List<BtpStatRequest>) : RetrofitRequestApi6()
