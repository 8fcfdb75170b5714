/*
 * Holds the content and flags for one rendering of a notice screen; marked immutable so Compose
 * can skip recomposition when an equal state arrives.
 */
package ru.lorrevio.client.v3.ui.notice

import androidx.compose.runtime.Immutable

import ru.lorrevio.client.v2.network.api.data.notice.ActionButton

@Immutable
data class NoticeContainerScreenState(
    val showCloseBtn: Boolean,
    val imageModel: Any?,
    val title: String?,
    val text: String?,
    val auxText: String?,
    val actionBtn: ActionButton?,
    val auxBtn: ActionButton?,
    val loading: Boolean,
)
