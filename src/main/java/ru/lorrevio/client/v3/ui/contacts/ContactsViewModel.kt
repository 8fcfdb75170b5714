/*
 * Runs the contacts section. setFilter makes a new pair of ContactListInteractor objects in
 * listInteractorsState, and restoreState calls it for the starting filter. screenState combines
 * what those interactors yield with the typing socket, the refresh and selection flags, the
 * contact request count and the promo strategy, and rebuilds the whole ContactsScreenState through
 * buildScreenStateFor. Screen input arrives as ContactUiEvent in onContactEvent. It becomes either
 * repository calls, whose results pass through handleResultFor, or OutputEvents. The contact lists
 * stored by the last build let events that carry only ids find their contacts.
 */
package ru.lorrevio.client.v3.ui.contacts

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.contacts.ContactAction
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactListData
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.repository_module.contacts.ContactListInteractor
import ru.lorrevio.client.repository_module.contacts.ContactLivePolling
import ru.lorrevio.client.repository_module.contacts.TypedContactsLiveSocket
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.promo.ContactsPromoStrategy
import ru.lorrevio.client.v2.view.promo.MutablePromoItemsProvider
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.ContactsPromoStateMapper
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListAdVO
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListEmptyStubStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListState
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListVO
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListViewState
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactSelectionAction
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactSwipeAction
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactUiEvent
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactsScreenState
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactsSelectionActionType

/**
 * View model of the contacts section: the general list by the chosen filter, the horizontal list of
 * matches above it (for the ALL filter only), selection mode, promo items and the actions on contacts.
 */
