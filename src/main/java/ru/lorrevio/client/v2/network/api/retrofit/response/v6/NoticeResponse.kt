/*
 * Gson-mapped notice with id, type, payload and target screen, all nullable, exposed through
 * INotice. Two further properties are mutable so client code can attach data after parsing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.LocalInfo
import ru.lorrevio.client.v2.network.api.data.notice.NoticeType
import ru.lorrevio.client.v2.network.api.data.notice.Payload
import ru.lorrevio.client.v2.network.api.data.notice.Screen

class NoticeResponse(
    @SerializedName("noticeId") override val noticeId: String?,
    @SerializedName("type") override val type: NoticeType?,
    @SerializedName("payload") override val payload: Payload?,
    @SerializedName("targetScreen") override val targetScreen: Screen?
) : RetrofitResponseApi6(), INotice {

    /**
     * Has no SerializedName and starts as null; it is a var so it can be filled in locally once
     * the notice exists.
     */
    override var localInfo: LocalInfo? = null

    /**
     * Starts at 0 and is a var so a time can be assigned after parsing.
     */
    override var timestamp: Long = 0L
}
