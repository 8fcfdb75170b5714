/*
 * Keeps the folder list supplied by the repository and derives several values from it: the system
 * folders, a visible list without NEW folders, the selected folder, and whether any folder can be
 * deleted. Each repository emission goes into folders, which feeds filteredFolders and
 * hasDeletableFolders, and filteredFolders in turn drives currentFolder. The init block starts one
 * load through refresh, and refreshState tracks that load's outcome. Two other loading states are
 * combined by priority into mergedActionState.
 */
package ru.lorrevio.client.v3.mvp.contacts.model

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.Folder
import unnamed.FolderRepository
import unnamed.MediatorData
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.setBooleanValue
import unnamed.setIntValue

class FoldersViewModel(
    private val folderRepository: FolderRepository
) : BaseViewModel() {

    /**
     * The system folder fields are reassigned from every emitted list by assignSystemFolders.
     */
    var allFolder: Folder? = null
        private set
    var ignoredFolder: Folder? = null
        private set
    var favoriteFolder: Folder? = null
        private set
    private var newFolder: Folder? = null

    val currentFolder = MediatorData<Folder>()
    val folderPosition = StateFlowBool<Int>()

    private val folders = MediatorData<List<Folder>>()

    val filteredFolders = MediatorData<List<Folder>>()

    val hasDeletableFolders = MediatorData<Boolean>()

    val refreshState = MediatorData<LoadingState?>()
    val foldersLoadingState = MediatorData<LoadingState?>()
    val actionLoadingState = MediatorData<LoadingState?>()
    private val mergedActionState = MediatorData<LoadingState>()

    init {
        // The system folder fields are assigned before the list is published, so they already
        // match the new list when folders changes.
        folders.addSource(folderRepository.folders.asLiveData()) { data ->
            assignSystemFolders(data)
            folders.value = data
            // folderPosition takes the unread count of the favorite folder, and only when one is
            // known.
            favoriteFolder?.let {
                folderPosition.setIntValue(it.unreadMessages)
            }
        }

        // A change in either input recomputes the merged state.
        mergedActionState.addSource(foldersLoadingState) { mergeActionState() }
        mergedActionState.addSource(actionLoadingState) { mergeActionState() }

        filteredFolders.addSource(folders) {
            // A null list leaves the visible list as it was.
            if (it == null) return@addSource
            filteredFolders.postValue(it.filter { folder -> folder.folderType != FolderType.NEW })
        }

        // The starting position is 0, before any data has arrived.
        folderPosition.value = 0

        currentFolder.addSource(filteredFolders) { updateCurrentFolder(it) }
        // This is true when at least one folder in the full list, NEW included, is deletable.
        hasDeletableFolders.addSource(folders) { foldersList ->
            hasDeletableFolders.setBooleanValue(foldersList.firstOrNull { it.isDeletable } != null)
        }

        refresh()
    }

    fun selectFolder(folder: Folder) {
        logAction("changeFolder")
        // The lookup is by id in the full list, so the stored instance comes from the current
        // data. If no folder matches, the selection is left unchanged.
        currentFolder.value = folders.value?.firstOrNull { it.id == folder.id } ?: return
    }

    /**
     * A null list clears all four fields. Otherwise each folder of a known type overwrites its
     * field, so with duplicates the last one wins. A type missing from the list keeps its earlier
     * value.
     */
    private fun assignSystemFolders(data: List<Folder>?) {
        if (data == null) {
            allFolder = null
            favoriteFolder = null
            ignoredFolder = null
            newFolder = null
            return
        }

        data.forEach {
            when (it.folderType) {
                FolderType.ALL -> allFolder = it
                FolderType.FAVORITE -> favoriteFolder = it
                FolderType.IGNORED -> ignoredFolder = it
                FolderType.NEW -> newFolder = it
                else -> {}
            }
        }
    }

    /**
     * Объединение двух состояний загрузки в одно.
     */
    private fun mergeActionState() {
        logAction("mergeActionState")
        // The priority is LOADING over ERROR over SUCCESS. For example, SUCCESS for folders and
        // LOADING for an action gives LOADING, and two nulls give null.
        val resultState = when {
            foldersLoadingState.value == LoadingState.LOADING
                    || actionLoadingState.value == LoadingState.LOADING -> LoadingState.LOADING
            foldersLoadingState.value == LoadingState.ERROR
                    || actionLoadingState.value == LoadingState.ERROR -> LoadingState.ERROR
            foldersLoadingState.value == LoadingState.SUCCESS
                    || actionLoadingState.value == LoadingState.SUCCESS -> LoadingState.SUCCESS
            else -> null
        }
        mergedActionState.value = resultState
    }

    // Выбираем текущую папку: сначала ищем ранее выбранную.
    private fun updateCurrentFolder(folders: List<Folder>?) {
        logAction("updateCurrentFolder $folders")
        // A null list clears the selection.
        if (folders == null) {
            currentFolder.value = null
            return
        }
        // Matching by id swaps in the new instance, so fields updated in the fresh list are seen.
        currentFolder.value?.let { current ->
            folders.firstOrNull { it.id == current.id }?.let {
                currentFolder.value = it
                return
            }
        }
        // Если ранее выбранной папки нет в списке, то устанавливаем папку типа по умолчанию.
        folders.firstOrNull { it.folderType == defaultFolderType() }?.let {
            // If no folder of the default type exists, the previous selection is kept.
            currentFolder.value = it
        }
    }

    fun refresh() {
        logAction("refresh")
        // Skips a new load while refreshState is LOADING. LOADING is set here before the load
        // starts and replaced by its result.
        if (refreshState.value == LoadingState.LOADING) {
            return
        }
        refreshState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result: Result<*> = folderRepository.loadFolders()
            // A Failure maps to ERROR and a Success to SUCCESS. Either result lifts the LOADING
            // guard, so refresh can run again.
            refreshState.value = when (result) {
                is Result.Failure -> LoadingState.ERROR
                is Result.Success -> LoadingState.SUCCESS
            }
        }
    }

}
