/*
 * One interest entry (id, text, matched flag) that Gson fills by the serialized names and that
 * Android can pass between components as a Parcelable; CREATOR rebuilds an instance through the
 * parcel constructor.
 */
package ru.lorrevio.client.model.api.v6

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IInterest

data class Interest(
        @SerializedName("id")
        override val id: Long?,
        @SerializedName("text")
        override val text: String?,
        @SerializedName("matched")
        override val matched: Boolean?
) : IInterest {
    /**
     * Reads in the same order writeToParcel writes; writeValue keeps nulls, so a missing id or
     * matched flag comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(text)
        parcel.writeValue(matched)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Interest> {
        override fun createFromParcel(parcel: Parcel): Interest {
            return Interest(parcel)
        }

        override fun newArray(size: Int): Array<Interest?> {
            return arrayOfNulls(size)
        }
    }
}
