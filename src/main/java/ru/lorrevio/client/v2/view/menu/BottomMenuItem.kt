/*
 * Lists the bottom menu entries as a Parcelable enum. Each constant is written to a Parcel by its
 * name and read back through valueOf by the CREATOR.
 */
package ru.lorrevio.client.v2.view.menu

import android.os.Parcel
import android.os.Parcelable

enum class BottomMenuItem : Parcelable {
    ENCOUNTERS,
    ACCOUNT_EVENTS,
    SEARCH,
    CONTACTS,
    ACCOUNT;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name instead of the ordinal means reordering the constants does not change
        // what a parceled value restores to.
        dest.writeString(name)
    }

    class ItemCreator : Parcelable.Creator<BottomMenuItem> {
        override fun createFromParcel(source: Parcel): BottomMenuItem {
            // A name that matches no constant makes valueOf throw, and a null string fails on the
            // non-null assertion.
            return BottomMenuItem.valueOf(source.readString()!!)
        }
        override fun newArray(size: Int): Array<BottomMenuItem?> {
           return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BottomMenuItem> = ItemCreator()
    }
}
