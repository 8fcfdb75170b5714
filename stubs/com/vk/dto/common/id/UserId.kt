// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// A VK user id.
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

data class UserId(val value: Long) : Parcelable {

    override fun toString(): String = value.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    /** Writes and reads a UserId as a JSON number; [nullIfDefault] makes the default id JSON null. */
    class GsonSerializer(private val nullIfDefault: Boolean) : JsonSerializer<UserId>, JsonDeserializer<UserId> {
        override fun serialize(src: UserId?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
            if (src == null || (nullIfDefault && src == DEFAULT)) null else JsonPrimitive(src.value)

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserId =
            if (json == null || json.isJsonNull) DEFAULT else UserId(json.asLong)
    }

    companion object {
        @JvmField
        val DEFAULT = UserId(0)

        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(source: Parcel): UserId = UserId(source.readLong())

            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }
}
