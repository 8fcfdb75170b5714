/*
 * A settings field with a label, a name and an optional list of variants. It is exposed through
 * the Java ISettingsField getters and passed between components as a hand-written Parcelable.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6

import android.os.Parcel
import android.os.Parcelable

import ru.lorrevio.client.model.api.ISettingsField
import ru.lorrevio.client.model.api.ISettingsVariant

data class SettingsField (
        private val label: String?,
        private val name: String?,
        private val variants: List<ISettingsVariant>?

) : ISettingsField, Parcelable {

    // ISettingsField is a Java interface, so its getters are overridden as functions.
    override fun getLabel(): String? = label
    override fun getName(): String? = name
    override fun getVariants(): List<ISettingsVariant>? = variants

    /**
     * Reads in the same order that writeToParcel writes. Variants are always rebuilt with
     * FieldVariant's creator, so after a round trip every element is a FieldVariant, whatever type
     * was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(FieldVariant.CREATOR)
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(name)
        // A null list is written as a marker, and createTypedArrayList then returns null rather
        // than an empty list.
        parcel.writeTypedList(variants)
    }

    companion object CREATOR : Parcelable.Creator<SettingsField> {
        override fun createFromParcel(parcel: Parcel): SettingsField {
            return SettingsField(parcel)
        }

        override fun newArray(size: Int): Array<SettingsField?> {
            return arrayOfNulls(size)
        }
    }

}
