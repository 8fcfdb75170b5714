/*
 * Wraps an interest fragment from a GraphQL response as an IInterest. The id is converted to Long
 * and the text is copied once, at construction. Parcelling writes id, text and matched in that
 * order, and the companion creator reads them back as an Interest rather than as this adapter.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import android.os.Parcel
import android.os.Parcelable

import ru.lorrevio.client.api.ql.fragment.InterestFragment
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest

data class MyInterestAdapter(val interest: InterestFragment) : IInterest {
    override val id: Long = interest.interestId.toLong()
    override val text: String = interest.text
    /**
     * Fixed to true for every wrapped fragment, whatever the fragment contains.
     */
    override val matched: Boolean = true

    companion object CREATOR : Parcelable.Creator<Interest> {
        override fun createFromParcel(parcel: Parcel): Interest {
            return Interest(parcel)
        }

        override fun newArray(size: Int): Array<Interest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue stores a type tag with each boxed value, so the reader must use readValue for id
     * and matched, in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(text)
        parcel.writeValue(matched)
    }

}
