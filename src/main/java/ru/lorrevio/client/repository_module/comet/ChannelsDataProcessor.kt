/*
 * Acts as a callback that takes a batch of channel data and checks each item with the provider's
 * isChannelDataAllowed, using the configured channel name, process algorithm and impact type.
 * Accepted items go to liveData through updateChannelData, in the order they appear in the batch.
 * The lateinit properties provider, channelName, processAlgorithm, impactType and liveData must
 * all be assigned before the first invoke, or Kotlin throws UninitializedPropertyAccessException.
 * When transformToContent is set, items whose content is null are logged and dropped instead of
 * being delivered.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.core_module.comet.ChannelCursorImpactType
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace

internal class ChannelsDataProcessor : ((IChannelsData?) -> Unit) {

    // Чтобы вызвать isChannelDataAllowed
    lateinit var provider: CometLiveDataProvider

    // Channels
    lateinit var channelName: String
    lateinit var processAlgorithm: ChannelDataProcessAlgorithm
    lateinit var impactType: ChannelCursorImpactType

    // LiveData to write the data
    lateinit var liveData: ChannelLiveData<IChannelData>
    /**
     * When true, an item is delivered only if its content is non-null, but updateChannelData still
     * receives the whole item, not its content.
     */
    var transformToContent = false

    private fun processChannelsData(data: IChannelsData?) {
        // A null batch or a null channelsData list ends processing without touching liveData.
        val channels = data?.channelsData ?: return
        for (channelData in channels) {
            // Each item is checked on its own, so a rejected item is skipped and the rest of the
            // batch is still processed.
            if (!this.provider.isChannelDataAllowed(
                    this.channelName,
                    channelData,
                    this.processAlgorithm,
                    this.impactType
                )
            ) continue
            liveData.logTrace("processChannelData = true")

            if (transformToContent && channelData.content == null) {
                liveData.logDebug("Null data from channel $channelName, transformToContent=$transformToContent")
                continue
            }

            // Выполняем проверку результата
            val isCorrectData = if (transformToContent) {
                channelData.content != null
            } else {
                channelData != null
            }

            if (!isCorrectData) {
                val expectedInstanceName = Any::class.qualifiedName
                val wrongData =
                    if (transformToContent) ("content" to channelData.content) else ("data" to channelData)
                val actualInstanceName = wrongData.second?.let { it::class.qualifiedName }
                val errorMessage =
                    "Wrong instance of ${wrongData.first} from channel $channelName: ${wrongData.second} ($actualInstanceName), expected an instance of $expectedInstanceName"
                liveData.logException(CometDataCastException(errorMessage))
                continue
            }

            liveData.updateChannelData(channelData)
        }
    }

    override fun invoke(data: IChannelsData?) {
        processChannelsData(data)
    }

}
