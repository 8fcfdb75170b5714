package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

/**
 * Example json :
 * ```
 * "photoCounters": {
 *     "id": 4,
 *     "total": 0,
 *     "adult": 0
 * }
 * ```
 */
class PhotoCounters(
        @SerializedName("id") val id: Int?,
        @SerializedName("total") val total: Int?,
        @SerializedName("adult") val adult: Int?
)
