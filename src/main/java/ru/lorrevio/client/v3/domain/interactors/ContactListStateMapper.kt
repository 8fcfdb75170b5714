/*
 * Turns the flows of one CustomContactsFolderInteractor into contact list UI state: a LiveData of
 * State, a page loading state and a scroll event. combine passes every emission of contacts,
 * loading state and canLoadMore to mergeCustomContacts, which also updates the private
 * customLoadingState. That property and mainContactsState are both registered as sources of
 * pageLoadingState, so a change in either reruns mergeLoadingStates. The suspend methods forward
 * loading, refresh, paging and folder parameters to the interactor. Paging works only after
 * mergeCustomContacts has recorded the interactor in lastInteractor.
 */
package ru.lorrevio.client.v3.domain.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.combine
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.v3.mvp.contacts.model.contacts.ContactsPageLoadingState
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.Folder
import unnamed.StateFlowBool
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

class ContactListStateMapper(
    private val customContactsFolderInteractor: CustomContactsFolderInteractor
) {
    /**
     * Set only when mergeCustomContacts keeps real data; until then it is null and loadNextPage
     * does nothing.
     */
    private var lastInteractor: CustomContactsFolderInteractor? = null

    /**
     * Holds the loading state of the custom folder; it is forced to SUCCESS whenever the result is
     * treated as empty.
     */
    private val customLoadingState = StateFlowBool<LoadingState>()

    val pageLoadingState = StateFlowBool<ContactsPageLoadingState>()

    /**
     * Returns latest data that should be shown to user.
     */
    val mainContactsState: LiveData<State> = combine(
        customContactsFolderInteractor.contacts,
        customContactsFolderInteractor.loadingState,
        customContactsFolderInteractor.canLoadMore
    ) { contacts, loadingState, canLoadMore ->
        mergeCustomContacts(contacts, loadingState, canLoadMore)
    }.asLiveData()

    /**
     * Fired by mergeLoadingStates each time the merged loading state is not LOADING.
     */
    val scrollEvent = NoDataEventLiveData()

    /**
     * init runs after the property initializers above, so mainContactsState already exists when it
     * is registered.
     */
    init {
        pageLoadingState.addSource(customLoadingState) { mergeLoadingStates() }
        pageLoadingState.addSource(mainContactsState) { mergeLoadingStates() }
    }

    private fun mergeCustomContacts(
        contacts: List<Contact>,
        loadingState: LoadingState,
        canLoadMore: Boolean
    ): State {
        val customInitialized = customContactsFolderInteractor.isInitialized
        logDebug(TAG, "mergeCustom: customIsEmpty = ${contacts.isEmpty()}, customLoadingState = $loadingState, customCanLoadMore = $canLoadMore, customInitialized = $customInitialized")

        // Data is kept when contacts exist or while the first load runs (not initialized and
        // LOADING). Example: an empty list with initialized true and LOADING takes the else
        // branch, giving an initialized empty State with canLoadMore false.
        val data = if (contacts.isNotEmpty() || (customInitialized == false && loadingState == LoadingState.LOADING)) {
            customLoadingState.setIfChanged(loadingState)
            lastInteractor = customContactsFolderInteractor
            State(contacts, canLoadMore, customInitialized)
        } else {
            customLoadingState.setIfChanged(LoadingState.SUCCESS)
            State(emptyList(), false, true)
        }

        return data
    }

    private fun mergeLoadingStates() {
        // Current values are read here instead of the value each source delivers, so one merge
        // serves both sources.
        val mainLoadingState = customLoadingState.value
        val contacts = mainContactsState.value?.contacts
        // Before the first emission the value is null, which counts as not initialized.
        val mainInitialized = mainContactsState.value?.initialized ?: false
        logDebug(TAG, "mergeLoadingStates: mainInitialized = $mainInitialized, mainContactsIsEmpty = ${contacts.isNullOrEmpty()}, mainLoadingState = $mainLoadingState")

        when {
            // Before initialization, an ERROR state gives ERROR and any other state gives INIT.
            mainInitialized.not() -> {
                if (mainLoadingState == LoadingState.ERROR) {
                    pageLoadingState.setIfChanged(ContactsPageLoadingState.ERROR)
                } else {
                    pageLoadingState.setIfChanged(ContactsPageLoadingState.INIT)
                }
            }
            mainInitialized && (contacts == null || contacts.isEmpty()) -> {
                pageLoadingState.setIfChanged(ContactsPageLoadingState.EMPTY)
            }
            else -> {
                // CONTENT is set directly, not through setIfChanged.
                pageLoadingState.setValue(ContactsPageLoadingState.CONTENT)
            }
        }

        // A null loading state also fires the scroll event.
        if (mainLoadingState != LoadingState.LOADING) {
            scrollEvent.occur()
        }
    }

    /**
     * Passes true to request a refresh; loadCustomFolders below passes false.
     */
    suspend fun refreshCustomFolders() {
        customContactsFolderInteractor.loadContacts(true)
    }

    suspend fun loadCustomFolders() {
        customContactsFolderInteractor.loadContacts(false)
    }

    suspend fun loadFolder(currentFolder: Folder, onlineOnly: Boolean) {
        // IGNORED folders always load with onlineOnly false; every other folder type passes
        // onlineOnly through as given.
        val customInteractorParams = if (currentFolder.folderType == FolderType.ALL) {
            CustomContactsFolderInteractor.Params(currentFolder, onlineOnly)
        } else {
            CustomContactsFolderInteractor.Params(
                currentFolder,
                if (currentFolder.folderType == FolderType.IGNORED) false else onlineOnly
            )
        }
        customContactsFolderInteractor.applyParams(customInteractorParams)
    }

    suspend fun loadNextPage() {
        // Does nothing until lastInteractor has been set.
        lastInteractor?.loadNextPage()
    }

    companion object {
        private val TAG = ContactListStateMapper::class.java.simpleName
    }

    /**
     * initialized copies the interactor flag when data is kept and is always true for the empty
     * result.
     */
    data class State(
        val contacts: List<Contact>,
        val canLoadMore: Boolean,
        val initialized: Boolean
    )
}
