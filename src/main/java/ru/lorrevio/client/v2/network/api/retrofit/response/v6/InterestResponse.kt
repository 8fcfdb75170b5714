/*
 * Describes one interest, parsed by Gson from id, text and matched, all nullable. It is also
 * passed between Android components through a Parcel: writeToParcel writes the fields, and the
 * Parcel constructor reads them back in the same order.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IInterest

data class InterestResponse constructor(
	@SerializedName("id")
	override val id: Long?,

	@SerializedName("text")
	override val text: String?,

	@SerializedName("matched")
	override val matched: Boolean?
) : RetrofitResponseApi6(), IInterest {

	/**
	 * writeValue and readValue keep nulls, and the as? casts turn a null or wrongly typed value
	 * into null instead of throwing.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readValue(Long::class.java.classLoader) as? Long,
			parcel.readString(),
			parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
	}

	/**
	 * The write order id, text, matched must match the read order in the Parcel constructor, or
	 * the fields are restored into the wrong properties.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(id)
		parcel.writeString(text)
		parcel.writeValue(matched)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds the Parcelable factory by the name CREATOR, so the companion object must keep
	 * that name.
	 */
	companion object CREATOR : Parcelable.Creator<InterestResponse> {
		override fun createFromParcel(parcel: Parcel): InterestResponse {
			return InterestResponse(parcel)
		}

		override fun newArray(size: Int): Array<InterestResponse?> {
			return arrayOfNulls(size)
		}
	}
}
