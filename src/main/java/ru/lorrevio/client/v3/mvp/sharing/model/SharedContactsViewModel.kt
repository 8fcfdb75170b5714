/*
 * A view model that feeds a shared-contacts screen: it exposes the repository's contact list
 * reordered for display, a visibility flag, a loading state, phone prefixes and one-shot events.
 * The list arrives as a flow from the repository, is reordered and turned into LiveData.
 * contactsVisible is then derived from that list together with a private toggle. loadContact,
 * loadPhonePrefixes and sendContact all write the shared _loadingState, so whichever finishes last
 * decides what the screen shows. sendContact reports its outcome through updateSuccess and, only
 * on success, follows with a shareRequest event.
 */
package ru.lorrevio.client.v3.mvp.sharing.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

class SharedContactsViewModel @Inject constructor(
    private val sharedContactRepository: SharedContactRepository,
    private val verificationController: VerificationController
) : BaseViewModel() {

    companion object {

        /**
         * Maps each type to its position in this list, so VK is 0 and PHONE is 5. A type not
         * listed maps to null, and sortedBy puts null keys before every indexed type.
         */
        private val typeOrder = listOf(
            SharedContact.Type.VK,
            SharedContact.Type.TELEGRAM,
            SharedContact.Type.WHATSAPP,
            SharedContact.Type.VIBER,
            SharedContact.Type.OK,
            SharedContact.Type.PHONE
        ).mapIndexed { index, type -> type to index }.toMap()
    }

    /**
     * Starts false, and refresh() sets it back to false once the repository call returns.
     */
    private val _isRefreshing = MutableLiveData<Boolean>(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /**
     * Private toggle that contactsVisible combines with the list contents, so it is not exposed
     * directly.
     */
    private val _contactsVisible = MutableLiveData<Boolean>(false)

    private val _loadingState = MutableLiveData<LoadingState>(LoadingState.LOADING)
    val loadingState: LiveData<LoadingState> = _loadingState

    private val _phonePrefixes = MutableLiveData<IRealPhonePrefixes>()
    val phonePrefixes: LiveData<IRealPhonePrefixes> = _phonePrefixes

    private val _sharedContact = MutableLiveData<SharedContact>()
    val sharedContact: LiveData<SharedContact> = _sharedContact

    // Filled contacts come first, then empty ones, each group ordered by type
    val sharedContacts = sharedContactRepository.getSharedContacts()
        .map { list ->
            val (available, nonAvailable) = list.orEmpty().partition { !it.isEmpty }
            // Example: given [PHONE filled, VK empty, TELEGRAM filled], the filled group sorts to
            // TELEGRAM(1), PHONE(5) and the empty group is VK(0), giving [TELEGRAM, PHONE, VK].
            val newOrder = { contact: SharedContact -> typeOrder[contact.type] }
            available.sortedBy { newOrder(it) } + nonAvailable.sortedBy { newOrder(it) }
        }.asLiveData()

    /**
     * Recomputed whenever either source emits. It is true only when the list is non-empty and the
     * toggle is on, so an empty or not yet loaded list keeps it false even after toggling.
     */
    val contactsVisible = MediatorLiveData<Boolean>().apply {
        val updateValue = { !sharedContacts.value.isNullOrEmpty() && _contactsVisible.value == true }

        addSource(sharedContacts) { value = updateValue() }
        addSource(_contactsVisible) { value = updateValue() }
    }

    val updateSuccess = EventLiveData<Boolean>()

    val shareRequest = EventLiveData<ShareContactRequest>()

    /**
     * For messenger and phone types, the loading state stays LOADING here until the prefixes
     * callback sets SUCCESS or ERROR. Other types reach SUCCESS as soon as the contact is read.
     */
    fun loadContact(sharedContactType: SharedContact.Type) {
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            _sharedContact.value = sharedContactRepository.getSharedContact(sharedContactType)

            if (sharedContactType.isMessengerOrPhone()) {
                loadPhonePrefixes()
            } else {
                _loadingState.value = LoadingState.SUCCESS
            }
        }
    }

    fun hideContacts() {
        _contactsVisible.value = false
    }

    fun refresh() {
        viewModelScope.launch {
            logTraceGroup("SharedContact", "Reloading shared contacts")
            val result = sharedContactRepository.refresh()
            logTraceGroup("SharedContact", "Reloading shared contacts result=$result")
            // Cleared once the repository refresh completes, whether it succeeded or failed.
            _isRefreshing.value = false
        }
    }

    /**
     * Resets to LOADING on its own, so calling it directly also shows progress.
     */
    fun loadPhonePrefixes() {
        _loadingState.value = LoadingState.LOADING
        verificationController.fetchRealPhonePrefixes(
            object : Callbacks.ObjectCallback<IRealPhonePrefixes> {
                override fun onObjectLoaded(response: IRealPhonePrefixes?) {
                    // A null or empty response means ERROR. The separate null check below only
                    // narrows the type so that the response can be stored.
                    if (response?.isEmpty() ?: true) {
                        _loadingState.value = LoadingState.ERROR
                    } else if (response != null) {
                        _phonePrefixes.value = response
                        _loadingState.value = LoadingState.SUCCESS
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    _loadingState.value = LoadingState.ERROR
                }
            }
        )
    }

    fun toggleContactsVisible() {
        // A missing value counts as false, so the first toggle turns visibility on.
        _contactsVisible.value = _contactsVisible.value != true
    }

    fun sendContact(type: SharedContact.Type, userData: String, action: SharedContact.Action) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING

            logTraceGroup("SharedContact", "Updating shared contact $type with new data $userData")
            val result = sharedContactRepository.sendUserData(type, userData)
            logTraceGroup("SharedContact", "Updating shared contact $type with new data $userData result=$result")

            // The repository result becomes the screen state as is, so any failure state it
            // returns shows up here.
            _loadingState.value = result

            val isSuccess = result == LoadingState.SUCCESS
            // Fired for both success and failure, before the contact is re-read.
            updateSuccess.setValueNow(isSuccess)

            if (!isSuccess) return@launch

            // The contact is read again after the update, so the share request carries the
            // repository's current data. If the repository has no such contact, an exception is
            // logged and no request is sent.
            val sharedContactToUpdate = sharedContactRepository.getSharedContact(type)
            if (sharedContactToUpdate != null) {
                logTraceGroup("SharedContact", "Contact updated [$action], dispatch send request of: $sharedContactToUpdate")
                shareRequest.setValueNow(ShareContactRequest(sharedContactToUpdate, action))
            } else {
                logException(IllegalStateException("Updated contact unavailable in Repository"))
            }
        }
    }

    /**
     * The payload of shareRequest, pairing the freshly read contact with the action the caller
     * passed to sendContact.
     */
    data class ShareContactRequest(
        val contact: SharedContact,
        val action: SharedContact.Action
    )
}
