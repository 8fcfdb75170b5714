/*
 * Lists the feed tabs and makes them Parcelable by writing each constant's name, which CREATOR
 * turns back into the constant with valueOf.
 */
package ru.lorrevio.client.v3.ui.feed.adapter

import android.os.Parcel
import android.os.Parcelable

enum class FeedTab : Parcelable {

    ALL, PHOTOLINE, STREAMS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeedTab> = FeedTabCreator()
    }

    class FeedTabCreator: Parcelable.Creator<FeedTab> {
        override fun createFromParcel(parcel: Parcel): FeedTab {
            // A null string fails at !!, and a name matching no constant makes valueOf throw, so
            // the parcel must hold a string written by writeToParcel.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedTab?> {
            return arrayOfNulls(size)
        }
    }

}
