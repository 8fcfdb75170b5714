/*
 * Sends a list of string message ids under the key messagesIds.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class ReadReactionsRequest(@SerializedName("messagesIds") private val messagesIds: List<String>) : RetrofitRequestApi6()
