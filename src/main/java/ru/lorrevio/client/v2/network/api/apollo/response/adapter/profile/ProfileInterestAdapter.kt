/*
 * Wraps an interest node from the profile query as IInterest, copying its id, text and match flag
 * once at construction. The object can be written to a Parcel, but CREATOR rebuilds an Interest
 * rather than this adapter.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import android.os.Parcel
import android.os.Parcelable
import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest

class ProfileInterestAdapter(private val interest: ProfileQuery.Node2) : IInterest {
    override val id: Long = interest.interestId.toLong()
    override val text: String = interest.text
    override val matched: Boolean? = interest.matchMy

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue lets a null match flag be stored. Any reader of this parcel has to follow the
        // same order: id, then text, then matched.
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
