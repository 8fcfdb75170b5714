/*
 * Advertisement kinds that pass through a Parcel by ordinal and can be parsed from names in any
 * letter case.
 */
package com.vk.superapp.api.dto.ad

import android.os.Parcel
import android.os.Parcelable

enum class AdvertisementType : Parcelable {
    PRELOADER,
    REWARD,
    INTERSTITIAL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is written, and createFromParcel indexes values() with it, so
        // reordering constants changes what existing parcels mean.
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementType> =
            object : Parcelable.Creator<AdvertisementType> {
                override fun createFromParcel(parcel: Parcel): AdvertisementType {
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<AdvertisementType?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * For example "reward" becomes REWARD; unknown names make valueOf throw
         * IllegalArgumentException.
         */
        fun fromString(value: String): AdvertisementType =
            valueOf(value.uppercase())
    }
}
