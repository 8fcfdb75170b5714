package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState

/**
 * The deactivate subscription screen's model: the state of the deactivation request and the call
 * that starts it.
 */
interface IDeactivateSubscriptionViewModel {

    fun getDeactivationState(): LiveData<LoadingState>

    fun deactivate()
}
