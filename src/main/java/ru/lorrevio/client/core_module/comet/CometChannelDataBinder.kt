/*
 * Declares how a LiveData stream of any values is turned into messenger content under a given
 * processing algorithm.
 */
package ru.lorrevio.client.core_module.comet

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IMessengerContent

interface CometChannelDataBinder {
    fun bindChannelData(
        messagesLiveData: LiveData<Any>,
        algorithm: ChannelDataProcessAlgorithm
    ): LiveData<IMessengerContent>
}
