package ru.lorrevio.client.v2.formbuilder.model.v6

import android.os.Parcel
import android.os.Parcelable

import ru.lorrevio.client.model.api.ISettingsVariant

data class FieldVariant (
        override val name: String?,
        override val value: String?,
        override val description: String?
) : ISettingsVariant, Parcelable {

    /**
     * Reads must follow the exact field order of writeToParcel (name, value, description), or the
     * fields come back swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(description)
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<FieldVariant> {
        override fun createFromParcel(parcel: Parcel): FieldVariant {
            return FieldVariant(parcel)
        }

        override fun newArray(size: Int): Array<FieldVariant?> {
            return arrayOfNulls(size)
        }
    }


}
