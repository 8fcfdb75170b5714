/*
 * Describes one share link and is parcelable, so it can be passed between Android components. Its
 * raw sharingMethod string becomes a SharingMethod the first time shareMethod is read.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.core_module.sharing.SharingMethod
import ru.lorrevio.client.v2.network.api.data.ISharingInfo

@Parcelize
data class SharingUrl(
        @SerializedName("sharingMethod")
        override val sharingMethod: String,
        @SerializedName("url")
        override val url: String?) : ISharingInfo, Parcelable {

    /**
     * Left out of the parcel, so a restored copy starts null and parses again on its next
     * shareMethod read. It also stays outside equals and hashCode, as it is not a constructor
     * property.
     */
    @IgnoredOnParcel
    private var _sharingMethod: SharingMethod? = null

    override val shareMethod: SharingMethod
        get() {
            _sharingMethod?.let {
                return it
            }
            // Parsed once and then cached; an unknown method string gives UNKNOWN.
            _sharingMethod = SharingMethod.fromMethodString(sharingMethod)
            return _sharingMethod!!
        }
}
