/*
 * Lists the device sources a photo can come from, makes them parcelable by constant name, and maps
 * each one onto the matching UploadSource.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcel
import android.os.Parcelable

enum class DeviceUploadSource : Parcelable {
    CAMERA, GALLERY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes only the name, and createFromParcel reads it back with valueOf, so an unknown or
        // null string throws.
        parcel.writeString(name)
    }

    /**
     * The when is exhaustive over both constants, with no else branch.
     */
    fun toUploadSource(): UploadSource {
        return when (this) {
            CAMERA -> UploadSource.CAMERA
            GALLERY -> UploadSource.GALLERY
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceUploadSource> {
        override fun createFromParcel(parcel: Parcel): DeviceUploadSource {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceUploadSource?> {
            return arrayOfNulls(size)
        }
    }
}
