/*
 * Holds two tag lists and an empty-search flag as an immutable value that Compose can treat as
 * stable and that can be parceled into a Bundle or Intent.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class TagsList(
    val emptySearchMessage: Boolean,
    val tags: List<TagItem>,
    val chooseTags: List<TagItem>
) : Parcelable
