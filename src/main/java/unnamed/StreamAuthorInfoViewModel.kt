/*
 * Backs the stream author sheet. setStreamInfo has to come first, because toggleFavourite and
 * sendComplaint return at once while no stream info is held. The favourite state starts from the
 * info and changes only after the contact repository reports success; the held info object is
 * updated at the same time. Outcomes the screen must react to once (the blocked notice, the VIP
 * notice and closing) are sent as one-shot events, not as lasting state.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.IStreamInfo
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.StreamComplaintController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * The stream author sheet: whether the author is in favourites and the toggle of it, and a
 * complaint about the stream, after which the sheet closes.
 */
class StreamAuthorInfoViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val streamComplaintController: StreamComplaintController,
    private val accountGateway: AccountGateway,
) : BaseViewModel() {

    private var streamInfo: IStreamInfo? = null
    private val favourite = MutableLiveData<Boolean>()
    private val blockedNotice = NoDataEventLiveData()
    private val vipNotice = NoDataEventLiveData()
    private val close = NoDataEventLiveData()

    fun favouriteState(): LiveData<Boolean> = favourite

    /** The author has ignored the user, so the author cannot be added to favourites. */
    fun blockedNoticeEvent(): LiveData<Unit> = blockedNotice

    /** Adding failed for a user without VIP, whose favourites are limited. */
    fun vipNoticeEvent(): LiveData<Unit> = vipNotice

    fun closeEvent(): LiveData<Unit> = close

    /**
     * A null info clears the held stream but leaves the last favourite value as it was.
     */
    fun setStreamInfo(info: IStreamInfo?) {
        streamInfo = info
        info?.let { favourite.value = it.isFavored }
    }

    fun toggleFavourite() {
        val info = streamInfo ?: return
        val author = info.author ?: return
        // An author who ignores the user is refused before any request is made.
        if (info.isIgnored) {
            blockedNotice.emitEvent()
            return
        }
        // A missing value counts as not favourite, so null or false gives true and true gives
        // false.
        val newState = favourite.value != true
        viewModelScope.launch {
            // On failure the shown state stays as it was. Only a failed add by a user without VIP
            // gives the VIP notice; any other failure passes silently.
            when (contactRepository.setFavourite(listOf(author.id), newState)) {
                is Result.Success -> {
                    info.setIsInFavourite(newState)
                    favourite.value = newState
                }
                is Result.Failure -> if (newState && !accountGateway.hasVip) vipNotice.emitEvent()
            }
        }
    }

    fun sendComplaint(complaintType: String) {
        val info = streamInfo ?: return
        // Only a successful complaint closes the sheet. A failure is only logged, and the sheet
        // stays open.
        streamComplaintController.complain(info.id, complaintType, object : Callbacks.ApiCallback {
            override fun onSuccess(response: String?) {
                close.emitEvent()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                logMessage("Complaint on stream ${info.id} not sent")
            }
        })
    }
}
