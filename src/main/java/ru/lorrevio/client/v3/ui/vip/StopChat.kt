/*
 * Parcelable carrier for a stop-chat message, with a factory that refuses to build one without an
 * id and text.
 */
package ru.lorrevio.client.v3.ui.vip

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StopChat(
    val id: String,
    val text: String,
    val title: String?
): Parcelable {
    companion object {
        fun create(id: String?, text: String?, title: String?): StopChat? {
            // A null or empty id or text yields null, while a null title passes through unchanged.
            return if (id.isNullOrEmpty() || text.isNullOrEmpty()) null else StopChat(id, text, title)
        }
    }
}
