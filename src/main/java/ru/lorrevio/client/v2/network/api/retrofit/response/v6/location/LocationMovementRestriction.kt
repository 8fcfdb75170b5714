/*
 * Gson reads these restriction codes from their snake_case names, and the enum is Parcelable so
 * values can be put in a Bundle or Intent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.location

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class LocationMovementRestriction : Parcelable {
    @SerializedName("need_vip") NEED_VIP,
    @SerializedName("can_relocate_only_city") CAN_REALOCATE_ONLY_CITY
}
