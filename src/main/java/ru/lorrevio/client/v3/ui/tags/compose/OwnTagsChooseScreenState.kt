/*
 * Models the OwnTags screen as either a placeholder shown during initialization or a Default
 * snapshot whose lists, counters and flags drive rendering.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.runtime.Immutable

/**
 * Описание состояний экрана OwnTags
 */
@Immutable
sealed class OwnTagsChooseScreenState {
    data object Initialization : OwnTagsChooseScreenState()
    /**
     * Holds the full screen content; saveEnabled decides whether the save action is allowed.
     */
    data class Default(
        val choosenTagsCount: Int,
        val maxTagsCount: Int,
        val myTags: List<TagItem>,
        val popularTags: List<TagItem>,
        val searchTags: List<TagItem>,
        val showSuggested:Boolean,
        val showSuggestedCauseEmptySearch: Boolean,
        val saveEnabled: Boolean,
    ) : OwnTagsChooseScreenState()

}
