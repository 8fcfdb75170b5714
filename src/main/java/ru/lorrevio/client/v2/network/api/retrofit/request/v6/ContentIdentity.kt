/*
 * Names a piece of content by its type, content id and owner id, and extends no request base
 * class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ContentIdentity (
        @SerializedName("type") val type: String,
        @SerializedName("contentId") val contentId: Long,
        @SerializedName("ownerId") val ownerId: Long
)
