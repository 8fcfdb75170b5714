/*
 * A view model for picking tags: it holds a search query, the suggested tags, the last search
 * result and the chosen tags, and turns them into a Loading, Content or Fail view state. Each
 * query change, after a second of quiet, first shows whatever is cached and then asks the
 * repository, whose answer is stored before the state is rebuilt. An empty query shows the
 * suggested tags, fetched on first need. Chosen tags are always merged ahead of the listed ones,
 * and any repository failure sets both a Fail event and the Fail state.
 */
package ru.lorrevio.client.v3.ui.tags

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.lorrevio.client.repository_module.tags.TagsRepositoryImpl
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.tags.compose.TagsChooseViewState
import ru.lorrevio.client.v3.ui.tags.compose.TagsList
import ru.lorrevio.client.v3.ui.tags.compose.toTagItems

class TagsChooseViewModel @Inject constructor(
    private val repository: TagsRepositoryImpl
) : BaseViewModel() {

    sealed class Event {
        data object Fail : Event()
        data class TagChoosen(val tag: TagItem) : Event()
    }

    /**
     * Null means not fetched yet, which makes showSearchResults start a fetch.
     */
    private var suggestedTags: List<TagItem>? = null
    /**
     * The result is kept with its query so it is shown only while that query is still current.
     */
    private var lastSearchResult: Pair<String, List<TagItem>>? = null

    private var choosenTags: List<TagItem> = emptyList()

    /**
     * The default puts no limit on choices, while 1 switches toggleTag to single choice.
     */
    private var maxChooseCount: Int = Integer.MAX_VALUE

    /**
     * As a StateFlow, it ignores a value equal to the current one, so a second Fail in a row is
     * not emitted again.
     */
    val events: MutableStateFlow<Event?> = MutableStateFlow(null)

    val searchQuery = MutableStateFlow("")
    val viewState: MutableStateFlow<TagsChooseViewState> = MutableStateFlow(TagsChooseViewState.Loading)

    init {
        viewModelScope.launch {
            // A query is handled only after 1000 ms with no newer value, the initial empty one
            // included; the cached view is shown before the search runs.
            searchQuery.debounce(1000).collect {
                updateViewState()
                searchTags(it)
            }
        }
    }

    private fun updateViewState() {
        val searchQuery = searchQuery.value
        when {
            searchQuery.isEmpty() -> {
               showSearchResults(false)
            }
            lastSearchResult?.first == searchQuery -> {
                // The property is re-read into a local because a mutable property cannot be smart
                // cast.
                val lastSearchResult = lastSearchResult ?: return
                // An empty result falls back to the suggested tags with the empty-search message.
                if (lastSearchResult.second.isEmpty()) {
                    showSearchResults(true)
                } else {
                    viewState.value = TagsChooseViewState.Content(
                        TagsList(
                            emptySearchMessage = false,
                            tags = mergeTags(lastSearchResult.second, choosenTags),
                            chooseTags = choosenTags
                        )
                    )
                }
            }

            else -> {
                // There is no result for this query yet, so Loading stays until searchTags stores
                // one.
                viewState.value = TagsChooseViewState.Loading
            }
        }
    }

     fun fetchSuggested() {
        viewModelScope.launch {
            when (val result = repository.getSuggestedTagsForSearchFilter()) {
                is Result.Failure -> {
                    events.value = Event.Fail
                    viewState.value = TagsChooseViewState.Fail
                }
                is Result.Success -> {
                    // Null data becomes an empty list, so it counts as fetched and is not
                    // requested again.
                    suggestedTags = result.data?.toTagItems().orEmpty()
                    updateViewState()
                }
            }
        }
    }

    fun showSearchResults(causeSearchEmpty: Boolean) {
        // Suggested tags are fetched only when none are held yet. Until then the screen shows
        // Loading.
        suggestedTags?.let { tags ->
            viewState.value = TagsChooseViewState.Content(
                TagsList(
                    emptySearchMessage = causeSearchEmpty,
                    tags = mergeTags(tags, choosenTags),
                    chooseTags = choosenTags
                )
            )
        } ?: run {
            viewState.value = TagsChooseViewState.Loading
            fetchSuggested()
        }
    }

    private suspend fun searchTags(searchString: String) {
        if (searchString.isEmpty()) {
            updateViewState()
            return
        }

        when (val result = repository.searchTags(searchString)) {
            is Result.Failure -> {
                events.value = Event.Fail
                viewState.value = TagsChooseViewState.Fail
            }
            is Result.Success -> {
                // The result is stored under the query it was made for, so if the query changed
                // meanwhile, updateViewState keeps showing Loading.
                lastSearchResult = searchString to result.data.orEmpty().toTagItems()
                updateViewState()
            }
        }
    }

    fun setChosenTags(choosenTags: List<TagItem>, maxChooseCount: Int) {
        this.choosenTags = choosenTags
        this.maxChooseCount = maxChooseCount
    }

    fun mergeTags(list: List<TagItem>, choosen: List<TagItem>): List<TagItem> {
        // Chosen tags missing from the list go first, e.g. list [a, b] and chosen [b, c] give [c,
        // a, b].
        return choosen.filter { !list.contains(it) } + list
    }

    fun clearSearchQuery() {
        searchQuery.value = ""
    }

    fun setSearchQuery(searchString: String) {
        searchQuery.value = searchString
    }

    fun toggleTag(tag: TagItem) {

        if (maxChooseCount == 1) {
            events.value = Event.TagChoosen(tag)
        }

        // With a limit of 2 and [a, b] chosen, toggling c leaves the list unchanged and toggling a
        // leaves [b].
        choosenTags = when {
            maxChooseCount == 1 -> listOf(tag)
            choosenTags.contains(tag) -> choosenTags.filter { it != tag }
            choosenTags.size < maxChooseCount -> choosenTags + tag
            else -> choosenTags
        }
        updateViewState()
    }

    fun reloadSuggested() {
        val query = searchQuery.value
        if (query.isEmpty()) {
            fetchSuggested()
        } else {
            // A non-empty query is searched again at once, without waiting out the debounce.
            viewModelScope.launch {
                updateViewState()
                searchTags(query)
            }
        }
    }
}
