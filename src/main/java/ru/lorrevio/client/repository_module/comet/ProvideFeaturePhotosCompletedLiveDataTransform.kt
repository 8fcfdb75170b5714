/*
 * Runs each entry of an incoming channel batch through the provider's isChannelDataAllowed check,
 * pushes entries of the expected shape into liveData and reports the rest as
 * CometDataCastException. Every lateinit field must be set before the first invoke, or the first
 * access throws. A null batch or a null entry list does nothing.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.core_module.comet.ChannelCursorImpactType
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace

class ProvideFeaturePhotosCompletedLiveDataTransform : (IChannelsData?) -> Unit {

    lateinit var provider: CometLiveDataProvider
    lateinit var channelName: String
    /**
     * When true, an entry is accepted only if its content is non-null; when false, the entry
     * itself must be an IChannelContent.
     */
    var transformToContent: Boolean = false
    lateinit var processAlgorithm: ChannelDataProcessAlgorithm
    lateinit var impactType: ChannelCursorImpactType
    lateinit var liveData: ChannelLiveData<IChannelData>

    fun processChannelsData(data: IChannelsData?) {
        data?.channelsData?.forEach { channelData ->
            val processData =  provider.isChannelDataAllowed(
                channelName,
                channelData,
                processAlgorithm,
                impactType
            )
            if (processData) {
                liveData.logTrace("processChannelData = true")
                if (transformToContent) {
                    // A null content in this mode is only logged at debug level and skipped, so it
                    // never reaches the cast error report.
                    if (channelData.content == null) {
                        liveData.logDebug("Null data from channel ${channelName}, transformToContent=$transformToContent")
                        return@forEach
                    }
                }

                // Data of the expected shape goes to the live data, anything else is reported
                if (!transformToContent && channelData is IChannelContent ||
                    transformToContent && channelData.content != null
                ) {
                    // The whole entry is passed on in both modes; its content is checked, never
                    // extracted.
                    liveData.updateChannelData(channelData)
                    return@forEach
                }

                // The pair labels the rejected value for the error message; its class name comes
                // out null when the value is null.
                val value: Pair<String, Any?> = if (transformToContent) {
                    "content" to channelData.content
                } else {
                    "data" to channelData
                }
                value.let {
                    val typeName = it.second?.let {
                        it::class.qualifiedName
                    }
                    val exp = IChannelContent::class.qualifiedName
                    logException(
                        liveData,
                        CometDataCastException("Wrong instance of ${it.first} from channel ${channelName}: ${it.second} ($typeName), expected an instance of $exp")
                    )
                }
            }
        }
    }

    /**
     * Lets the object serve directly as a batch callback by delegating to processChannelsData.
     */
    override fun invoke(channelsData: IChannelsData?) {
        processChannelsData(channelsData)
    }
}
