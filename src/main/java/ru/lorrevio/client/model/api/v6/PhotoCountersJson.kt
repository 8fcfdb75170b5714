package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

/**
 * Example json :
 * ```
 * "photoCounters": {
 *     "total": 0,
 *     "adult": 0
 * }
 * ```
 */
data class PhotoCountersJson(
        @SerializedName("total") val total: Int?,
        @SerializedName("adult") val adult: Int?
)
