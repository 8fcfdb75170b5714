package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Photo upload scenario.
 *
 */
enum class UploadContentScenario : Parcelable {
    // "Поиск по услугам"
    PHOTO_FOR_SERVICES,
    // "Кого показывать в поиске love is on pic"
    PHOTO_FOR_ENCOUNTERS,
    // "Радар популярности"
    PHOTO_FOR_POPULARITY,
    // "Радар популярности, ограниченный в возможностях (только фото)"
    PHOTO_FOR_POPULARITY_ONLY,
    // "Прикрепить к сообщению в чате"
    PHOTO_FOR_ATTACH;

    override fun describeContents(): Int = 0

    /**
     * Written by name, so reordering constants keeps parcels readable, while renaming one breaks
     * reading them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UploadContentScenario> = object : Parcelable.Creator<UploadContentScenario> {
            // valueOf throws on a missing or unknown name instead of falling back to a default.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UploadContentScenario>(size)
        }

        /**
         * Scenario used when none is given.
         */
        fun getDefault() = PHOTO_FOR_POPULARITY
    }
}
