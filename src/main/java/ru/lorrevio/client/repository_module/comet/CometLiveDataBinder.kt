package ru.lorrevio.client.repository_module.comet

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.v3.mvp.common.model.EmptyLiveData

/**
 * Биндер для объединения живых данных каналов и заведение их в рабочий vm
 * использует провайдер для подготовки этих живых данных
 */
@Singleton
class CometLiveDataBinder @Inject constructor(private val cometChannelLiveDataProvider: CometChannelDataProvider) :
    CometChannelDataBinder {

    /**
     * A new content liveData is built from the provider on every emission of messagesLiveData, and
     * the previous one is dropped by switchMap.
     */
    override fun bindChannelData(messagesLiveData: LiveData<Any>, algorithm: ChannelDataProcessAlgorithm): LiveData<IMessengerContent> {
        return messagesLiveData.switchMapSafe {
            cometChannelLiveDataProvider.provideMessengerContent(algorithm)
        }
    }

    /**
     * switchMap, который для null-значения источника отдает пустую liveData
     */
    private fun <In, Out> LiveData<In>.switchMapSafe(createLiveData: (input: In) -> LiveData<Out>): LiveData<Out> {
        // A null emission maps to an empty liveData instead of calling the factory, so
        // createLiveData never receives null.
        return this.switchMap { messages ->
            if (messages != null) createLiveData.invoke(messages) else EmptyLiveData.create()
        }
    }
}