class ContactsViewModel @Inject internal constructor(
    val contactRepository: IContactRepository,
    private val contactsPromoStateMapper: ContactsPromoStateMapper,
    private val uniNoticeRepository: UniNoticeRepository,
    private val canBlockInteractor: CanBlockInteractor,
    private val contactRequestRepository: ContactRequestRepository,
    private val contactListMapper: ContactListMapper,
    private val appSettingsGateway: IAppSettingsGateway,
    private val globalScreenEventInteractor: GlobalScreenEventInteractor,
    private val resources: Resources,
    private val analyticsController: AnalyticsController,
    typedContactsLiveSocket: TypedContactsLiveSocket,
    val contactLivePolling: ContactLivePolling
) : BaseViewModel() {

    /**
     * The interactors of the shown lists; horizontalInteractor is null when no horizontal list is
     * shown.
     */
    data class ListInteractors(
        val generalInteractor: ContactListInteractor,
        val horizontalInteractor: ContactListInteractor?
    )

    /**
     * The latest data of both lists together with the filters they were taken by.
     */
    data class CombinedListData(
        val general: ContactListData,
        val generalFilter: ContactFilter,
        val horizontal: ContactListData?,
        val horizontalFilter: ContactFilter?
    )

    /**
     * Events for the screen to act on once: navigation, dialogs, notices and the rating trigger.
     * NetError, OpenContactRequests, OpenEncounters, OpenSearch and AddToFavouriteRateTrigger
     * carry no data.
     */
    sealed class OutputEvents {
        object NetError : OutputEvents()
        data class ShowContextualMenu(
            val contact: ContactVO,
            val canBlock: Boolean,
            val menuItems: List<ContactContextualMenuItem>
        ) : OutputEvents()
        data class ShowComplaintDialog(val contact: ContactVO, val canBlock: Boolean) : OutputEvents()
        object OpenContactRequests : OutputEvents()
        data class ShowConfirmContactRemove(val creds: List<ContactCreds>) : OutputEvents()
        data class ShowActionNotice(val title: String, val message: String) : OutputEvents()
        data class ShowInfoNotice(val title: String, val message: String) : OutputEvents()
        data class NavigatePromo(val promoType: PromoType) : OutputEvents()
        data class OpenChat(val profileId: Long) : OutputEvents()
        object OpenEncounters : OutputEvents()
        object OpenSearch : OutputEvents()
        object AddToFavouriteRateTrigger : OutputEvents()
    }

    /**
     * Set by restoreState. When true the filter is forced to IGNORED, and buildScreenStateFor
     * turns filterChoiceAvailable off.
     */
    private var onlyIgnored = false

    /**
     * The filter last given to setFilter, or null before the first call. The saved-state provider
     * writes this value out, and Initializing states carry it.
     */
    private val currentFilter = MutableStateFlow<ContactFilter?>(null)

    /**
     * Replaced on every setFilter. screenState follows it through transformLatest, so work for the
     * previous interactors is cancelled when new ones arrive.
     */
    val listInteractorsState = MutableStateFlow<ListInteractors?>(null)

    /**
     * True while refresh runs. refresh also reads it to refuse a second start.
     */
    private val isRefreshing = MutableStateFlow(false)
    private val isSelectionMode = MutableStateFlow(false)
    /**
     * Profile ids in the order they were toggled. buildScreenStateFor shows only those still
     * selectable in the general list but does not write the trimmed list back here.
     */
    private val selectedProfileIds = MutableStateFlow<List<Long>>(emptyList())

    /**
     * The contacts of the last built state, looked up by the events that carry only ids.
     */
    private var generalContacts: List<ContactVO> = emptyList()
    private var horizontalContacts: List<ContactVO> = emptyList()

    /**
     * Plain flags rather than flows, one per list. Each keeps a second load-more from starting
     * while one for the same list is still running.
     */
    private var isLoadingMoreGeneral = false
    private var isLoadingMoreHorizontal = false

    /**
     * Mixes promo items into the general contacts. buildScreenStateFor updates its strategy and
     * items on every build.
     */
    private val promoItemsProvider =
        MutablePromoItemsProvider<ContactVO>(contactsPromoStateMapper.mainPromoItemsFactory)

    /**
     * Holds only the latest event, and a new emit replaces an event not yet taken. It is public
     * and mutable so the value can be set back to null, which setFavourite waits for.
     */
    val outputEvents = MutableStateFlow<OutputEvents?>(null)

    /**
     * Seven sources feed one state. The request count gets a first value of 0 from onStart before
     * the repository reports. Until the first build the value is Initializing with no filter.
     */
    val screenState: StateFlow<ContactsScreenState> = ContactsViewModelCombined(
        arrayOf(
            listInteractorsState.transformLatest { ContactsViewModelFlatMapLatest().invoke(this, it) },
            typedContactsLiveSocket.asFlow(),
            isRefreshing,
            isSelectionMode,
            selectedProfileIds,
            contactRequestRepository.getTotalCountFlow().onStart { emit(0) },
            contactsPromoStateMapper.strategy.asFlow()
        ),
        this
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ContactsScreenState.Initializing(null))

    /**
     * Takes the mode and the filter: the ignored-only mode always shows the IGNORED filter, otherwise
     * the filter saved in [savedStateRegistry] (or the one already set, or ALL) is used.
     */
    fun restoreState(onlyIgnored: Boolean, savedStateRegistry: SavedStateRegistry) {
        // Stored first, because both the filter choice below and later builds read it.
        this.onlyIgnored = onlyIgnored
        // consumeRestoredStateForKey hands the bundle over once and returns null on later calls,
        // so only the first call after a restore sees a saved filter.
        val restoredFilter = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY)
            ?.getString(FILTER_KEY)
            ?.let { ContactFilter.fromRawValue(it) }
        // SavedStateRegistry throws if a provider is already registered under this key, so a
        // second call with the same registry fails here.
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_KEY) {
            // The value is read when state is saved, so it stores whatever filter is active then.
            // A null filter stores a null key.
            bundleOf(FILTER_KEY to currentFilter.value?.key)
        }
        // Example: onlyIgnored false with ENUM saved gives the saved filter even if another is
        // set. With nothing saved and no filter yet the result is ALL.
        val filter = when {
            onlyIgnored -> ContactFilter.IGNORED
            else -> restoredFilter ?: currentFilter.value ?: ContactFilter.ALL
        }
        // An unchanged filter is skipped, so the existing interactors keep their loaded pages
        // instead of being rebuilt and fetched again.
        if (filter != currentFilter.value) {
            setFilter(filter)
        }
    }

    /**
     * A purchase made on a showcase opened from a promo changes the promo to show.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK reloads the promo; requestCode and data are not read.
        if (resultCode == Activity.RESULT_OK) {
            viewModelScope.launch {
                contactsPromoStateMapper.loadPromo()
            }
        }
    }

    /**
     * The single entry point for screen input. Each branch changes local state, emits an event or
     * starts repository work in viewModelScope.
     */
    fun onContactEvent(event: ContactUiEvent) {
        when (event) {
            is ContactUiEvent.ContactClick -> onContactClick(event.contact)
            is ContactUiEvent.ContactLongTap -> showContextualMenu(event.contact)
            is ContactUiEvent.ContactSelectionToggle -> toggleSelection(event.contact)
            is ContactUiEvent.Swipe -> onSwipe(event.contact, event.action)
            is ContactUiEvent.ContextualMenuClick -> onContextualMenuClick(event.contact, event.menuItem)
            is ContactUiEvent.ContactComplained -> onContactComplained(event.contactId)
            is ContactUiEvent.ContactsRemoveConfirm -> viewModelScope.launch {
                ContactsViewModelRemoveConfirmed(event.creds, this@ContactsViewModel)()
            }
            is ContactUiEvent.SelectionActionClicked -> onSelectionAction(event.type)
            is ContactUiEvent.FilterClick -> setFilter(event.filter)
            is ContactUiEvent.PromoClick -> emit(OutputEvents.NavigatePromo(event.promoAd.promoType))
            // Clearing is the same as choosing ALL, which also brings back the horizontal list of
            // matches.
            ContactUiEvent.ClearFilterClick -> setFilter(ContactFilter.ALL)
            ContactUiEvent.ContactRequestsClick -> emit(OutputEvents.OpenContactRequests)
            // Switching the mode either way clears the selection, so entering it starts empty and
            // leaving it drops earlier picks.
            ContactUiEvent.ToggleSelectionModeClick -> {
                selectedProfileIds.value = emptyList()
                isSelectionMode.value = !isSelectionMode.value
            }
            ContactUiEvent.GotoSearchClick -> emit(OutputEvents.OpenSearch)
            ContactUiEvent.GotoEncountersClick -> emit(OutputEvents.OpenEncounters)
            ContactUiEvent.SwipedToRefresh -> refresh()
            // Load-more requests return at once when the list has no interactor (the horizontal
            // one outside ALL) or when a load for that list is running.
            ContactUiEvent.LoadMoreHorizontal -> loadMoreHorizontal()
            ContactUiEvent.LoadMoreGeneral -> loadMoreGeneral()
            ContactUiEvent.OnResume -> onResume()
        }
    }

    /**
     * Builds the screen from the latest list data and the states that go with it; null list data
     * means the lists are not set yet.
     */
    fun buildScreenStateFor(
        listData: CombinedListData?,
        typingIds: List<Long>,
        isRefreshing: Boolean,
        isSelectionMode: Boolean,
        selectedProfileIds: List<Long>,
        contactRequestsCount: Int,
        promoStrategy: ContactsPromoStrategy?
    ): ContactsScreenState {
        // Null list data yields Initializing with the current filter.
        listData ?: return ContactsScreenState.Initializing(currentFilter.value)

        // A null mapping of the general data counts as no paging info and no contacts, which leads
        // to the Empty state below.
        val (generalPaging, general) =
            contactListMapper.mapListData(listData.general, typingIds, listData.generalFilter)
                ?: Pair(null, emptyList())
        // Horizontal data is mapped only when the combined data carries a horizontal filter;
        // otherwise horizontalData stays null and the horizontal list is empty.
        val horizontalData = listData.horizontalFilter?.let { filter ->
            contactListMapper.mapListData(listData.horizontal, typingIds, filter)
        }
        val horizontal = horizontalData?.second.orEmpty()
        // Written during every build, so the stored lists always match the latest built state.
        generalContacts = general
        horizontalContacts = horizontal

        // An empty horizontal list is shown as no list at all. Missing paging info means no
        // further page.
        val horizontalList = if (horizontal.isNotEmpty()) {
            ContactListVO(horizontal, horizontalData?.first?.hasNextPage ?: false, isRefreshing)
        } else {
            null
        }

        // Called on every build with the filter, the number of general contacts and whether
        // matches are shown.
        contactsPromoStateMapper.updateOptions(
            ContactsPromoStateMapper.Options(listData.generalFilter, general.size, horizontalList != null)
        )
        // A reference check, so the strategy is replaced only when a different object arrives, not
        // on every rebuild.
        if (promoItemsProvider.strategy !== promoStrategy) {
            promoItemsProvider.setStrategy(promoStrategy)
        }
        promoItemsProvider.updateItems(general)

        // An empty general list gets the stub chosen by emptyStyleFor. Otherwise the promo-mixed
        // items are shown with the paging and refresh flags.
        val contacts = if (general.isEmpty()) {
            ContactListState.Empty(emptyStyleFor(listData.generalFilter, horizontalList != null))
        } else {
            ContactListState.Default(
                ContactListAdVO(
                    promoItemsProvider.toImmutable(),
                    generalPaging?.hasNextPage ?: false,
                    isRefreshing
                )
            )
        }

        // Only contacts still in the list stay selected
        val selected = selectedProfileIds.filter { id ->
            general.any { it.profileId == id && it.isSelectable }
        }
        // Example: with no selection, READ_ALL is enabled only if some contact has unread
        // messages. With one selected id still in the list, READ_SELECTED and REMOVE are both
        // enabled.
        val accentAction = if (selected.isEmpty()) {
            ContactSelectionAction(ContactsSelectionActionType.READ_ALL, general.any { it.hasUnread })
        } else {
            ContactSelectionAction(ContactsSelectionActionType.READ_SELECTED, true)
        }

        // multipleChoiceAvailable is off when no general contact can be selected. The filter
        // choice is hidden in ignored-only mode.
        return ContactsScreenState.Default(
            contactsList = ContactListViewState(
                horizontalContacts = horizontalList,
                contacts = contacts,
                isSelectionMode = isSelectionMode,
                accentSelectionAction = accentAction,
                secondarySelectionAction = ContactSelectionAction(
                    ContactsSelectionActionType.REMOVE,
                    selected.isNotEmpty()
                ),
                selectedProfileIds = selected,
                currentFilter = listData.generalFilter,
                haveNewContactRequests = contactRequestsCount > 0,
                filterChoiceAvailable = !onlyIgnored
            ),
            isRefreshing = isRefreshing,
            multipleChoiceAvailable = general.any { it.isSelectable }
        )
    }

    /**
     * A failure shows the error; a success leaves selection mode and tells the user what was done.
     */
    internal suspend fun handleResultFor(result: Result<EmptyData>, action: ContactAction?) {
        // A failure with a message shows that message under the generic error title. A null or
        // empty message becomes NetError.
        when (result) {
            is Result.Failure -> {
                val message = result.message
                emit(
                    if (message.isNullOrEmpty()) OutputEvents.NetError
                    else OutputEvents.ShowActionNotice(resources.getString(R.string.error_title), message)
                )
            }
            is Result.Success -> {
                // Clearing the selection on success keeps picks from carrying over to the changed
                // list.
                leaveSelectionMode()
                // A null action means nothing more is shown after leaving selection mode.
                action?.let { showNoticeFor(it) }
            }
        }
    }

    private fun showNoticeFor(action: ContactAction) {
        // Delete and ignore notices are requested from uniNoticeRepository with the profile id or
        // the count as parameters. Unignore and favourite notices are built from string resources.
        // Mute, unread and read-all show nothing.
        when (action) {
            is ContactAction.DeleteOne -> uniNoticeRepository.fetchNoticeIfNoTimeout(
                NoticeId.CONTACT_DELETED_ONE,
                mapOf("data[anketa_id]" to action.profileId.toString())
            )
            is ContactAction.DeleteMany -> uniNoticeRepository.fetchNoticeIfNoTimeout(
                NoticeId.CONTACT_DELETED_MANY,
                mapOf("data[count]" to action.count.toString())
            )
            is ContactAction.IgnoreOne -> uniNoticeRepository.fetchNoticeIfNoTimeout(
                NoticeId.CONTACT_MOVED_TO_IGNORE_ONE,
                mapOf("data[anketa_id]" to action.profileId.toString())
            )
            is ContactAction.IgnoreMany -> uniNoticeRepository.fetchNoticeIfNoTimeout(
                NoticeId.CONTACT_MOVED_TO_IGNORE_MANY,
                mapOf("data[count]" to action.count.toString())
            )
            is ContactAction.UnignoreOne -> emit(
                OutputEvents.ShowInfoNotice(
                    action.contactName,
                    resources.getString(R.string.contact_removed_from_ignored)
                )
            )
            is ContactAction.UnignoreMany -> emit(
                OutputEvents.ShowInfoNotice(
                    resources.getString(R.string.setting_ignored_contacts),
                    resources.getString(R.string.contacts_removed_from_ignored, action.count)
                )
            )
            is ContactAction.Favorite -> emit(
                OutputEvents.ShowInfoNotice(
                    action.contactName,
                    resources.getString(
                        if (action.isInFavourite) R.string.contact_added_to_favourites
                        else R.string.contact_removed_from_favourites
                    )
                )
            )
            is ContactAction.Mute,
            is ContactAction.MarkUnread,
            ContactAction.MarkReadAll -> Unit
        }
    }

    /**
     * Each call rebuilds both interactors, so paging starts over even for the same filter.
     * restoreState skips an unchanged filter, but filter clicks do not.
     */
    private fun setFilter(filter: ContactFilter) {
        logMessage("setFilter $filter")
        currentFilter.value = filter
        leaveSelectionMode()
        // Live polling switches to the new filter before the new lists are set and fetched.
        contactLivePolling.setFilter(filter)
        // The matches are shown above the whole list only
        val horizontalInteractor = if (filter == ContactFilter.ALL) {
            ContactListInteractor(ContactFilter.MATCH, contactRepository)
        } else {
            null
        }
        // Setting the new pair makes screenState drop the old interactors before the first fetch
        // completes.
        listInteractorsState.value = ListInteractors(
            generalInteractor = ContactListInteractor(filter, contactRepository),
            horizontalInteractor = horizontalInteractor
        )
        // Both lists load at once, and a failure of either gives one NetError. With the general
        // load failed, the horizontal result is not awaited, though its coroutine still runs.
        viewModelScope.launch {
            val general = async { ContactsViewModelFetchLatestGeneral(this@ContactsViewModel)(this) }
            val horizontal = async { ContactsViewModelFetchLatestHorizontal(this@ContactsViewModel)(this) }
            if (general.await() is Result.Failure || horizontal.await() is Result.Failure) {
                emit(OutputEvents.NetError)
            }
        }
    }

    /**
     * Every resume reports the screen, updates the request count, reloads the promo and fetches
     * both lists again. Failures here are not shown.
     */
    private fun onResume() {
        appSettingsGateway.onScreenShown(ScreenType.CONTACTS)
        globalScreenEventInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.CONTACTS)
        contactRequestRepository.updateRequestsTotalCount()
        viewModelScope.launch {
            contactsPromoStateMapper.loadPromo()
        }
        viewModelScope.launch {
            val general = async { ContactsViewModelFetchLatestGeneral(this@ContactsViewModel)(this) }
            val horizontal = async { ContactsViewModelFetchLatestHorizontal(this@ContactsViewModel)(this) }
            general.await()
            horizontal.await()
        }
    }

    /**
     * Reloads both lists from their first page; the refreshing flag stays on until both are done.
     */
    private fun refresh() {
        // A refresh already running turns this call into a no-op, so repeated pull gestures do not
        // stack.
        if (isRefreshing.value) return
        isRefreshing.value = true
        // Selection is cleared because the refreshed lists may no longer hold the selected
        // contacts.
        leaveSelectionMode()
        contactRequestRepository.updateRequestsTotalCount()
        viewModelScope.launch {
            val general = async { ContactsViewModelRefreshGeneral(this@ContactsViewModel)(this) }
            val horizontal = async { ContactsViewModelRefreshHorizontal(this@ContactsViewModel)(this) }
            // Either failure leads to one NetError, emitted after the refreshing flag is cleared.
            val failed = general.await() is Result.Failure || horizontal.await() is Result.Failure
            isRefreshing.value = false
            if (failed) {
                emit(OutputEvents.NetError)
            }
        }
    }

    /**
     * Calls hideContacts on the general interactor. It returns at once when no interactors are set
     * yet or a load is already running.
     */
    private fun loadMoreGeneral() {
        val interactor = listInteractorsState.value?.generalInteractor ?: return
        if (isLoadingMoreGeneral) return
        isLoadingMoreGeneral = true
        viewModelScope.launch {
            val result = interactor.hideContacts()
            // The flag is cleared before the result is checked, so after a failure the next
            // load-more request can try again.
            isLoadingMoreGeneral = false
            if (result is Result.Failure) {
                emit(OutputEvents.NetError)
            }
        }
    }

    /**
     * Same steps as loadMoreGeneral for the matches list. Outside the ALL filter there is no
     * horizontal interactor, so it returns at once.
     */
    private fun loadMoreHorizontal() {
        val interactor = listInteractorsState.value?.horizontalInteractor ?: return
        if (isLoadingMoreHorizontal) return
        isLoadingMoreHorizontal = true
        viewModelScope.launch {
            val result = interactor.hideContacts()
            isLoadingMoreHorizontal = false
            if (result is Result.Failure) {
                emit(OutputEvents.NetError)
            }
        }
    }

    /**
     * In selection mode a tap toggles the contact instead of opening its chat.
     */
    private fun onContactClick(contact: ContactVO) {
        if (isSelectionMode.value) {
            toggleSelection(contact)
        } else {
            emit(OutputEvents.OpenChat(contact.profileId))
        }
    }

    private fun toggleSelection(contact: ContactVO) {
        // Contacts that cannot be selected are ignored, whatever the mode.
        if (!contact.isSelectable) return
        val selected = selectedProfileIds.value
        // A present id is removed and an absent one appended, so this path never adds a duplicate.
        selectedProfileIds.value = if (selected.contains(contact.profileId)) {
            selected - contact.profileId
        } else {
            selected + contact.profileId
        }
    }

    private fun leaveSelectionMode() {
        selectedProfileIds.value = emptyList()
        isSelectionMode.value = false
    }

    /**
     * The menu is emitted from a coroutine, after canBlock for the profile has been obtained.
     */
    private fun showContextualMenu(contact: ContactVO) {
        viewModelScope.launch {
            emit(
                OutputEvents.ShowContextualMenu(
                    contact = contact,
                    canBlock = canBlockInteractor.canBlock(contact.profileId),
                    menuItems = menuItemsFor(contact)
                )
            )
        }
    }

    /**
     * Example: an ordinary, ignorable contact gets FAVOURITE, MUTE, MAKE_UNREAD, IGNORE, COMPLAINT
     * and DELETE. A support contact gets only MUTE and MAKE_UNREAD, plus UNIGNORE when it is
     * ignored by me.
     */
    private fun menuItemsFor(contact: ContactVO): List<ContactContextualMenuItem> {
        val canBeRemoved = !contact.isSupport && !contact.isBot
        return buildList {
            if (!contact.isSupport && !contact.isDeleted) add(ContactContextualMenuItem.FAVOURITE)
            add(ContactContextualMenuItem.MUTE)
            add(ContactContextualMenuItem.MAKE_UNREAD)
            // An ignored contact is offered UNIGNORE instead of IGNORE and COMPLAINT, but can
            // still be deleted if it is removable.
            if (contact.isIgnoredByMe) {
                add(ContactContextualMenuItem.UNIGNORE)
            } else if (canBeRemoved) {
                if (contact.isPossibleIgnore) add(ContactContextualMenuItem.IGNORE)
                add(ContactContextualMenuItem.COMPLAINT)
            }
            if (canBeRemoved) add(ContactContextualMenuItem.DELETE)
        }
    }

    private fun onSwipe(contact: ContactVO, action: ContactSwipeAction) {
        when (action) {
            ContactSwipeAction.FAVOURITE -> setFavourite(contact, true)
            ContactSwipeAction.UNFAVOURITE -> setFavourite(contact, false)
            ContactSwipeAction.UNIGNORE -> unignore(contact)
            // Removal always asks for confirmation first. The delete itself arrives later as
            // ContactsRemoveConfirm.
            ContactSwipeAction.REMOVE -> emit(OutputEvents.ShowConfirmContactRemove(listOf(contact.creds())))
        }
    }

    private fun onContextualMenuClick(contact: ContactVO, menuItem: ContactContextualMenuItem) {
        when (menuItem) {
            // The menu flips the current favourite state, while the swipe actions name the target
            // state.
            ContactContextualMenuItem.FAVOURITE -> setFavourite(contact, !contact.isInFavourite)
            // Mute and unread flip the contact's current flag. handleResultFor shows no notice for
            // these actions.
            ContactContextualMenuItem.MUTE -> viewModelScope.launch {
                handleResultFor(
                    contactRepository.setContactsMuted(listOf(contact.creds()), !contact.muted),
                    ContactAction.Mute(!contact.muted)
                )
            }
            ContactContextualMenuItem.MAKE_UNREAD -> viewModelScope.launch {
                handleResultFor(
                    contactRepository.setUnread(listOf(contact.creds()), !contact.hasUnread),
                    ContactAction.MarkUnread(!contact.hasUnread)
                )
            }
            // Ignoring goes by profile id, while mute and unread take creds holding both ids.
            ContactContextualMenuItem.IGNORE -> viewModelScope.launch {
                handleResultFor(
                    contactRepository.setIgnored(listOf(contact.profileId), true),
                    ContactAction.IgnoreOne(contact.profileId)
                )
            }
            // The complaint dialog gets canBlock the same way as the menu does.
            ContactContextualMenuItem.COMPLAINT -> viewModelScope.launch {
                emit(
                    OutputEvents.ShowComplaintDialog(
                        contact = contact,
                        canBlock = canBlockInteractor.canBlock(contact.profileId)
                    )
                )
            }
            ContactContextualMenuItem.UNIGNORE -> unignore(contact)
            ContactContextualMenuItem.DELETE ->
                emit(OutputEvents.ShowConfirmContactRemove(listOf(contact.creds())))
        }
    }

    /**
     * The rating trigger follows only a successful add, never a removal or a failure.
     */
    private fun setFavourite(contact: ContactVO, isInFavourite: Boolean) {
        viewModelScope.launch {
            val result = contactRepository.setFavourite(listOf(contact.profileId), isInFavourite)
            handleResultFor(result, ContactAction.Favorite(isInFavourite, contact.name))
            if (isInFavourite && result is Result.Success) {
                outputEvents.first { it == null } // the notice is taken from the single slot first
                emit(OutputEvents.AddToFavouriteRateTrigger)
            }
        }
    }

    private fun unignore(contact: ContactVO) {
        viewModelScope.launch {
            handleResultFor(
                contactRepository.setIgnored(listOf(contact.profileId), false),
                ContactAction.UnignoreOne(contact.name)
            )
        }
    }

    /**
     * A complaint with blocking takes the contact away, so it is removed from the stored lists.
     */
    private fun onContactComplained(contactId: Int) {
        // Both stored lists are searched, with the Int id widened to Long for the comparison. An
        // id found in neither ends the call with nothing done.
        val contact = (generalContacts + horizontalContacts)
            .firstOrNull { it.contactId == contactId.toLong() } ?: return
        viewModelScope.launch {
            // The contact is removed by the profile id found from the contact id that the
            // complaint result carried.
            contactRepository.removeContactsByIds(listOf(contact.profileId))
        }
    }

    private fun onSelectionAction(type: ContactsSelectionActionType) {
        // Only selected contacts still in the general list are acted on; ids of contacts that have
        // left it are dropped here.
        val selected = generalContacts.filter { selectedProfileIds.value.contains(it.profileId) }
        when (type) {
            ContactsSelectionActionType.READ_SELECTED -> viewModelScope.launch {
                handleResultFor(
                    contactRepository.setUnread(selected.map { it.creds() }, false),
                    ContactAction.MarkUnread(false)
                )
            }
            // Covers only the contacts held in generalContacts that have unread messages. The
            // selection is not consulted.
            ContactsSelectionActionType.READ_ALL -> viewModelScope.launch {
                handleResultFor(
                    contactRepository.setUnread(
                        generalContacts.filter { it.hasUnread }.map { it.creds() },
                        false
                    ),
                    ContactAction.MarkReadAll
                )
            }
            // REMOVE with an empty selection does nothing. Otherwise the removal is confirmed
            // before it runs.
            ContactsSelectionActionType.REMOVE -> if (selected.isNotEmpty()) {
                emit(OutputEvents.ShowConfirmContactRemove(selected.map { it.creds() }))
            }
        }
    }

    /**
     * The IGNORED and other narrowed filters have their own stubs; with matches shown the list
     * lacks chats only.
     */
    private fun emptyStyleFor(filter: ContactFilter, hasHorizontalList: Boolean) = when {
        // IGNORED must be checked before the not-ALL case, which would also match it. Example: ALL
        // with matches gives NO_CHATS, and ALL without them gives FULL_EMPTY.
        filter == ContactFilter.IGNORED -> ContactListEmptyStubStyle.EMPTY_IGNORED
        filter != ContactFilter.ALL -> ContactListEmptyStubStyle.EMPTY_FILTER
        hasHorizontalList -> ContactListEmptyStubStyle.NO_CHATS
        else -> ContactListEmptyStubStyle.FULL_EMPTY
    }

    /**
     * A StateFlow skips a value equal to the one it holds, so an event equal to one not yet reset
     * is not delivered again.
     */
    private fun emit(event: OutputEvents) {
        outputEvents.value = event
    }

    /**
     * Builds the pair of contact and profile ids that the repository calls taking creds expect.
     */
    private fun ContactVO.creds() = ContactCreds(contactId = contactId, profileId = profileId)

    /**
     * The key of this view model's entry in the SavedStateRegistry, and the key of the filter
     * inside that entry's bundle.
     */
    private companion object {
        const val SAVED_STATE_KEY = "ContactsViewModel"
        const val FILTER_KEY = "filter"
    }
}
