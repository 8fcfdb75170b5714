/*
 * Flattens an API notice into parcelable form fields so it can be written into a Parcel. The
 * secondary constructor copies each value from the notice payload and leaves it null wherever the
 * payload or a nested part is missing. Blocking defaults to false. matchesNoticeId compares a
 * given id against the notice ids carried in the action data of the two buttons.
 */
package ru.lorrevio.client.v3.mvp.notice.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.LocalInfo
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra

@Parcelize
data class NoticeFormInfo(
        val noticeId: String?,
        val noticeTitle: String?,
        val textTitle: String?,
        val imgPngUrl: String?,
        val text: String?,
        val blocking: Boolean,
        val actionButton: ActionButton?,
        val auxButton: ActionButton?,
        val auxText: String?,
        val extra: PayloadExtra?,
        val localInfo: LocalInfo?
) : Parcelable {

    constructor(apiNotice: INotice) : this(
            noticeId = apiNotice.noticeId,
            noticeTitle = apiNotice.payload?.noticeTitle,
            textTitle = apiNotice.payload?.textTitle,
            imgPngUrl = apiNotice.payload?.image?.pngUrl,
            text = apiNotice.payload?.text,
            apiNotice.payload?.appearance?.blocking ?: false,
            actionButton = apiNotice.payload?.actionBtn,
            auxButton = apiNotice.payload?.auxBtn,
            auxText = apiNotice.payload?.auxText,
            extra = apiNotice.payload?.extra,
            localInfo = apiNotice.localInfo
    )

    /** True if the action of either button refers to the given notice. */
    fun matchesNoticeId(noticeId: String?): Boolean {
        // A null argument matches when either button, its action or its data is missing, because
        // the safe-call chain then yields null as well.
        return actionButton?.action?.data?.noticeId == noticeId ||
                auxButton?.action?.data?.noticeId == noticeId
    }
}
