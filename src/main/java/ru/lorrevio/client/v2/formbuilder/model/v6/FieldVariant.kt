/*
 * An immutable option made of a name, a value and a description, all nullable. It implements the
 * Java ISettingsVariant getters and is passed between Android components as a hand-written
 * Parcelable.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6

import android.os.Parcel
import android.os.Parcelable

import ru.lorrevio.client.model.api.ISettingsVariant

data class FieldVariant (
        private val name: String?,
        private val value: String?,
        private val description: String?
) : ISettingsVariant, Parcelable {

    // ISettingsVariant is a Java interface, so its getters are overridden as functions.
    override fun getName(): String? = name
    override fun getValue(): String? = value
    override fun getDescription(): String? = description

    /**
     * This constructor reads the strings in the same order that writeToParcel writes them, because
     * swapping either side would shuffle the fields.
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
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcel looks
     * up.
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
