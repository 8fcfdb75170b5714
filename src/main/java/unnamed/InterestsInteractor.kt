package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IInterestsList
import ru.lorrevio.client.v3.domain.controller.InterestsController
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel.InterestsState

/**
 * The interests screen's state behind InterestsViewModel: the chosen interests, the offered ones
 * (the account's own or the popular ones) and the loading state. Subclasses say where the chosen
 * interests come from and whether a change goes to the server.
 */
abstract class InterestsInteractor(protected val interestsController: InterestsController) {

    val interests = MutableLiveData<List<IInterest>>()

    /** True while the offered interests are the account's own, false for the popular ones. */
    val loadingFlag = MutableLiveData<Boolean>()

    /** True when the chosen interests go back to the caller as the screen's result. */
    abstract val searching: LiveData<Boolean>

    private val selectedInterestEvent = MutableLiveData<IInterest>()
    private val selectedInterests = MutableLiveData<List<IInterest>>()
    private val viewState = MutableLiveData(InterestsState.STATE_LOADING)

    /** The chosen interests with the user's changes; [interests] gives them once, when loaded. */
    private var chosen: List<IInterest> = emptyList()

    fun getSelectedInterestEvent(): LiveData<IInterest> = selectedInterestEvent

    fun getSelectedInterests(): LiveData<List<IInterest>> = selectedInterests

    fun getViewState(): LiveData<InterestsState> = viewState

    fun getInterestsList(): List<IInterest> = chosen

    fun hasInterests(): Boolean = getInterestsList().isNotEmpty()

    /** Shows the offered interests again in place of the search results. */
    fun clearSearch() {
        selectedInterests.value = selectedInterests.value ?: emptyList()
    }

    /** Adds the typed text as a new interest. */
    open fun updateQuery(query: String) {
        if (query.isNotBlank()) toggleInterest(Interest(null, query.trim(), null))
    }

    open fun toggleInterest(interest: IInterest) {
        // An interest already chosen is not added again; removal goes through removeInterest.
        if (interest in chosen) return
        chosen = chosen + interest
        selectedInterestEvent.value = interest
    }

    open fun removeInterest(interest: IInterest) {
        chosen = chosen - interest
    }

    /** Offers the account's own interests, or the popular ones when it has none. */
    protected fun loadOffered() {
        interestsController.loadInterests(listCallback { own ->
            if (own.isEmpty()) {
                interestsController.loadPopularInterests(listCallback { offer(it, false) })
            } else {
                offer(own, true)
            }
        })
    }

    protected fun setLoaded(interests: List<IInterest>? = null) {
        interests?.let {
            chosen = it
            this.interests.value = it
        }
        viewState.value = InterestsState.STATE_IDLE
    }

    protected fun setError() {
        viewState.value = InterestsState.STATE_ERROR
    }

    protected fun offer(list: List<IInterest>, own: Boolean) {
        loadingFlag.value = own
        selectedInterests.value = list
    }

    protected fun listCallback(onList: (List<IInterest>) -> Unit) = object : ResultCallback<IInterestsList?> {
        override fun onSuccess(value: IInterestsList?) = onList(value?.interests ?: emptyList())

        override fun onError(errorInfo: ProcessErrorInfo?) = setError()
    }
}
