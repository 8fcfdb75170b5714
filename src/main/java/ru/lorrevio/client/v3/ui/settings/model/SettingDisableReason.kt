package ru.lorrevio.client.v3.ui.settings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UNKNOWN means no reason to explain; rows with it get no tooltip. Parcelled by name, as the
 * fragment arguments carry it.
 */
enum class SettingDisableReason : Parcelable {

    UNKNOWN,
    NEED_PHOTO_VERIFICATION,
    NEED_PHOTO_UPLOAD;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SettingDisableReason> {
        override fun createFromParcel(parcel: Parcel): SettingDisableReason = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SettingDisableReason?> = arrayOfNulls(size)
    }
}
