// Stand-in for VK's com.vk.core.serialize.Serializer (VK's core serialization; no registry serves it):
// writes and reads values in order over an Android Parcel; only the members this project calls.
package com.vk.core.serialize

import android.os.Parcel
import android.os.Parcelable

class Serializer(private val parcel: Parcel) {

    fun writeString(value: String?) = parcel.writeString(value)

    fun readString(): String? = parcel.readString()

    fun writeBoolean(value: Boolean) = parcel.writeInt(if (value) 1 else 0)

    fun readBoolean(): Boolean = parcel.readInt() != 0

    fun writeParcelable(value: Parcelable?) = parcel.writeParcelable(value, 0)

    @Suppress("DEPRECATION")
    fun readParcelable(classLoader: ClassLoader?): Parcelable? = parcel.readParcelable(classLoader)

    companion object {
        /** The list's Parcelable items as bytes, for a cache file. */
        fun serializeList(list: List<Parcelable>): ByteArray {
            val parcel = Parcel.obtain()
            try {
                parcel.writeList(list)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }

        /** Reads back a list that serializeList wrote. */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun <T> deserializeList(bytes: ByteArray, classLoader: ClassLoader?): List<T>? {
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                return parcel.readArrayList(classLoader) as List<T>?
            } finally {
                parcel.recycle()
            }
        }
    }

    /** A value kept in VK's serialized caches. */
    interface Entity

    /** A Parcelable that writes itself through a Serializer. */
    interface StreamParcelable : Parcelable {
        fun serializeTo(s: Serializer)

        override fun writeToParcel(dest: Parcel, flags: Int) = serializeTo(Serializer(dest))

        override fun describeContents(): Int = 0
    }

    /** Reads a StreamParcelable back in the order it wrote itself. */
    abstract class Creator<T> : Parcelable.Creator<T> {
        abstract fun createFromSerializer(s: Serializer): T

        override fun createFromParcel(source: Parcel): T = createFromSerializer(Serializer(source))
    }
}
