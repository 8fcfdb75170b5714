/*
 * Runs the two actions offered on a chat photo restriction through the chat repository: lifting
 * the restriction for the contact, or reporting one message. setRestrictionIds must be called
 * before either action, or both send zero ids. Each action sets progress to true, launches in
 * viewModelScope, and emits successEvent or failureEvent.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * View model for the actions on a chat photo restriction
 */
class PhotoRestrictionViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseViewModel() {

    /**
     * Stays 0 until setRestrictionIds runs.
     */
    private var recipientId: Long = 0L

    private var contactId: Long = 0L

    private var messageId: Long = 0L

    val progressLiveData = MutableLiveData<Boolean>(false)

    val successEvent = NoDataEventLiveData()

    val failureEvent = NoDataEventLiveData()

    fun onShowAllClick() {
        progressLiveData.value = true

        // Progress is reset only on failure; after success it stays true. Results other than
        // Success or Failure leave progress true and emit nothing.
        viewModelScope.launch {
            when (val result = chatRepository.setPhotoRestrictionStatus(PhotoRestrictionStatus.NO_RESTRICTION, recipientId, contactId)){
                is Result.Success -> successEvent.emitEvent()
                is Result.Failure -> {
                    progressLiveData.value = false
                    failureEvent.emitEvent()
                }
                else -> {}
            }
        }
    }

    fun onShowOneClick() {
        progressLiveData.value = true

        viewModelScope.launch {
            // Unlike onShowAllClick, this call also uses the stored messageId.
            when (val result = chatRepository.reportMessage(messageId, recipientId, contactId)){
                is Result.Success -> successEvent.emitEvent()
                is Result.Failure -> {
                    progressLiveData.value = false
                    failureEvent.emitEvent()
                }
                else -> {}
            }
        }
    }

    fun setRestrictionIds(recipientId: Long, contactId: Long, messageId: Long) {
        this.recipientId = recipientId
        this.messageId = messageId
        this.contactId = contactId
    }
}
