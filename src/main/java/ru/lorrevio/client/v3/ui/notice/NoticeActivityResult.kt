/*
 * Carries a notice id string and an action ordinal as a parcelable result, and turns them back
 * into the notice and action enum values when read.
 */
package ru.lorrevio.client.v3.ui.notice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

@Parcelize
data class NoticeActivityResult(
    val noticeIdStr: String? = null,
    val actionIdOrd: Int? = null,
) : Parcelable {

    /**
     * Looked up once, on first read; stays null when noticeIdStr is null or no entry's id equals
     * it.
     */
    private val resolvedNoticeId: NoticeId? by lazy { findNoticeId(this) }

    val noticeId: NoticeId?
        get() = resolvedNoticeId

    val actionId: ActionId?
        get() = actionIdOrd?.let { ActionId.entries[it] }

    companion object {
        private fun findNoticeId(result: NoticeActivityResult): NoticeId? {
            return NoticeId.entries.find { it.id == result.noticeIdStr }
        }
    }
}
