/*
 * Presents a GraphQL interest fragment as an IInterest, converting its id to Long and always
 * marking it matched.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import android.os.Parcel
import android.os.Parcelable

import ru.lorrevio.client.api.ql.fragment.InterestFragment
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest

data class InterestAdapter(val interest: InterestFragment): IInterest{
    override val id: Long = interest.interestId.toLong()
    override val text: String = interest.text
    override val matched = true

    /**
     * Writes id, text and matched in this order; CREATOR rebuilds an Interest rather than an
     * InterestAdapter, so that class's parcel reading must follow the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeValue(id)
            writeString(text)
            writeValue(matched)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Interest> {
        override fun createFromParcel(parcel: Parcel) = Interest(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Interest>(size)
    }
}
