/*
 * Models the sheet's three states; only Content carries data, which is the tag list to show.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.runtime.Immutable

@Immutable
sealed class TagsChooseViewState {

    data object Loading : TagsChooseViewState()

    data object Fail : TagsChooseViewState()

    data class Content(
        val tagList: TagsList,
    ) : TagsChooseViewState()
}
