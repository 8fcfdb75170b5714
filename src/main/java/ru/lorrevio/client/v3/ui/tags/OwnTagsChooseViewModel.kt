/*
 * A view model for choosing the user's own tags. refresh loads the saved tags and the popular
 * tags. screenState merges the debounced search query, the current selection, the suggestions and
 * the saving flag into one screen state. handleUiEvent changes the query and the selection, and
 * saveChanges sends the difference between the saved and selected tags, reporting the outcome
 * through events. savedTags is a plain var that is only read inside the combine, so changing it
 * alone does not produce a new state.
 */
package ru.lorrevio.client.v3.ui.tags

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.repository_module.tags.TagsRepositoryImpl
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.tags.compose.OwnTagsChooseScreenState
import ru.lorrevio.client.v3.ui.tags.compose.OwnTagsChooseUiEvent
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.tags.compose.toTagItems

/**
 * [Мои теги]
 */
class OwnTagsChooseViewModel @Inject constructor(
    private val tagsRepositoryImpl: TagsRepositoryImpl
) : BaseViewModel() {

    /**
     * Holds only the latest one-shot outcome and starts as null. Like any StateFlow, assigning a
     * value equal to the current one does not emit again.
     */
    val events = MutableStateFlow<Event?>(null)

    /** Поисковый запрос тегов */
    val searchQuery = MutableStateFlow("")

    /**
     * Prevents overlapping loads: refresh returns at once while this is true, and the launched
     * coroutine clears it at its end.
     */
    private var isRefreshing: Boolean = false

    /** Сохраненные теги */
    private var savedTags: List<TagItem> = emptyList()

    /** Выбранные теги */
    private val selectedTags = MutableStateFlow<List<TagItem>?>(null)

    /** Рекомендованные теги - популярные теги из репозитория */
    private val suggestedTags = MutableStateFlow<List<TagItem>?>(null)

    /** Флаг сохранения изменений */
    private val isSaving = MutableStateFlow(false)

    /**
     * Recomputes whenever any source emits. The 300 ms debounce collapses fast typing, so typing
     * "kot" quickly runs one search. The state stays Initialization until both lists are loaded
     * and the popular list is non-empty. The search call runs inside this suspend lambda.
     */
    val screenState: StateFlow<OwnTagsChooseScreenState> = combine(
        searchQuery.debounce(300L).distinctUntilChanged(),
        selectedTags,
        suggestedTags,
        isSaving
    ) { searchQuery, selectedTags, suggestedTags, isSaving ->
        if (
            selectedTags == null || suggestedTags == null || suggestedTags.isEmpty()
        ) return@combine OwnTagsChooseScreenState.Initialization
        // Only the emptiness of these two lists is used. For saved [a, b] and selected [b, c],
        // they are [a] and [c], so the tags count as changed.
        val addedTags = savedTags.filterNot { selectedTags.contains(it) }
        val removeTags = selectedTags.filterNot { savedTags.contains(it) }
        val isChangedTags = addedTags.isNotEmpty() || removeTags.isNotEmpty()
        // The save button is disabled while a save is running, even if there are changes.
        val isSaveButtonEnabled = isChangedTags && !isSaving
        if (searchQuery.isBlank()) {
            // подсказки
            return@combine OwnTagsChooseScreenState.Default(
                choosenTagsCount = selectedTags.size,
                maxTagsCount = 10,
                myTags = selectedTags,
                popularTags = suggestedTags,
                searchTags = emptyList(),
                showSuggested = true,
                showSuggestedCauseEmptySearch = false,
                saveEnabled = isSaveButtonEnabled
            )
        }
        // пустые данные успешного ответа считаются ошибкой
        val searchTags = tagsRepositoryImpl.searchTags(searchQuery).getDataOrNull()?.toTagItems()
        // A failed or empty search keeps the popular tags visible and flags that they are shown
        // because the search found nothing.
        if (searchTags.isNullOrEmpty()) {
            OwnTagsChooseScreenState.Default(
                choosenTagsCount = selectedTags.size,
                maxTagsCount = 10,
                myTags = selectedTags,
                popularTags = suggestedTags,
                searchTags = emptyList(),
                showSuggested = true,
                showSuggestedCauseEmptySearch = true,
                saveEnabled = isSaveButtonEnabled
            )
        } else {
            OwnTagsChooseScreenState.Default(
                choosenTagsCount = selectedTags.size,
                maxTagsCount = 10,
                myTags = selectedTags,
                popularTags = suggestedTags,
                searchTags = searchTags,
                showSuggested = false,
                showSuggestedCauseEmptySearch = false,
                saveEnabled = isSaveButtonEnabled
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), OwnTagsChooseScreenState.Initialization)

    init {
        refresh()
    }

    fun refresh() {
        if (isRefreshing) {
            return
        }
        // The flag is set before launching, so a second call made before the coroutine finishes is
        // ignored.
        isRefreshing = true
        viewModelScope.launch {
            // If loading own tags fails, the previous values stay. If there were none,
            // selectedTags stays null and the screen stays in Initialization.
            val selfTags = tagsRepositoryImpl.getSelfTags().getDataOrNull()
            if (selfTags != null) {
                // savedTags is assigned before selectedTags is updated, so the combine re-run
                // triggered by that update sees matching lists and reports no changes.
                savedTags = selfTags.toTagItems()
                selectedTags.update {
                    selfTags.toTagItems()
                }
            }
            val popularTags = tagsRepositoryImpl.getPopularTags().getDataOrNull()
            if (popularTags != null) {
                suggestedTags.update {
                    popularTags.toTagItems()
                }
            }
            isRefreshing = false
        }
    }

    fun handleUiEvent(event: OwnTagsChooseUiEvent) {
        when (event) {
            OwnTagsChooseUiEvent.SaveClick -> saveChanges()
            is OwnTagsChooseUiEvent.SearchInput -> {
                searchQuery.update { event.value }
            }
            OwnTagsChooseUiEvent.SearchInputClearClick -> {
                searchQuery.update { "" }
            }
            is OwnTagsChooseUiEvent.NewTagClick -> {
                // Adding is ignored until the selection has loaded. With 10 tags already selected,
                // the overflow notice is shown even if the tag is already chosen.
                selectedTags.value?.let { selectedTags ->
                    if (selectedTags.size >= 10) {
                        events.value = Event.ShowTagsOverflowNotice
                        return
                    }
                    if (!selectedTags.contains(event.tagItem)) {
                        // A new list is assigned instead of mutating the old one, so the StateFlow
                        // sees a different value and emits.
                        this.selectedTags.value = selectedTags + listOf(event.tagItem)
                    }
                }
            }
            is OwnTagsChooseUiEvent.RemoveOwnTagClick -> {
                selectedTags.value?.let { selectedTags ->
                    if (selectedTags.contains(event.tagItem)) {
                        this.selectedTags.value = selectedTags.filter { it != event.tagItem }
                    }
                }
            }
        }
    }

    fun saveChanges() {
        // The saved and selected lists are captured before launching, so edits made during the
        // save do not change what is sent.
        val originTags = savedTags
        val updatedTags = selectedTags.value.orEmpty()
        isSaving.value = true
        viewModelScope.launch {
            // For saved [a, b] and selected [b, c], this removes [a] and adds [c]. Removal is sent
            // before addition, and addition is attempted even if removal failed.
            val removeTags = originTags.filterNot { updatedTags.contains(it) }
            val addedTags = updatedTags.filterNot { originTags.contains(it) }
            val removeResult = if (removeTags.isEmpty()) {
                Result.Success()
            } else {
                tagsRepositoryImpl.removeSelfTags(removeTags)
            }
            val addResult = if (addedTags.isEmpty()) {
                Result.Success()
            } else {
                tagsRepositoryImpl.addSelfTags(addedTags)
            }
            // The save reports success only if both steps succeeded; a skipped step counts as
            // success.
            if (removeResult is Result.Success && addResult is Result.Success) {
                events.value = Event.SuccessSave(
                    updatedTags
                )
            } else {
                events.value = Event.Error
            }
            // Cleared after both calls return, which lets the combine enable the save button
            // again.
            isSaving.value = false
        }
    }

    /**
     * Outcomes consumed from events: the saved list, a failure, or reaching the ten-tag limit.
     */
    sealed class Event {
        data class SuccessSave(val tags: List<TagItem>) : Event()

        data object Error : Event()

        data object ShowTagsOverflowNotice : Event()
    }
}
