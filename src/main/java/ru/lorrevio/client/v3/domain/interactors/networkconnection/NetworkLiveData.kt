/*
 * Base LiveData of Boolean that holds the ConnectivityManager, which is null if the system service
 * is not one. It posts whether the active network is connected.
 */
package ru.lorrevio.client.v3.domain.interactors.networkconnection

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logTrace

open class NetworkLiveData @Inject constructor(context: Context) : LiveData<Boolean>() {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun updateConnectionState() {
        val networkInfo = connectivityManager?.activeNetworkInfo
        // No manager, no active network or a disconnected network all give false.
        val isConnected = networkInfo?.isConnected ?: false
        logTrace("Update connection. Network available: $isConnected")
        postValue(isConnected)
    }
}
