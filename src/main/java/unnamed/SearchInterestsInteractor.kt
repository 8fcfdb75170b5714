/*
 * Syncs the base InterestsInteractor with the server: construction starts both loads, additions
 * wait for the server before the local list changes, and removals change it first.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.InterestsController

/**
 * Edits the account's own interests: they are loaded from the server, and every addition or
 * removal is sent there.
 */
class SearchInterestsInteractor(interestsController: InterestsController) : InterestsInteractor(interestsController) {

    /**
     * Stays false, because nothing in this class ever sets it.
     */
    override val searching: LiveData<Boolean> = MutableLiveData(false)

    init {
        interestsController.loadPopularInterests(listCallback { offer(it, false) })
        interestsController.loadInterests(listCallback { setLoaded(it) })
    }

    override fun toggleInterest(interest: IInterest) {
        // An interest without text can't be sent, so the toggle is dropped.
        val text = interest.text ?: return
        interestsController.addInterest(text, object : ResultCallback<IInterest> {
            override fun onSuccess(value: IInterest?) {
                // The local toggle uses the interest the server returned, and only after the
                // server accepts it.
                value?.let { super@SearchInterestsInteractor.toggleInterest(it) }
            }

            override fun onError(errorInfo: ProcessErrorInfo?) = setError()
        })
    }

    override fun removeInterest(interest: IInterest) {
        super.removeInterest(interest)
        // An interest with no id is removed only locally.
        interest.id?.let { interestsController.removeInterest(it, Callbacks.ApiCallback.EMPTY) }
    }
}
