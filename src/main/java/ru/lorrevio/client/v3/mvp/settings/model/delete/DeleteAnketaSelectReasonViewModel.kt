/*
 * Drives the reason-selection step of profile deletion, and reports each outcome as a one-shot
 * event. onDeleteClick first checks through the remove-profile controller whether the email is
 * verified. If it is, removal is requested by email confirmation; otherwise the chosen reason is
 * emitted on selectedReason. removeAccountAccountDirectClick requests removal without email
 * confirmation. Every failure in either path triggers errorEvent.
 */
package ru.lorrevio.client.v3.mvp.settings.model.delete

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified
import ru.lorrevio.client.v3.domain.controller.RemoveProfileController
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.domain.utils.Result

internal class DeleteAnketaSelectReasonViewModel(
    private val removeProfileController: RemoveProfileController
) : BaseViewModel() {

    val errorEvent = NoDataEventLiveData()
    val emailRequestSuccessEvent = NoDataEventLiveData()
    val removeAccountSuccessEvent = NoDataEventLiveData()
    val selectedReason = EventLiveData<DeleteReason>()

    fun onDeleteClick(reason: DeleteReason) {
        viewModelScope.launch {
            // A Failure from the verification check triggers errorEvent, and no removal request is
            // sent.
            when(val q = removeProfileController.checkEmailVerified()) {
                is Result.Failure -> errorEvent.trigger()
                is Result.Success -> {
                    // The data may be null; a null profile fails the == true check and takes the
                    // else branch.
                    val profile: IMyEmailVerified? = q.data
                    // With a verified email the removal is confirmed by email
                    if (profile?.emailVerified == true) {
                        removeAccountRequestByEmail(reason)
                    } else {
                        // With an unverified or unknown email no request is sent here; the reason
                        // is only emitted.
                        selectedReason.emit(reason)
                    }
                }
            }
        }
    }

    /**
     * Отправить запрос на удаление без запроса подтверждения по емейлу
     */
    fun removeAccountAccountDirectClick(reason: DeleteReason) {
        viewModelScope.launch {
            val result = removeProfileController.removeAccountDirect(reason)
            // Any result that is not Success, including Failure, triggers errorEvent.
            if (result is Result.Success) {
                removeAccountSuccessEvent.trigger()
            } else {
                errorEvent.trigger()
            }
        }
    }

    /**
     * Called only from onDeleteClick's coroutine, so it always runs after a successful
     * verification check that found a verified email.
     */
    private suspend fun removeAccountRequestByEmail(reason: DeleteReason) {
        val result = removeProfileController.requestRemoveAccountByEmail(reason)
        if (result is Result.Success) {
            emailRequestSuccessEvent.trigger()
        } else {
            errorEvent.trigger()
        }
    }
}
