/*
 * Gson maps "container" and "inline" to the two display modes.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    @SerializedName("container")
    CONTAINER,

    @SerializedName("inline")
    INLINE
}
