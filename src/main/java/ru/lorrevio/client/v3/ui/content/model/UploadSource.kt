/*
 * Holds the combined set of upload sources that the device and social enums map onto, written to a
 * Parcel by name.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcel
import android.os.Parcelable

enum class UploadSource: Parcelable {
    OK, VK, GALLERY, CAMERA;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The name is read back with valueOf. A string that matches no constant, or a null string,
        // throws.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UploadSource> {
        override fun createFromParcel(parcel: Parcel): UploadSource {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UploadSource?> {
            return arrayOfNulls(size)
        }
    }
}
