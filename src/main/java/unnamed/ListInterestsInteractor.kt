package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v3.domain.controller.InterestsController

/**
 * Edits a list handed in by the caller (the search filter's interests); nothing goes to the
 * server, the list goes back as the screen's result.
 */
class ListInterestsInteractor(
    interests: List<IInterest>,
    interestsController: InterestsController
) : InterestsInteractor(interestsController) {

    override val searching: LiveData<Boolean> = MutableLiveData(true)

    init {
        setLoaded(interests)
        loadOffered()
    }
}
