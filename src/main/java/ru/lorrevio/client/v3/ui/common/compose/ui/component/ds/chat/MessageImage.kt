/*
 * Immutable, parcelable image reference pairing a numeric id with its URL.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class MessageImage(
    val id: Long,
    val url: String
) : Parcelable
