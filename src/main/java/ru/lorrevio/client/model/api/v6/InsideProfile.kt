/*
 * Gson model holding a profile's theme id, left null when the JSON omits it.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

data class InsideProfile(
    @SerializedName("themeId")
    val themeId: Int?
)
