package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

/**
 * A text message to the support chat.
 */
data class SendMessageToSupportRequest(@SerializedName("message") val message: String) :
    RetrofitRequestApi6()
