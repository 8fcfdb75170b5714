/*
 * Holds a tag's id and text; Parcelable, so it can be stored in a Bundle.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class TagItem(val id: Long, val text: String) : Parcelable
