/*
 * Lists the actions the OwnTags screen reports: save, remove an own tag, pick a new tag, type a
 * search query, clear it.
 */
package ru.lorrevio.client.v3.ui.tags.compose

sealed class OwnTagsChooseUiEvent {
    data object SaveClick : OwnTagsChooseUiEvent()
    data class RemoveOwnTagClick(val tagItem: TagItem) : OwnTagsChooseUiEvent()
    data class NewTagClick(val tagItem: TagItem) : OwnTagsChooseUiEvent()
    data class SearchInput(val value: String) : OwnTagsChooseUiEvent()
    data object SearchInputClearClick : OwnTagsChooseUiEvent()
}
