/*
 * Names the settings screen's categories and makes them Parcelable by ordinal.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.os.Parcel
import android.os.Parcelable

enum class SettingCategory : Parcelable {

    VERIFICATION,

    NOTIFICATIONS,

    EMAIL,

    PASSWORD,

    BIOMETRIC,

    MAIN_PHOTO,

    MESSAGE_FILTER,

    IGNORED,

    HIDE_PHOTO,

    HIDE_IN_SEARCH,

    HIDE_AGE,

    HIDE_ONLINE,

    HIDE_VISITS,

    DND,

    PERSONAL,

    PROMO_CODE,

    PAYMENT,

    AGREEMENT,

    CONFIDENTIAL,

    ABOUT,

    DEVELOPER_MODE,

    DELETE,

    SIGNOUT,

    ;

    /**
     * Writes only the ordinal, so inserting or reordering constants changes which category an
     * already written parcel reads back as.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SettingCategory> {
        /**
         * An index outside values() throws ArrayIndexOutOfBoundsException rather than giving a
         * default.
         */
        override fun createFromParcel(parcel: Parcel): SettingCategory = values()[parcel.readInt()]

        override fun newArray(size: Int): Array<SettingCategory?> = arrayOfNulls(size)
    }
}
