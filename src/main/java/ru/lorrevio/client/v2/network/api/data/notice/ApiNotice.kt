/*
 * Gson-mapped API notice that implements INotice and can travel in Android Parcels. The first four
 * fields come from matching JSON keys, while timestamp and localInfo are mutable, and localInfo
 * starts as null.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.v2.network.api.data.INotice

@Parcelize
data class ApiNotice(
    @SerializedName("noticeId")
    override val noticeId: String?,
    @SerializedName("type")
    override val type: NoticeType?,
    @SerializedName("payload")
    override val payload: Payload?,
    @SerializedName("targetScreen")
    override val targetScreen: Screen?,
    override var timestamp: Long,
    override var localInfo: LocalInfo? = null
) : INotice, Parcelable {

    @Parcelize
    data class Image(
        @SerializedName("pngUrl")
        val pngUrl: String?,

        @SerializedName("svgUrl")
        val svgUrl: String?,

        @SerializedName("jpgUrl")
        val jpgUrl: String?
    ) : Parcelable {
        /**
         * Falls back from png to svg to jpg, and skips png or svg when it is null or empty; jpgUrl
         * is returned as it is. Example: png "", svg null, jpg "a" gives "a".
         */
        fun getUrl(): String? {
            return when {
                !pngUrl.isNullOrEmpty() -> pngUrl
                !svgUrl.isNullOrEmpty() -> svgUrl
                else -> jpgUrl
            }
        }
    }

    @Parcelize
    data class Appearance(
        @SerializedName("display")
        val display: DisplayType?,

        @SerializedName("blocking")
        val blocking: Boolean
    ) : Parcelable
}
