/*
 * Runs a complaint bottom sheet. start stores the target and loads the causes, then publishes
 * either a Default state with the list, or an Initializing state plus a ComplaintUnavailable
 * event. onEvent tracks the chosen cause and, on confirm, raises isSending around complain.
 * complain sends the complaint and reports the outcome through outputEvents. refresh and complain
 * read the lateinit complaintType, so start must run first.
 */
package ru.lorrevio.client.v3.ui.complain

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.extension.intOrZero
import ru.lorrevio.client.v3.extension.orFalse
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor

class ComplaintViewModel @Inject constructor(
    private val complaintInteractor: ComplaintInteractor,
    private val uniNoticeRepository: UniNoticeRepository,
    private val profileRepository: ProfileRepository,
    private val canBlockInteractor: CanBlockInteractor,
) : BaseViewModel() {

    /**
     * Set once by start. Reading it earlier throws UninitializedPropertyAccessException, and its
     * isInitialized check is what limits start to one run.
     */
    private lateinit var complaintType: ComplaintType
    private var profileId: Long = 0
    private var entityId: Long = 0

    val viewState = MutableStateFlow<ComplaintViewState>(ComplaintViewState.Initializing)

    /**
     * As a StateFlow it keeps the last event, and setting an equal event again does not re-notify
     * collectors.
     */
    val outputEvents = MutableStateFlow<OutputEvent?>(null)

    /**
     * Picks the confirm button text and whether a successful complaint also blocks the user.
     */
    private var canBlock = true

    private fun refresh() {
        viewModelScope.launch {
            // Shared exit for every unavailable case: emit the event and fall back to
            // Initializing.
            val showUnavailable = {
                outputEvents.value = OutputEvent.ComplaintUnavailable
                viewState.value = ComplaintViewState.Initializing
            }
            if (!complaintInteractor.checkComplaintAvailability(profileId, complaintType)) {
                showUnavailable()
                return@launch
            }
            val complaints = complaintInteractor.getComplaintCauses(profileId, complaintType, entityId)
            if (complaints is Result.Failure) {
                showUnavailable()
                return@launch
            }
            if (complaints is Result.Success) {
                val complaintsList = complaints.data
                val complaintCauses = complaintsList?.causes
                // A success with null data, a null cause list or an empty one all count as
                // unavailable.
                if (complaintsList == null || complaintCauses.isNullOrEmpty()) {
                    showUnavailable()
                    return@launch
                }
                // Complaint VOs to be shown (leading not-real causes are skipped)
                val complaintVOs = complaintCauses
                    .dropWhile { it.realComplaint == false }
                    .map {
                        // For example, realComplaint values [false, false, true, false] give two
                        // VOs, the real one and then a later false one. A null realComplaint is
                        // not equal to false, so dropWhile stops there.
                        ComplaintViewState.ComplaintVO(
                            name = it.message.orEmpty(),
                            isReal = it.realComplaint.orFalse(),
                            id = it.id.intOrZero()
                        )
                    }
                // Reached when every cause had realComplaint false, because dropWhile removed them
                // all.
                if (complaintVOs.isEmpty()) {
                    showUnavailable()
                    return@launch
                }
                // Nothing is chosen yet, so confirm does nothing until a ComplaintChoosen event
                // arrives.
                viewState.update {
                    ComplaintViewState.Default(
                        complaints = complaintVOs,
                        choosenComplaintId = null,
                        buttonTextRes = canBlockInteractor.getBlockButtonTextRes(canBlock),
                        isSending = false,
                    )
                }
            }
        }

    }

    suspend fun complain(complaintId: Int): Result<EmptyData> {
        val response = complaintInteractor.sendComplaint(complaintId, complaintType, profileId, entityId)
        if (response is Result.Success) {
            // Only a screen that may block blocks the user, shows the ignore notice and notifies.
            if (canBlock) {
                // These three calls run in sequence inside this suspend call, so ComplaintSuccess
                // is set only after all of them return.
                canBlockInteractor.blockUser(profileId)
                uniNoticeRepository.fetchNoticeIfNoTimeout(NoticeId.COMPLAINT_SENT_WITH_IGNORE)
                complaintInteractor.notifyIgnored(profileId)
            }
            outputEvents.value = OutputEvent.ComplaintSuccess
        }
        if (response is Result.Failure) {
            outputEvents.value = OutputEvent.ComplaintUnavailable
        }
        return response
    }

    sealed class OutputEvent {
        data object ComplaintSuccess : OutputEvent()
        data object ComplaintUnavailable : OutputEvent()
    }

    /**
     * Later calls are ignored even with different arguments, so the target and canBlock cannot
     * change after the first call.
     */
    fun start(complaintType: ComplaintType, profileId: Long, entityId: Long, canBlock: Boolean) {
        if (this::complaintType.isInitialized) return
        this.complaintType = complaintType
        this.profileId = profileId
        this.entityId = entityId
        this.canBlock = canBlock
        refresh()
    }

    fun onEvent(event: ComplaintBottomSheetFragment.UiEvent) {
        when (event) {
            is ComplaintBottomSheetFragment.UiEvent.ComplaintChoosen -> {
                // A selection is ignored while no list is loaded.
                val currentDefaultState = viewState.value as? ComplaintViewState.Default ?: return
                viewState.value = currentDefaultState.copy(
                    choosenComplaintId = event.complaint.id
                )
            }

            ComplaintBottomSheetFragment.UiEvent.ConfirmButtonClicked -> {
                viewModelScope.launch {
                    val currentDefaultState = viewState.value as? ComplaintViewState.Default ?: return@launch
                    // Stops if nothing is chosen or the chosen id is not in the list.
                    val complaint = currentDefaultState.complaints
                        .firstOrNull { it.id == currentDefaultState.choosenComplaintId } ?: return@launch

                    viewState.value = currentDefaultState.copy(
                        isSending = true
                    )
                    complain(complaint.id)
                    // Built from the snapshot taken before sending, so a selection made during the
                    // send is replaced by the earlier one.
                    viewState.value = currentDefaultState.copy(
                        isSending = false
                    )
                }
            }
        }
    }
}
