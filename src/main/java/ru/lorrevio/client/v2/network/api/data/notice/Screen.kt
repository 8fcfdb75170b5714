/*
 * Wraps one nullable ActionId read from the JSON key screenId, made Parcelable by @Parcelize.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Screen(
    @SerializedName("screenId")
    val screenId: ActionId?,
) : Parcelable {
}
