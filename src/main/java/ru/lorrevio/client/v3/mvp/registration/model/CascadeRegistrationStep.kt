/*
 * Steps of the cascade registration, made Parcelable by writing each constant's name and restoring
 * it with valueOf.
 */
package ru.lorrevio.client.v3.mvp.registration.model

import android.os.Parcel
import android.os.Parcelable

enum class CascadeRegistrationStep: Parcelable {
    ROOT
    , PARTNER
    , GOAL
    , HEIGHT
    , WEIGHT
    , NAME
    , BIRTHDAY
    , REGISTRATION
    , EMAIL;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<CascadeRegistrationStep> {
        /**
         * A name that matches no constant makes valueOf throw IllegalArgumentException, so
         * constant names must match what earlier parcels wrote.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString())

        override fun newArray(i: Int) = arrayOfNulls<CascadeRegistrationStep>(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CascadeRegistrationStep> = ParcelCreator()
    }
}
