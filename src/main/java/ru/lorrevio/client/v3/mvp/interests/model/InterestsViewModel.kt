/*
 * Implements InterestsSource by delegating nearly every member to a swappable interactor. That
 * interactor is built either over a given interest list or for searching through the interests
 * controller. Only search suggestions bypass it: the controller's results land in a separate live
 * value exposed as interestsLiveData. One of the two setter methods must run before any delegated
 * member is read, because the interactor is lateinit.
 */
package ru.lorrevio.client.v3.mvp.interests.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.network.api.data.IInterestsList
import ru.lorrevio.client.v3.domain.controller.InterestsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.InterestsInteractor
import unnamed.ListInterestsInteractor
import unnamed.ResultCallback
import unnamed.SearchInterestsInteractor
import unnamed.StateFlowBool
import javax.inject.Inject

class InterestsViewModel @Inject constructor(
        private val interestsController: InterestsController
) : BaseViewModel(), InterestsSource {

    /**
     * Replaced wholesale by setInterests or useSearchInteractor; reading it before either call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interactor: InterestsInteractor
    /**
     * Holds only the suggestion results from searchInterests, kept apart from the interactor's own
     * interests.
     */
    private val foundInterests = StateFlowBool<List<IInterest>>()

    fun setInterests(interests: List<IInterest>) {
        interactor = ListInterestsInteractor(interests, interestsController)
    }

    /**
     * Switches to the interactor that works through the interests controller
     */
    fun useSearchInteractor() {
        interactor = SearchInterestsInteractor(interestsController)
    }

    /**
     * Search for interests
     *
     * @param partialName text input by user
     */
    override fun searchInterests(partialName: String) {
        // Blank or whitespace-only input clears the interactor's search and sends no request;
        // suggestions already published stay as they are.
        if (partialName.isBlank()) {
            interactor.clearSearch()
            return
        }

        interestsController.suggestInterests(partialName.trim(), object :
                ResultCallback<IInterestsList?> {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                //Ignored
            }

            // A null response leaves the earlier suggestions unchanged.
            override fun onSuccess(response: IInterestsList?) {
                response?.let { foundInterests.setValue(it.interests) }
            }
        })
    }

    override fun updateQuery(text: String) = interactor.updateQuery(text)

    override val selectedInterestEvent: LiveData<IInterest>
        get() = interactor.getSelectedInterestEvent()

    override val selectedInterests: LiveData<List<IInterest>>
        get() = interactor.getSelectedInterests()

    override val viewState: LiveData<InterestsState>
        get() = interactor.getViewState()

    override val searching: LiveData<Boolean>
        get() = interactor.searching

    override val interests: LiveData<List<IInterest>>
        get() = interactor.interests

    override val interestsList: List<IInterest>
        get() = interactor.getInterestsList()

    override val interestsLiveData: LiveData<List<IInterest>>
        get() = foundInterests

    override val hasInterests: Boolean
        get() = interactor.hasInterests()

    override val loadingFlag: LiveData<Boolean>
        get() = interactor.loadingFlag

    override fun toggleInterest(interest: IInterest) = interactor.toggleInterest(interest)

    override fun removeInterest(interest: IInterest) = interactor.removeInterest(interest)

    override fun containsInterest(id: Long?): Boolean {
        // Checks the interactor's interests stream, not the suggestions; when it holds no value
        // yet, the result is false.
        val interests = interests.value ?: emptyList()
        return interests.any { it.id == id }
    }

    enum class InterestsState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_ERROR
    }
}
