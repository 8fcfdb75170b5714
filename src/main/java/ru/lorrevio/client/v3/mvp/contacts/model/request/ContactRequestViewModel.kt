package ru.lorrevio.client.v3.mvp.contacts.model.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.contacts.request.ContactRequestModel
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository.ResultType
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository.ReviewResult
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.contacts.model.request.card.CardsProvider
import ru.lorrevio.client.v3.mvp.contacts.model.request.card.ContactRequestCardsInjector
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType

/**
 * Вью модель запросов на контакт
 */
class ContactRequestViewModel @Inject constructor(
    private val contactRequestRepository: ContactRequestRepository,
    private val cardsInjector: ContactRequestCardsInjector,
    private val canBlockInteractor: CanBlockInteractor
) : BaseViewModel(), IContactRequestViewModel {

    sealed class Effect {
        data class ComplaintRequest(val userId: Long, val canBlock: Boolean) : Effect()
    }

    override val photoSelection = CardPhotoSelection()

    override val stateLiveData = MutableLiveData<IContactRequestViewModel.State>()

    override val cards: LiveData<List<StackCard>> = cardsInjector.cardsLiveData

    private val effectFlowMutable = MutableSharedFlow<Effect>()
    override val effects: Flow<Effect> = effectFlowMutable

    override val cardsProvider: CardsProvider
        get() = cardsInjector.requestsProvider

    init {
        contactRequestRepository.getContactRequestsFlow()
            .onEach {
                addRequests(it)
            }.launchIn(viewModelScope)

        refreshAll()
    }

    override fun approveRequest(userId: Long, photoId: Long) {
        viewModelScope.launch {
            val result = contactRequestRepository.approveRequest(userId, photoId)
            result.getDataOrNull()?.let { processVoteResult(it) }
            if (result is Result.Failure) {
                logDebug(this, "Error while approve request")
            }
        }
    }

    override fun declineRequest(userId: Long, photoId: Long) {
        viewModelScope.launch {
            val result = contactRequestRepository.declineRequest(userId, photoId)
            result.getDataOrNull()?.let { processVoteResult(it) }
            if (result is Result.Failure) {
                logDebug(this, "Error while decline request")
            }
        }
    }

    override fun updateCardError(type: CardErrorType) {
        if (cardsInjector.errorType == type) {
            return
        }
        cardsInjector.errorType = type
        cardsInjector.updateCards()
    }

    override fun clearCardError() {
        updateCardError(CardErrorType.UNKNOWN)
    }

    fun setState(state: IContactRequestViewModel.State) {
        if (state == stateLiveData.value) {
            return
        }

        logTrace(this, "Change state from ${stateLiveData.value} to $state")
        stateLiveData.value = state
    }

    fun checkNeedLoadMore(cardsRemaining:Int) {
        logTrace(this, "checkNeedLoadMore cardsRemaining=${cardsRemaining}")
        // Догружаем, когда осталось 6 карточек или карточки закончились
        if (cardsRemaining != 6 && cardsRemaining > 0) {
            return
        }
        if (cardsRemaining <= 0) {
            setState(IContactRequestViewModel.State.LOADING)
        }

        loadMore()
    }

    fun loadMore() {
        logTrace(this, "loadMore")
        loadRequests(false)
    }

    fun loadRequests(clearCache:Boolean) {
        viewModelScope.launch {
            val result = contactRequestRepository.loadContactRequests(clearCache)
            logTrace(this, "On requests loaded")

            when (result) {
                is Result.Failure -> applyResultType(ResultType.COMMON_ERROR)
                is Result.Success -> {
                    val type = result.data
                    when (type) {
                        ResultType.SUCCESS -> setState(IContactRequestViewModel.State.IDLE)
                        else -> applyResultType(type ?: ResultType.COMMON_ERROR)
                    }
                }
            }
        }
    }

    fun addRequests(requests: List<ContactRequestModel>) {
        if (requests.isEmpty()) {
            return
        }

        cardsInjector.requestsProvider.updateRequests(requests)
        cardsInjector.updateCards()
    }

    override fun complainRequest(userId: Long) {
        viewModelScope.launch {
            val canBlock = canBlockInteractor.canBlock(userId)
            effectFlowMutable.emit(Effect.ComplaintRequest(userId, canBlock))
        }
    }

    fun applyResultType(result: ResultType) {
        when (result) {
            ResultType.COMMON_ERROR -> setState(IContactRequestViewModel.State.ERROR)
            ResultType.ERROR_EMPTY_RESULTS -> setState(IContactRequestViewModel.State.ERROR_EMPTY_RESULTS)
            else ->
                Unit
        }
    }

    fun processVoteResult(result: ReviewResult) {
        logTrace(this, "processVoteResult result=${result}")
        checkNeedLoadMore(result.onReviewRemaining)
    }

    override fun onPause() {
        contactRequestRepository.updateRequestsTotalCount()
    }

    override fun refreshAll() {
        logTrace(this, "refreshAll")
        setState(IContactRequestViewModel.State.LOADING)
        cardsInjector.resetErrors()
        loadRequests(true)
    }

    companion object
}
