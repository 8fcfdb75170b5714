/*
 * Contract the popup screen sees: read-only LiveData for load status, recipient, compatibility
 * target, preview text and order URL, plus initFromArguments to start loading and submitOrder to
 * place an order.
 */
package ru.lorrevio.client.v3.mvp.astrostar.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import java.util.Date
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget
import ru.lorrevio.client.model.api.IHoroscopeRecipient

interface IAstrostarPopupViewModel {

    /**
     * In the implementation, values above zero select compatibility mode.
     */
    val userId: Long
    val statusLiveData: LiveData<Status<IHoroscopeRecipient>>
    val recipientLiveData: LiveData<IHoroscopeRecipient>
    val targetLiveData: LiveData<ICompatibleHoroscopeTarget>
    val previewTextLiveData: LiveData<String>
    val orderUrlEvent: LiveData<String>

    fun initFromArguments(arguments: Bundle?)
    fun submitOrder(email: String, name: String, birth: Date)

}
