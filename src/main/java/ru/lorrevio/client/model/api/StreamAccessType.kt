/*
 * Stream access levels that Gson maps from lowercase JSON strings and that pass through an Android
 * Parcel by constant name.
 */
package ru.lorrevio.client.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class StreamAccessType : Parcelable {
    @SerializedName("public")
    PUBLIC,
    @SerializedName("favourites")
    FAVOURITES,
    @SerializedName("private")
    PRIVATE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, and createFromParcel reads it back through valueOf,
        // so both sides rely on the constant names staying the same.
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StreamAccessType> = object : Parcelable.Creator<StreamAccessType> {

            override fun createFromParcel(`in`: Parcel): StreamAccessType {
                // valueOf throws IllegalArgumentException on an unknown name, and the !! throws if
                // the parcel holds a null string.
                return valueOf(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<StreamAccessType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
