package unnamed

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkLiveData
import ru.lorrevio.client.v3.ui.network.NetworkErrorActivity

/**
 * What the network error screen asks of its view model: the loading state of the API host check,
 * the connection source for an error type, and the reactions to a connection change and a retry.
 */
interface NetworkErrorViewModelContract {

    fun getLoadingState(): StateFlowBool<LoadingState>

    fun getConnectionLiveData(type: NetworkErrorActivity.ErrorType): NetworkLiveData

    fun onConnectionChanged(isConnected: Boolean, errorType: NetworkErrorActivity.ErrorType)

    fun onRetry(errorType: NetworkErrorActivity.ErrorType)
}
