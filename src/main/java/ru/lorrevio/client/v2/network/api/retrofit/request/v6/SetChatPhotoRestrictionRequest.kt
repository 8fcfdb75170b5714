/*
 * Request body with a contact id, an isVisible flag and an optional messageId. Gson's default
 * settings leave messageId out of the JSON when it is null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class SetChatPhotoRestrictionRequest(
    @SerializedName("contactId")
    val contactId: Long,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("messageId")
    val messageId: Long?
) : RetrofitRequestApi6()
