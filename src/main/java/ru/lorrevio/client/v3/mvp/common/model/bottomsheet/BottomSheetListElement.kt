/*
 * Describes one bottom-sheet entry by an integer type, a title, whether choosing it closes the
 * sheet, and an optional color and icon, and writes these fields to a Parcel for the CREATOR to
 * read back.
 */
package ru.lorrevio.client.v3.mvp.common.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class BottomSheetListElement(
    val type: Int,
    val title: String,
    val autoClose: Boolean = true,
    val color: Int? = null,
    val icon: Int? = null
) : Parcelable {
    /**
     * Reads type, title, autoClose, color and icon in exactly the order writeToParcel writes them;
     * a null title becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        // Stored as 1 or 0; the reading constructor treats any nonzero byte as true.
        parcel.writeByte(if (autoClose) 1 else 0)
        // writeValue keeps a null distinct from a number, so a missing color or icon reads back as
        // null.
        parcel.writeValue(color)
        parcel.writeValue(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetListElement> {
        override fun createFromParcel(parcel: Parcel): BottomSheetListElement {
            return BottomSheetListElement(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetListElement?> {
            return arrayOfNulls(size)
        }
    }
}
