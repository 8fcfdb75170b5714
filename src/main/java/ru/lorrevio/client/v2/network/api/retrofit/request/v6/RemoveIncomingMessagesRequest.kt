/*
 * Sends a sender user id with a list of numeric message ids, both required.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class RemoveIncomingMessagesRequest(@SerializedName("senderUserId") val senderUserId: Long,
                                    @SerializedName("messagesIds") val messagesIds: List<Long>) : RetrofitRequestApi6()
