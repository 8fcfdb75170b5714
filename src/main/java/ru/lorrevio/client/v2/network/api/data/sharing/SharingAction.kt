/*
 * Lists the actions a contact share can take, sent by Gson as lowercase strings.
 */
package ru.lorrevio.client.v2.network.api.data.sharing

import com.google.gson.annotations.SerializedName

enum class SharingAction {
    @SerializedName("add") ADD,
    @SerializedName("edit") EDIT,
    @SerializedName("send") SEND
}
