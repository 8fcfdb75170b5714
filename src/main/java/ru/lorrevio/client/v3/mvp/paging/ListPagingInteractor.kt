/*
 * Drives a paged list from one options value: setting options stores them and reloads the first
 * page, and loadMore fetches further pages while the last result allows it. Subclasses supply the
 * fetches and the item flow, while the base class keeps options, the latest paging result and a
 * refreshing flag in StateFlows and exposes flows derived from them. Both loadMore and refresh
 * read the stored options, so they do nothing before setOptions.
 */
package ru.lorrevio.client.v3.mvp.paging

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

abstract class ListPagingInteractor<ListItem, Options : Any> {

    val optionsState = MutableStateFlow<Options?>(null)
    val resultState = MutableStateFlow<Result<ListPagingData>?>(null)
    val refreshingState = MutableStateFlow(false)

    /**
     * A null result, as after resetState, reads as LOADING.
     */
    val loadingStates: Flow<LoadingState> = resultState.map { paging ->
        when (paging) {
            is Result.Success -> LoadingState.SUCCESS
            is Result.Failure -> LoadingState.ERROR
            else -> LoadingState.LOADING
        }
    }

    val hasMoreStates: Flow<Boolean> = resultState.map { result ->
        val data = result?.getDataOrNull<ListPagingData>()
        data?.canLoadMore == true
    }

    /**
     * flatMapLatest cancels the previous options' item flow on each change, and null options yield
     * no items.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: Flow<List<ListItem>> = optionsState.flatMapLatest { options ->
        options?.let { buildItemsFlow(options) } ?: emptyFlow()
    }

    val options: Flow<Options?> = optionsState

    val isRefreshing: Flow<Boolean> = refreshingState

    var initialized = false

    abstract fun buildItemsFlow(options: Options) : Flow<List<ListItem>>

    fun restartLoading() {
        // Every Success result passes through here, so with auto refresh on, the flag turns true
        // after each successful page.
        if (initialized && isAutoRefreshEnabled()) {
            refreshingState.value = true
        }
    }

    fun observeHasMore() : Flow<Boolean> = hasMoreStates

    fun hasMore() : Boolean = resultState.value?.getDataOrNull<ListPagingData>()?.canLoadMore == true

    fun currentOptions() : Options? = optionsState.value

    fun observeRefreshing() : Flow<Boolean> = isRefreshing

    fun observeItems() : Flow<List<ListItem>> = items

    fun observeLoadingState() : Flow<LoadingState> = loadingStates

    fun observeOptions() : Flow<Options?> = options

    suspend fun setOptions(newOptions: Options?) {
        logTrace(this, "New options $newOptions")
        // StateFlow drops a value equal to the current one, so setting equal options again does
        // not rebuild items, yet applyOptions below still reloads.
        optionsState.emit(newOptions)
        applyOptions(newOptions)
    }

    open fun isAutoRefreshEnabled(): Boolean = true

    fun isRefreshingNow() = refreshingState.value

    fun isResultEmpty() = resultState.value == null

    abstract suspend fun fetchPage(options: Options): Result<ListPagingData>

    suspend fun loadMore() {
        // A null result means nothing has loaded yet, so there is no page to continue from.
        if (isResultEmpty() || !hasMore()) return

        val currentOptions = currentOptions() ?: return
        handleResult(fetchPage(currentOptions))
    }

    open fun onOptionsChanged(options: Options) = Unit

    // Null options only reset the state; otherwise the list is reloaded from scratch.
    suspend fun applyOptions(options: Options?) {
        if (options == null) {
            resetState()
            initialized = true
            return
        }
        initialized = true
        onOptionsChanged(options)
        refreshingState.value = false
        // refresh reads optionsState rather than this argument, so it fetches whatever options are
        // stored, which setOptions has just emitted.
        refresh(true)
    }

    abstract suspend fun fetchFirstPage(options: Options) : Result<ListPagingData>

    fun handleResult(status: Result<ListPagingData>?) {
        logTrace(this, "Process loading... New loading status is $status")

        if (status is Result.Success) {
            initialized = true
            restartLoading()
        }
        // Stored after restartLoading, so the refreshing flag changes before observers see the new
        // result. A Failure leaves both the flag and initialized untouched.
        resultState.value = status
    }


    suspend fun refresh(clearCache: Boolean) {
        logTrace(this, "Refresh all state, clear cache is $clearCache")
        val options = currentOptions() ?: return
        if (clearCache) {
            resetState()
            val status = fetchFirstPage(options)
            handleResult(status)
        } else {
            // resultState keeps its previous value unless loadCachedPage changes it.
            loadCachedPage(options)
        }
    }

    fun resetState() {
        logTrace(this, "Reset screen state.")

        // Only the result is cleared, and options, initialized and the refreshing flag stay as
        // they are.
        resultState.value = null
    }

    abstract suspend fun loadCachedPage(options: Options)



}
