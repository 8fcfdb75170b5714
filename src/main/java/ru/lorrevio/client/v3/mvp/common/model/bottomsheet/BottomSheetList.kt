/*
 * Carries a bottom sheet's elements and options across a Parcel, using each part's own creator to
 * rebuild it.
 */
package ru.lorrevio.client.v3.mvp.common.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class BottomSheetList(
    val elements: List<BottomSheetListElement>,
    val options: BottomSheetOptions
) : Parcelable {
    /**
     * Reads the elements before the options, matching the order in writeToParcel; a null list
     * becomes empty and null options become defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BottomSheetListElement.CREATOR) ?: listOf(),
        parcel.readParcelable(BottomSheetOptions::class.java.classLoader) ?: BottomSheetOptions()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(elements)
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetList> {
        override fun createFromParcel(parcel: Parcel): BottomSheetList {
            return BottomSheetList(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetList?> {
            return arrayOfNulls(size)
        }
    }
}
