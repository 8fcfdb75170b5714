/*
 * Holds one timing record: service, operation and context strings, a float time and a long
 * endTime. Unlike the other v6 requests in this document, it has no request base class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class BtpStatRequest(
        @SerializedName("service") private val service: String,
        @SerializedName("operation") private val operation: String,
        @SerializedName("context") private val context: String,
        @SerializedName("time") private val time: Float,
        @SerializedName("endTime") private val endTime: Long
)
