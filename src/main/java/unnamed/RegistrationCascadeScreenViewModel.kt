package unnamed

import androidx.lifecycle.LiveData

/**
 * The registration cascade host's model as its presenter sees it: true once the cascade is done
 * and the main screen is to be opened.
 */
interface RegistrationCascadeScreenViewModel {
    fun navigateEvent(): LiveData<Boolean>
}
