/*
 * Backs the toolbar actions of a profile screen: complaining about a profile, ignoring it, and
 * loading the list of complaint causes. Whether complaining is permitted and whether the profile
 * is available are held as two separate boolean states, which are merged into combinedState for
 * the view to observe. Requests go through the complaint and profile controllers with callbacks. A
 * successful complaint chains into ignoring the profile, and a successful ignore then removes the
 * matching local contact. Results meant for the view are emitted through the EventLiveData fields.
 */
package ru.lorrevio.client.v3.mvp.profile.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.api.IComplaintCause
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintsStateResponse
import ru.lorrevio.client.v3.domain.controller.ComplaintController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import unnamed.ProfileActionsModel
import androidx.lifecycle.MediatorLiveData
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import unnamed.StateFlowBool
import androidx.lifecycle.Observer

class ProfileToolbarViewModel(
    private val complaintController: ComplaintController,
    private val profileController: ProfileController,
    private val accountGateway: AccountGateway,
    private val contactRepository: ContactRepository
) : BaseViewModel(), ProfileActionsModel {
    private val logTag = ProfileToolbarViewModel::class.java.simpleName
    private val canComplainState = StateFlowBool<Boolean>()
    private val availabilityState = StateFlowBool<Boolean>()
    private var destroyed = false

    // True only while complaining is allowed and the profile is available
    val combinedState = MediatorLiveData<Boolean>().apply {
        // One observer serves both sources, and the value it is handed does not decide the result:
        // combine re-reads both states on every change, so a change to either one recomputes the
        // pair.
        val observer = object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                combine(data as? Boolean ?: false)
            }

            private fun combine(data: Boolean) {
                // A null state counts as false, so combinedState stays false until both states are
                // true; for example, canComplain true with availability unset gives false.
                val canComplain = canComplainState.getValue() ?: false
                val nowAvailable = availabilityState.getValue() ?: false
                this@apply.setValue(canComplain && nowAvailable)
            }
        }
        addSource(canComplainState, observer)
        addSource(availabilityState, observer)
    }
    val ignoreToggle = EventLiveData<Boolean>()
    val toastMessage = EventLiveData<String>()
    val complaintCauses = EventLiveData<Pair<Boolean, List<IComplaintCause>>>()

    fun updateCanComplain(isAllowedToComplain: Boolean) {
        // Once markDestroyed has run, calls to this method leave canComplainState unchanged.
        if (destroyed) {
            return
        }
        canComplainState.setValue(isAllowedToComplain)
    }

    fun setIgnoreToggle(checked: Boolean) {
        ignoreToggle.emit(checked)
    }

    /**
     * Errors from the ignore request are dropped, so neither the log line nor the contact removal
     * happens.
     */
    fun addToIgnored(anketaId: Int, contactId: Int?) {
        profileController.ignoreProfile(anketaId.toLong(), object : ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
            }

            override fun onSuccess(successMessage: String) {
                Logger.i(logTag, "Profile successfully added to ignore list")
                viewModelScope.launch {
                    // With a null contactId only the ignore request takes effect; otherwise the
                    // contact is removed in viewModelScope, which ties the removal to this
                    // ViewModel's lifetime.
                    contactId?.also {
                        contactRepository.removeContactsByIds(listOf(it.toLong()))
                    }
                }
            }
        })
    }

    fun markDestroyed() {
        destroyed = true
    }

    override fun loadComplaintPermissions(anketaId: Int) {
        // On the user's own profile, complaining is disabled without sending any request.
        if (accountGateway.userId == anketaId.toLong()) {
            updateCanComplain(false)
            return
        }
        complaintController.sendComplaint(anketaId.toLong(), ComplaintType.ANKETA, object : ResultCallback<ComplaintsStateResponse> {
            override fun onSuccess(state: ComplaintsStateResponse?) {
                // A null response keeps the previous value, while a null permissions object writes
                // null, which combinedState reads as false.
                if (state == null) return
                canComplainState.setValue(state.permissions?.isAllowedToComplain)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // Any request error disables complaining.
                updateCanComplain(false)
            }
        })
    }

    override fun sendComplaint(anketaId: Int, causeId: Int, contactId: Int?) {
        complaintController.sendComplaint(anketaId.toLong(), ComplaintType.ANKETA, anketaId.toLong(), causeId, object : ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {}
            override fun onSuccess(successMessage: String) {
                Logger.i(logTag, "Complaint sent successfully")
                // A sent complaint also ignores the profile and, when contactId is given, removes
                // that contact.
                addToIgnored(anketaId, contactId)
            }
        })
    }

    override fun loadComplaintCauses(anketaId: Int) {
        // A cached pair is re-emitted as it is, so its availability flag is the one captured at
        // the first load, not the current one.
        val causes = complaintCauses.getValue()
        if (causes != null) {
            complaintCauses.emit(causes)
        } else {
            complaintController.requestComplaintCauses(anketaId.toLong(), ComplaintType.ANKETA, anketaId.toLong(), object : ResultCallback<IComplaintCausesList> {
                override fun onSuccess(causesList: IComplaintCausesList?) {
                    causesList ?: return
                    // The flag paired with the causes is the availability at the time of the
                    // response, with null read as false; a null list or null causes emits nothing.
                    complaintCauses.emit(Pair(availabilityState.getValue() ?: false, causesList.causes ?: return))
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                }
            })
        }
    }

    override fun updateAvailability(isAvailable: Boolean) {
        // Feeds combinedState, which recomputes from both states.
        availabilityState.setValue(isAvailable)
    }
}
