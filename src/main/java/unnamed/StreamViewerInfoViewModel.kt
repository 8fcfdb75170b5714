package unnamed

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.StreamComplaintController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * Actions on a stream viewer: a complaint about the stream through [StreamComplaintController] and
 * adding the viewer to the ignore list; each ends in a success or an error event.
 */
class StreamViewerInfoViewModel @Inject constructor(
    private val streamComplaintController: StreamComplaintController,
    private val contactRepository: ContactRepository,
) : BaseViewModel() {

    val ignoreComplete = NoDataEventLiveData()
    val errorIgnore = NoDataEventLiveData()
    val complaintComplete = NoDataEventLiveData()
    val errorComplaint = NoDataEventLiveData()

    /** The complaint is sent for the stream; the comment id is only logged. */
    fun sendComplaint(streamId: Long, commentId: Int, complaintType: String) {
        logMessage("Complaint '$complaintType' on comment $commentId of stream $streamId")
        streamComplaintController.complain(streamId.toInt(), complaintType, object : Callbacks.ApiCallback {
            override fun onSuccess(response: String?) {
                complaintComplete.emitEvent()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                errorComplaint.emitEvent()
            }
        })
    }

    fun addToIgnore(profileId: Long) {
        viewModelScope.launch {
            when (contactRepository.setIgnored(listOf(profileId), true)) {
                is Result.Success -> ignoreComplete.emitEvent()
                is Result.Failure -> errorIgnore.emitEvent()
            }
        }
    }
}
