/*
 * Adapts one interest node from the encounters query to IInterest and makes it Parcelable,
 * converting the numeric id to Long at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import android.os.Parcel
import android.os.Parcelable
import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest

class EncountersInterestAdapter(interest: EncountersQuery.Node) : IInterest {
    override val id: Long = interest.interestId.toLong()
    override val text: String = interest.text
    override val matched: Boolean? = interest.matchMy

    override fun describeContents(): Int = 0

    /**
     * Writes id, text and matched in this order, which Interest's Parcel constructor must read
     * back the same way; writeValue lets matched be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(text)
        parcel.writeValue(matched)
    }

    // Parceled instances are restored as plain Interest objects
    companion object CREATOR : Parcelable.Creator<Interest> {
        override fun createFromParcel(parcel: Parcel): Interest = Interest(parcel)

        override fun newArray(size: Int): Array<Interest?> = arrayOfNulls(size)
    }
}
