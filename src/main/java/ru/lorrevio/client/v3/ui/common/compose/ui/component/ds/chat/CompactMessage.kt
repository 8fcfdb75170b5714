/*
 * Parcelable compact chat message: an optional image plus reply-to and body text.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CompactMessage(
    val image: CompactImage?,
    val replyTo: String,
    val text: String
) : Parcelable
