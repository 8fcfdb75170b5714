/*
 * Enumerates the ways content can be added and makes each one Parcelable by writing only its
 * constant name. CREATOR turns that name back into the constant, so values can be passed in a
 * Bundle or Intent.
 */
package ru.lorrevio.client.v3.mvp.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Id методов для [UploadContentView] от [UploadContentViewModel]
 *
 * @see [UploadContentGroup]
 */
enum class UploadContentMethod : Parcelable {

    PHOTO_GALLERY,
    PHOTO_CAMERA,
    PHOTO_VK,
    PHOTO_OK,
    STREAM;

    override fun describeContents(): Int = 0

    /**
     * ParcelCreator reads this name back with valueOf, so the constant names serve as the
     * parcelled form.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    class ParcelCreator : Parcelable.Creator<UploadContentMethod> {
        override fun createFromParcel(parcel: Parcel): UploadContentMethod = valueOf(parcel.readString())

        override fun newArray(size: Int): Array<UploadContentMethod?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadContentMethod> = ParcelCreator()

        val default: UploadContentMethod
            get() = PHOTO_GALLERY
    }
}
