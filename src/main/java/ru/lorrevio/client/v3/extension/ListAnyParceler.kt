/*
 * Parcels a List<Any> by writing it as an array and reading it back as a list, for use with
 * @WriteWith.
 */
package ru.lorrevio.client.v3.extension

import android.os.Parcel
import androidx.core.os.ParcelCompat
import kotlinx.parcelize.Parceler

// Parceler для списка произвольных значений
object ListAnyParceler : Parceler<List<Any>> {

	/**
	 * If the parcel holds a null array, the !! throws NullPointerException.
	 */
	override fun create(parcel: Parcel): List<Any> = ParcelCompat
		.readArray(
			parcel,
			Any::class.java.classLoader,
			Any::class.java
		)
		?.toList()!!

	/**
	 * Each element must be a type Parcel.writeValue accepts, or writing throws.
	 */
	override fun List<Any>.write(parcel: Parcel, flags: Int) {
		parcel.writeArray(toTypedArray())
	}
}
