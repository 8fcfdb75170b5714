/*
 * Paging state of a contact list, mapped by Gson. Each JSON key has the same name as its property.
 */
package ru.lorrevio.client.core_module.contacts

import com.google.gson.annotations.SerializedName

data class ContactListPagingInfo(
    @SerializedName("hasNextPage") val hasNextPage: Boolean,
    @SerializedName("endCursor") val endCursor: String,
    @SerializedName("lastChangeTime") val lastChangeTime: Int?,
    @SerializedName("isEmpty") val isEmpty: Boolean,
)
