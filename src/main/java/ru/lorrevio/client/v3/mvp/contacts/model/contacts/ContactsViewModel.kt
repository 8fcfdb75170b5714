/*
 * Backs the contacts screen. It merges the main contact list from ContactListStateMapper with the
 * promo state into one ContactsListState, tracks the selection through ContactsSelectionBridge,
 * and runs contact actions such as delete, move, mute and mark read in viewModelScope. Each action
 * calls a repository, then passes the Result and a ContactAction to handleActionStatus, which
 * clears the selection on success, may show a notice and publishes actionStatus. Actions that move
 * between folders need Options from setOptions and do nothing until it has been called.
 * readArguments should run before updateFolders, because the ignored-only flag decides which
 * filters are built.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.contacts

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.contacts.ContactAction
import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.repository_module.contacts.ContactLiveSocket
import ru.lorrevio.client.repository_module.contacts.TypedContactsLiveSocket
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.interactors.ContactListStateMapper
import ru.lorrevio.client.v3.domain.interactors.ContactsPromoStateMapper
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor
import ru.lorrevio.client.v3.ui.contacts.ContactsSelectionBridge
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.ActionResponse
import ru.lorrevio.client.v2.domain.social.advertising.AdProvider
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.AutoDeleteChecker
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleProperty
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.Filter
import unnamed.Folder
import unnamed.FolderRepository
import unnamed.Logger
import ru.lorrevio.client.v2.view.promo.MutablePromoItemsProvider
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import unnamed.PromoList
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.updateBoolean
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

class ContactsViewModel @Inject constructor(
    private val contactListStateMapper: ContactListStateMapper,
    private val contactsPromoStateMapper: ContactsPromoStateMapper,
    private val contactRepository: ContactRepository,
    private val contactRequestRepository: ContactRequestRepository,
    private val folderRepository: FolderRepository,
    private val chatRepository: ChatRepository,
    typedContactsLiveSocket: TypedContactsLiveSocket,
    contactsLiveSocket: ContactLiveSocket,
    private val noticeController: NoticeController,
    private val complaintInteractor: ComplaintInteractor,
    private val appSettingsGateway: AppSettingsGateway,
    private val sessionSettingsGateway: SessionSettingsGateway,
    globalScreenEventInteractor: GlobalScreenEventInteractor
) : BaseViewModel() {

    companion object {
        /**
         * Writes the ignored-only flag into a fragment's arguments so that readArguments can read
         * it back later; a null bundle is left alone.
         */
        fun setIgnoredOnlyModeStatic(arguments: Bundle?, ignoredOnlyMode: Boolean) {
            with(Args) {
                arguments?.ignoredOnlyMode = ignoredOnlyMode
            }
        }
    }

    object Args {
        /**
         * Bundle extension kept inside Args, so callers must enter `with(Args)` to reach it, as
         * both the companion and readArguments do.
         */
        var Bundle.ignoredOnlyMode: Boolean by BundleProperty(null, null, false)
    }

    /**
     * What the list observes: contacts holds the items that promoSource builds from the contacts
     * and the promo state, and canLoadMore and initialized are copied from the main contacts
     * state.
     */
    data class ContactsListState(
        val contacts: PromoList<Contact>,
        val canLoadMore: Boolean,
        val initialized: Boolean
    )

    /**
     * Folders used by the folder actions: delete moves out of currentFolder with ignoreFolder
     * passed along, moveToFavorite targets favoriteFolder, and unfavorite and unignore move into
     * commonFolder.
     */
    data class Options(
        val currentFolder: Folder,
        val onlineOnly: Boolean,
        val favoriteFolder: Folder,
        val ignoreFolder: Folder,
        val commonFolder: Folder
    )

    /**
     * Stays null until setOptions runs; deleteContact, deleteSelected, moveToFavorite, unfavorite
     * and unignore return early while it is null.
     */
    private var options: Options? = null
    /**
     * Set only by readArguments; when true, updateFolders offers just the ignored folder.
     */
    private var ignoredOnly = false
    /**
     * The contact that the complaint and unignore menu acts on; the view sets it through
     * setSelectedContact.
     */
    private var selectedContact: Contact? = null

    /**
     * Reads contactsPromoStateMapper.promoDelegate on every call rather than caching it. While the
     * delegate is null it yields no promo, SourceType.UNDEFINED and no ad provider.
     */
    private val promoSource = MutablePromoItemsProvider<Contact>(object : MutablePromoItemsProvider.Delegate {
        override fun promoFor(type: PromoType): IPromoAd? =
            contactsPromoStateMapper.promoDelegate?.promoFor(type)

        override fun sourceType(): SourceType =
            contactsPromoStateMapper.promoDelegate?.sourceType() ?: SourceType.UNDEFINED

        override fun adProvider(): AdProvider? =
            contactsPromoStateMapper.promoDelegate?.adProvider()
    })
    /**
     * One callback instance shared by every notice shown from this view model.
     */
    private val noticeCallback = NoticeCallback()

    /**
     * Starts as an empty list so that autoDeleteBannerVisible and the selection bridge have a
     * value before the first state arrives.
     */
    private val contacts = MediatorLiveData<List<Contact>>().apply {
        value = emptyList()
    }

    private val contactsState = MediatorLiveData<ContactsListState>()
    private val pageLoadingState = contactListStateMapper.pageLoadingState
    private val selectionBridge = ContactsSelectionBridge(contacts)

    private val belowLimit = MediatorLiveData<Boolean>()

    private val loadingEvents = contactListStateMapper.loadingEvents
    private val selectedIds = typedContactsLiveSocket as LiveData<List<Int>>
    private val folderTypes: LiveData<Status<FolderType>> = contactsLiveSocket
    private val requestCount = contactRequestRepository.requestCountFlow.asLiveData()

    private val filters = MutableLiveData<List<Filter>>()
    private val selectedFilter = MutableLiveData<Filter>()

    private val actionStatus = MediatorLiveData<Status<ContactAction>>()
    private val clearEvents = NoDataEventLiveData()

    private val complaintEnabled = complaintInteractor.complaintEnabled
    private val complaintCauses = MediatorLiveData<IComplaintCausesList>()

    private val autoDeleteChecker = AutoDeleteChecker(sessionSettingsGateway)

    /**
     * True when at least one contact has an autoDeleteDate whose remaining() is below 100. The
     * single checker is reused for each contact, so setDate must come before remaining(). any
     * stops at the first match, and an empty list gives false. Example: dates with remaining 250
     * and 40 give true on the second contact.
     */
    private val autoDeleteBannerVisible = contacts.map { contactsList ->
        contactsList.any { contact ->
            val date = contact.autoDeleteDate
            if (date != null) {
                autoDeleteChecker.setDate(date)
                autoDeleteChecker.remaining() < 100
            } else {
                false
            }
        }
    }

    init {
        // Flattens the main state into a plain contact list, which the selection bridge and the
        // auto-delete banner read.
        contacts.addSource(contactListStateMapper.mainContactsState) { state ->
            contacts.value = state.contacts
        }
        // Both sources below update promoSource first and then rebuild the state from
        // promoSource.items, so contacts and promo items always come out merged, whichever of them
        // changed.
        contactsState.addSource(contactListStateMapper.mainContactsState) { state ->
            promoSource.setContacts(state.contacts)
            contactsState.setIfChanged(
                ContactsListState(
                    promoSource.items,
                    state.canLoadMore,
                    state.isInitialized
                )
            )
        }
        // A promo change carries no paging data, so canLoadMore and initialized come from the
        // mapper's current value and fall back to false before the first list state arrives.
        contactsState.addSource(contactsPromoStateMapper.promoState) { promoState ->
            promoSource.setPromoState(promoState)
            contactsState.setIfChanged(
                ContactsListState(
                    promoSource.items,
                    contactListStateMapper.mainContactsState.value?.canLoadMore ?: false,
                    contactListStateMapper.mainContactsState.value?.isInitialized ?: false
                )
            )
        }

        // Keeps the typing socket active while the list state is observed
        contactsState.addSource(typedContactsLiveSocket) { }
        // Null counts are skipped; for any other count belowLimit is set to whether the count is
        // under 100, e.g. 99 gives true and 100 gives false.
        belowLimit.addSource(selectionBridge.selectedCount) {
            if (null != it) {
                belowLimit.updateBoolean(it < 100)
            }
        }

        // Each emission of complaintEnabled repeats the complaint request for the selected
        // contact, and does nothing if there is none.
        complaintCauses.addSource(complaintInteractor.complaintEnabled) {
            onComplaintRequest()
        }
        complaintCauses.addSource(complaintInteractor.causes) {
            complaintCauses.value = it
        }

        // Both screen-entry hooks run once, when the view model is created, not on each resume.
        appSettingsGateway.onScreenShown(ScreenType.CONTACTS)
        globalScreenEventInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.CONTACTS)

        // Runs in sequence inside one coroutine: the request status is fetched first, then the
        // chats are loaded.
        viewModelScope.launch {
            contactRequestRepository.fetchStatus()
            chatRepository.loadChats(false)
        }
    }

    /**
     * Also called after every successful action. clearEvents lets the view leave edit mode.
     */
    fun clearSelectionAndCloseEditMode() {
        logMessage("clearSelectionAndCloseEditMode")
        selectionBridge.clear()
        clearEvents.call()
    }

    /**
     * Returns without a request if setOptions has not run. The profileId is passed as the last
     * ContactAction field because the single-delete notice is built from it.
     */
    fun deleteContact(contact: Contact) {
        logMessage("delete: $contact")
        val options = this.options ?: return

        viewModelScope.launch {
            val status = contactRepository.deleteContacts(
                options.currentFolder,
                options.ignoreFolder,
                listOf(contact.id)
            )

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.DELETE,
                    1,
                    contact.contactName,
                    contact.id,
                    NoticeId.CONTACT_DELETED_ONE.id,
                    contact.profileId
                )
            )
        }
    }

    /**
     * The ids and the first contact are read inside the coroutine, before the request. The count
     * is the selection size; with an empty selection it is 0 and firstContact is null.
     */
    fun deleteSelected() {
        logMessage("deleteSelected")
        val options = this.options ?: return

        viewModelScope.launch {
            val selectedIds = selectionBridge.selectedIds.map { it.toInt() }
            val firstContact = selectionBridge.firstSelectedContact

            val status = contactRepository.deleteContacts(
                options.currentFolder,
                options.ignoreFolder,
                selectedIds
            )

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.DELETE,
                    selectedIds.size,
                    firstContact?.contactName,
                    firstContact?.id,
                    NoticeId.CONTACT_DELETED_MANY.id
                )
            )
        }
    }

    /**
     * These getters hand out the mutable LiveData themselves, so a view could write to them
     * directly.
     */
    fun getActionStatus(): MediatorLiveData<Status<ContactAction>> = actionStatus
    fun getBelowLimit(): MediatorLiveData<Boolean> = belowLimit
    fun getClearEvents() = clearEvents

    /**
     * Choosing a contact resets its complaint state. Passing null clears the choice without a
     * reset.
     */
    fun setSelectedContact(contact: Contact?) {
        selectedContact = contact
        contact?.let { complaintInteractor.reset(it.profileId) }
    }

    fun getFilters(): MutableLiveData<List<Filter>> = filters
    fun getRequestCount(): LiveData<Int> = requestCount
    fun getFolderTypes(): LiveData<Status<FolderType>> = folderTypes
    fun getLoadingEvents() = loadingEvents
    fun isIgnoredOnly() = ignoredOnly
    fun getSelectedContact(): Contact? = selectedContact

    /**
     * Also triggered by complaintEnabled from init; it is a no-op without a selected contact.
     */
    fun onComplaintRequest() {
        Logger.debug(this, "On complaint request")
        selectedContact?.let {
            complaintInteractor.requestComplaint(it.profileId)
        }
    }

    fun getComplaintCauses(): MediatorLiveData<IComplaintCausesList> = complaintCauses
    fun getContactsState() = contactsState
    fun getComplaintEnabled() = complaintEnabled
    fun getPageLoadingState() = pageLoadingState
    fun getSelectedFilter(): MutableLiveData<Filter> = selectedFilter
    fun getSelectionBridge() = selectionBridge
    fun getSelectedIds() = selectedIds
    fun getAutoDeleteBannerVisible() = autoDeleteBannerVisible

    /**
     * On success the selection is cleared and a notice chosen by id is shown; actions with no
     * noticeId show nothing. actionStatus is set in every case, as ERROR only for Result.Failure
     * and SUCCESS otherwise.
     */
    fun handleActionStatus(status: Result<ActionResponse>, action: ContactAction) {
        logMessage("handleActionStatus $status")

        // Failures leave the selection and edit mode as they were, so the user can retry.
        if (status is Result.Success) {
            clearSelectionAndCloseEditMode()

            val noticeId = action.noticeId
            // FAVORITE, UNFAVORITE, UNIGNORE, MUTE, UNMUTE and the mark-read actions carry no
            // noticeId and therefore show no notice.
            if (null != noticeId) {
                when (noticeId) {
                    // The many-contact notices pass a count. The single-contact notices pass an id
                    // that falls back to 0: deletion uses profileId and ignore uses contactId.
                    NoticeId.CONTACT_DELETED_MANY.id ->
                        noticeController.showCountNotice(noticeId, action.count, noticeCallback)
                    NoticeId.CONTACT_DELETED_ONE.id ->
                        noticeController.showContactNotice(noticeId, action.profileId ?: 0, noticeCallback)
                    NoticeId.CONTACT_MOVED_TO_IGNORE_MANY.id ->
                        noticeController.showCountNotice(noticeId, action.count, noticeCallback)
                    NoticeId.CONTACT_MOVED_TO_IGNORE_ONE.id ->
                        noticeController.showContactNotice(noticeId, action.contactId ?: 0, noticeCallback)
                    else ->
                        showNotice(noticeId)
                }
            }
        }

        // Any result other than Result.Failure, including success, is reported as SUCCESS.
        val state = if (status is Result.Failure) LoadingState.ERROR else LoadingState.SUCCESS
        // Posted after any notice has been requested, so observers see the outcome last.
        this.actionStatus.value = Status(state, action)
    }

    /**
     * Paging is left entirely to the mapper; this only launches it.
     */
    fun loadMore() {
        logMessage("loadMoreMain")
        viewModelScope.launch {
            contactListStateMapper.loadNextPage()
        }
    }

    /**
     * Moves the contact from the folder on screen into favorites; the action has no notice.
     */
    fun moveToFavorite(contact: Contact) {
        logMessage("moveToFavorite: $contact")
        val options = this.options ?: return

        viewModelScope.launch {
            val status = contactRepository.moveContacts(
                options.currentFolder,
                options.favoriteFolder,
                listOf(contact.id)
            )

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.FAVORITE,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    /**
     * Unlike the folder moves, this needs no Options, so it also works before setOptions.
     * onComplaint relies on that.
     */
    fun moveToIgnore(contact: Contact) {
        viewModelScope.launch {
            logMessage("moveToIgnore: $contact")
            val status = contactRepository.moveToIgnore(listOf(contact.id))

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.IGNORE,
                    1,
                    contact.contactName,
                    contact.id,
                    NoticeId.CONTACT_MOVED_TO_IGNORE_ONE.id
                )
            )
        }
    }

    /**
     * The repository receives profileId while the action records contact.id; unmute does the same.
     */
    fun mute(contact: Contact) {
        logMessage("mute: $contact")
        viewModelScope.launch {
            val status = contactRepository.mute(listOf(contact.profileId))

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.MUTE,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    /**
     * Reloads the custom folders and then refetches the request status, in sequence within one
     * coroutine.
     */
    fun onResume() {
        viewModelScope.launch {
            contactListStateMapper.loadCustomFolders()
            contactRequestRepository.fetchStatus()
        }
    }

    /**
     * Goes through unignore, so it does nothing until Options are set.
     */
    fun unignoreSelected() {
        Logger.debug(this, "On unignore selected")
        selectedContact?.let { unignore(it) }
    }

    fun resetComplaint() {
        selectedContact?.let {
            complaintInteractor.reset(it.profileId)
        }
    }

    /**
     * A null bundle keeps the current flag, which starts out false.
     */
    fun readArguments(arguments: Bundle?) {
        arguments ?: return
        ignoredOnly = with(Args) { arguments.ignoredOnlyMode }
    }

    fun setFilter(filter: Filter) {
        selectedFilter.value = filter
    }

    fun setIncomingMessagesRead(contact: Contact) {
        viewModelScope.launch {
            logMessage("setIncomingMessagesRead $contact")
            val status = chatRepository.markRead(listOf(contact))

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.MARK_READ,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    fun setIncomingMessagesUnread(contact: Contact) {
        viewModelScope.launch {
            logMessage("setIncomingMessagesUnread $contact")
            val status = chatRepository.markUnread(listOf(contact))

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.MARK_UNREAD,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    /**
     * Options are stored before the coroutine starts, so actions called while the folder is still
     * loading already use them. The promo folder type is set only after loadFolder returns.
     */
    fun setOptions(options: Options) {
        logMessage("setOptions $options")
        this.options = options

        viewModelScope.launch {
            contactListStateMapper.loadFolder(options.currentFolder, options.onlineOnly)
            contactsPromoStateMapper.setFolderType(options.currentFolder.folderType)
        }
    }

    /**
     * The complaint is sent first, and the contact is then moved to the ignore folder, which shows
     * the ignore notice.
     */
    fun onComplaint(type: Int) {
        Logger.debug(this, "On complaint")
        selectedContact?.let { contact ->
            complaintInteractor.sendComplaint(type, contact.profileId, contact.id)
            moveToIgnore(contact)
        }
    }

    /**
     * An empty list returns before any request. The action names the first contact and counts all
     * of them. Example: three contacts give count 3 and the first one's name.
     */
    fun setSelectedIncomingMessagesRead(contacts: List<Contact>) {
        logMessage("setSelectedIncomingMessagesRead")
        if (contacts.isEmpty()) return

        viewModelScope.launch {
            val firstContact = contacts.first()
            val status = chatRepository.markRead(contacts)

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.MARK_READ,
                    contacts.size,
                    firstContact.contactName,
                    firstContact.id
                )
            )
        }
    }

    /**
     * The selection is cleared only after refreshCustomFolders finishes.
     */
    fun refresh() {
        logMessage("refresh")
        viewModelScope.launch {
            contactListStateMapper.refreshCustomFolders()
            clearSelectionAndCloseEditMode()
        }
    }

    /**
     * Mirrors setSelectedIncomingMessagesRead but calls markUnread.
     */
    fun setSelectedIncomingMessagesUnread(contacts: List<Contact>) {
        logMessage("setSelectedIncomingMessagesUnread")
        if (contacts.isEmpty()) return

        viewModelScope.launch {
            val firstContact = contacts.first()
            val status = chatRepository.markUnread(contacts)

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.MARK_UNREAD,
                    contacts.size,
                    firstContact.contactName,
                    firstContact.id
                )
            )
        }
    }

    /**
     * Toggles by unread state. If any selected contact has unread messages, only those are marked
     * read; otherwise every selected contact is marked unread. Example: unread counts 0, 2 and 5
     * mark two contacts read, and 0, 0 marks both unread. An empty selection ends in the early
     * return of the unread call.
     */
    fun markSelectedRead() {
        val selected = selectionBridge.selectedContacts
        val read = selected.filter { it.unreadCount == 0 }
        val unread = selected.filter { it.unreadCount != 0 }

        if (unread.isNotEmpty()) {
            setSelectedIncomingMessagesRead(unread)
        } else {
            setSelectedIncomingMessagesUnread(read)
        }
    }

    /**
     * Fallback for notice ids that handleActionStatus has no dedicated branch for.
     */
    fun showNotice(noticeId: String) {
        noticeController.loadNotice(noticeId, true, noticeCallback)
    }

    /**
     * Always moves from the favorite folder to the common folder, whichever folder is on screen.
     */
    fun unfavorite(contact: Contact) {
        logMessage("unfavorite: $contact")
        val options = this.options ?: return

        viewModelScope.launch {
            val status = contactRepository.moveContacts(
                options.favoriteFolder,
                options.commonFolder,
                listOf(contact.id)
            )

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.UNFAVORITE,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    /**
     * Always moves from the ignore folder to the common folder, whichever folder is on screen.
     */
    fun unignore(contact: Contact) {
        logMessage("unignore: $contact")
        val options = this.options ?: return

        viewModelScope.launch {
            val status = contactRepository.moveContacts(
                options.ignoreFolder,
                options.commonFolder,
                listOf(contact.id)
            )

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.UNIGNORE,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    fun unmute(contact: Contact) {
        logMessage("unmute: $contact")
        viewModelScope.launch {
            val status = contactRepository.unmute(listOf(contact.profileId))

            handleActionStatus(
                status,
                ContactAction(
                    ContactAction.Type.UNMUTE,
                    1,
                    contact.contactName,
                    contact.id
                )
            )
        }
    }

    /**
     * Builds the filter list from the server folders. Example: with ALL and FAVORITE present, the
     * list is three filters: ALL, ALL with the extra flag, and FAVORITE. With no ALL folder, the
     * repository default takes its place.
     */
    fun updateFolders(folders: List<Folder>) {
        val filtersData = if (ignoredOnly) {
            // In ignored-only mode the list holds at most one filter and is empty if no IGNORED
            // folder exists.
            val ignoredFolder = folders.find { it.folderType == FolderType.IGNORED }
            mutableListOf<Filter>().apply {
                ignoredFolder?.let { add(Filter(it)) }
            }
        } else {
            val allFolder = folders.find { it.folderType == FolderType.ALL }
                ?: folderRepository.defaultFolder()
            val favoriteFolder = folders.find { it.folderType == FolderType.FAVORITE }
            mutableListOf<Filter>().apply {
                add(Filter(allFolder))
                add(Filter(allFolder, true))
                favoriteFolder?.let { add(Filter(it)) }
            }
        }

        filters.value = filtersData

        // A user's choice is kept in normal mode. In ignored-only mode the first filter is always
        // forced, and an empty list leaves the old filter in place.
        if (null == selectedFilter.value || ignoredOnly) {
            filtersData.firstOrNull()?.let { setFilter(it) }
        }
    }
}
