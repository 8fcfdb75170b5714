/*
 * Carries the title, subtitle and reason code of a web app placeholder. It can travel between
 * Android components as a Parcel or be built from a JSON object. Both paths turn the reason code
 * into an enum through Reason.fromCode. The parcel constructor and writeToParcel must keep the
 * same field order: title, subtitle, then the reason code.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class WebAppPlaceholderInfo(
    val title: String,
    val subtitle: String,
    val reason: Reason
): Parcelable {

    enum class Reason(val code: Int) {
        UNKNOWN(0),
        NOT_AVAILABLE(1),
        BLOCKED(2);

        companion object Factory {
            /**
             * Any code with no matching entry, such as 5, falls back to UNKNOWN instead of
             * failing.
             */
            fun fromCode(code: Int) = values().find { it.code == code } ?: UNKNOWN
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAppPlaceholderInfo) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (reason != other.reason) return false

        return true
    }

    override fun toString(): String {
        return "WebAppPlaceholderInfo(" + "title=$title, " + "subtitle=$subtitle, " + "reason=$reason)"
    }

    /**
     * Reads fields in the order writeToParcel writes them, and a null string in the parcel throws
     * at the !! check.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, Reason.fromCode(parcel.readInt()))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(reason.code)
    }

    override fun describeContents(): Int = 0
    class Creator: Parcelable.Creator<WebAppPlaceholderInfo> {
        override fun createFromParcel(parcel: Parcel) = WebAppPlaceholderInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WebAppPlaceholderInfo?>(size)

        /**
         * A missing title or subtitle becomes an empty string, and a missing reason becomes 0,
         * which maps to UNKNOWN.
         */
        fun parse(jsonObject: JSONObject) = WebAppPlaceholderInfo(
            jsonObject.optString("title"),
            jsonObject.optString("subtitle"),
            Reason.fromCode(jsonObject.optInt("reason", 0))
        )
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()

    }
}
