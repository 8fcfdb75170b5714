/*
 * Declares what a contact-request card screen exposes: its state, the card stack, photo selection,
 * one-off effects and a card provider. It also declares the actions to approve, decline or
 * complain about a request, to set or clear a card error, and to refresh everything.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.contacts.model.request.card.CardsProvider
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType

interface IContactRequestViewModel {

    val photoSelection: CardPhotoSelection
    val stateLiveData: LiveData<State>
    val cards: LiveData<List<StackCard>>
    /**
     * One-off actions for the screen, such as opening the complaint dialog.
     */
    val effects: Flow<ContactRequestViewModel.Effect>
    val cardsProvider: CardsProvider

    fun approveRequest(userId: Long, photoId: Long)
    fun declineRequest(userId: Long, photoId: Long)
    fun updateCardError(type: CardErrorType)
    fun clearCardError()

    fun complainRequest(userId: Long)

    fun onPause()
    fun refreshAll()

    /**
     * These are the screen states published through stateLiveData.
     */
    enum class State {
        INIT, LOADING, IDLE, ERROR_EMPTY_RESULTS, ERROR
    }

}
