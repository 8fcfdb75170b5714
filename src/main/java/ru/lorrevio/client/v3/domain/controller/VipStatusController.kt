/*
 * Checks whether the account is VIP by loading the mini profile over the network, records the flag
 * in the account gateway and reports it to the caller's callback. The request and the caller's
 * callback are handed together to bindAndExecute from BaseController. The response handler's
 * getCallback looks its callback up through the controller's findCallback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.holder.IMiniProfileHolder

@Singleton
class VipStatusController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val accountGateway: IAccountGateway
) : BaseController() {
    fun isVip(callback: Callbacks.VipStatusCallback) {
        val apiCallback: OftenApiResponse<IMiniProfileHolder, Callbacks.VipStatusCallback> =
            object : OftenApiResponse<IMiniProfileHolder, Callbacks.VipStatusCallback>() {
                override fun onResponse(
                    responseData: IMiniProfileHolder,
                    callback: Callbacks.VipStatusCallback
                ) {
                    // The online-status visibility flag is set to the VIP result before the
                    // callback runs. A non-VIP response therefore turns visibility off as well as
                    // reporting onVipStatusEmpty.
                    val isVip = responseData.anketaMini.isVip
                    accountGateway.isOnlineStatusVisible = isVip
                    if (isVip) {
                        callback.onVipStatusLoaded(0)
                    } else {
                        callback.onVipStatusEmpty()
                    }
                }

                override fun onErrorResponse(
                    processErrorInfo: ProcessErrorInfo,
                    callback: Callbacks.VipStatusCallback
                ) {
                    callback.onError(processErrorInfo)
                }

                override fun getCallback(): Callbacks.VipStatusCallback? {
                    return findCallback(this)
                }
            }
        bindAndExecute(networkCallsManager.getMiniProfile(apiCallback), callback)
    }
}
