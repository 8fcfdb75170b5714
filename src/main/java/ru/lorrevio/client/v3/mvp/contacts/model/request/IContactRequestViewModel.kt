package ru.lorrevio.client.v3.mvp.contacts.model.request

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.core_module.entities.ContactRequest
import ru.lorrevio.client.navigation.Navigator
import unnamed.RequestSource

/**
 * Contract for the contact request screen: observable state and list, plus user actions on
 * requests.
 */
interface IContactRequestViewModel {

    val state: LiveData<State>
    val contactRequests: LiveData<List<ContactRequest>>
    /**
     * Emits once the screen's flow is complete and it may close.
     */
    val completion: LiveData<Unit>
    val complaintCauses: LiveData<IComplaintCausesList>
    val navigator: Navigator
    val requestSource: RequestSource

    fun loadContacts()
    fun retry()
    fun removePhoto(userId: Int, photoId: Long)
    fun addPhoto(userId: Int, photoId: Long)
    fun showError(type: CardErrorType)

    fun blockUser(userId: Int)

    fun complain(type: Int)

    /**
     * ERROR_EMPTY_RESULTS is kept separate from ERROR so a successful but empty load can be shown
     * differently from a failure.
     */
    enum class State {
        INIT, LOADING, IDLE, ERROR_EMPTY_RESULTS, ERROR
    }

}
