/*
 * Lists the social sources a photo can come from, makes them parcelable by constant name, and maps
 * each one onto the matching UploadSource.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcel
import android.os.Parcelable

enum class SocialUploadSource: Parcelable {
    VK,
    OK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes only the name, and createFromParcel reads it back with valueOf, so an unknown or
        // null string throws.
        parcel.writeString(name)
    }

    /**
     * The when covers both constants, so adding a constant forces a new branch here.
     */
    fun toUploadSource(): UploadSource {
        return when (this) {
            VK -> UploadSource.VK
            OK -> UploadSource.OK
        }
    }

    companion object CREATOR : Parcelable.Creator<SocialUploadSource> {
        override fun createFromParcel(parcel: Parcel): SocialUploadSource {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialUploadSource?> {
            return arrayOfNulls(size)
        }
    }
}
