/*
 * Sends a heartbeat request for a live stream only when its id has channel parameters in a fixed
 * table, and does nothing for other ids. sendCounter checks support and looks up the channel's
 * parameters. It then appends those parameters and several named values to an aggregator, whose
 * joined string becomes the request payload alongside the channel's account and tmSec names. The
 * ad id comes from session settings and is generated and stored on first use, so it stays the same
 * across calls. The response and error callbacks only log, so a failed send is neither retried nor
 * reported to callers.
 */
package ru.lorrevio.client.v2.controlles.stream

import android.content.Context
import java.util.UUID
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse
import ru.lorrevio.client.v3.domain.controller.BaseController
import unnamed.Logger
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway

/**
 * Tns Counter - counter for TV channels stream.
 *
 * This controller sends to tns counter api a heart bit
 * for the supported live streams.
 */
class TnsCounterController(
    private val context: Context,
    private val mambaNetworkCallsManager: MambaNetworkCallsManager,
    private val appSessionSettingsGateway: SessionSettingsGateway
): BaseController() {

    companion object {
        val TAG = TnsCounterController::class.java.simpleName

        val TNT_PARAMS_100 = TnsChannelParameters(catId = 3, vcId = 12425, accountName = "tnt_tv", tmSecName = "tnt_tnt-hb30-mamba")
        val TNT_PARAMS_103 = TnsChannelParameters(catId = 3, vcId = 12388, accountName = "tnt_tv", tmSecName = "tnt_tnt-hb30-mamba")
        val TNT_PARAMS_101 = TnsChannelParameters(catId = 3, vcId = 12730, accountName = "tnt_tv", tmSecName = "tnt_tnt-hb30-mamba")
        val MATCH_TV_PARAMS = TnsChannelParameters(catId = 16, vcId = 1, accountName = "match_tv", tmSecName = "matchtv_match-hb30-mamba")

        /**
         * Keys are the only supported stream ids: 100 to 103 are sent, and isStreamSupported
         * rejects any other id. The three TNT entries share the account and tmSec names and differ
         * only in vcId.
         */
        val CHANNEL_PARAMS_BY_STREAM_ID: Map<Int, TnsChannelParameters> = mapOf(
            100 to TNT_PARAMS_100,
            101 to TNT_PARAMS_101,
            102 to MATCH_TV_PARAMS,
            103 to TNT_PARAMS_103
        )

        val EVENT_TYPE_PARAM = NamedParameter("evtp", "1")
        val DEVICE_TYPE_PARAM = NamedParameter("dvtp", "3")
    }

    /**
     * Reads the stored ad id; if it is null or empty, a random UUID is created and written back,
     * so later calls return the same value. Hyphens are stripped only from the returned copy, so a
     * 36-character UUID is stored as is and returned as 32 characters.
     */
    fun getOrCreateAdId(): String {
        return appSessionSettingsGateway.adId.let {
            if (it.isNullOrEmpty()) {
                val uuid = UUID.randomUUID().toString()
                appSessionSettingsGateway.adId = uuid
                uuid
            } else {
                it
            }
        }.replace("-", "")
    }

    fun sendCounter(liveStreamId: Int) {
        if(!isStreamSupported(liveStreamId)) {
            Logger.debug(TAG, "Tns counter is not supported for this stream id = $liveStreamId")
            return
        }

        // The map lookup returns a nullable value, so this branch narrows channelParameters to
        // non-null for the rest of the method.
        val channelParameters = CHANNEL_PARAMS_BY_STREAM_ID[liveStreamId]
        if(channelParameters == null) {
            Logger.error(TAG, "Channels parameters for stream id $liveStreamId not found")
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        // Integer division truncates, so 5999 ms gives vts 5 and fts 4; fts is always one second
        // below vts.
        val currentTimeSeconds = currentTimeMillis / 1000
        // The aggregator joins its items with colons in insertion order, so for stream 100 the
        // payload reads catid:3:vcid:12425:vcver:0:fts:4:vts:5:evtp:1:dvtp:3:adid:<ad
        // id>:app:<package name>. Reordering these calls changes the sent format.
        val paramsAggregator = TnsChannelParametersAggregator().apply {
            add(channelParameters)
            add(NamedParameter("fts", (currentTimeSeconds - 1).toString()))
            add(NamedParameter("vts", (currentTimeSeconds).toString()))
            add(EVENT_TYPE_PARAM)
            add(DEVICE_TYPE_PARAM)
            add(NamedParameter("adid", getOrCreateAdId()))
            add(NamedParameter("app", context.packageName))
        }

        Logger.debug(TAG, "Send tns data for stream $liveStreamId:\n" +
                "params = ${paramsAggregator.toTnsParameterString()}\n" +
                "accountName = ${channelParameters.accountName}, tmSec = ${channelParameters.tmSecName}"
        )

        // The call object is built first and sent only by execute(); both callbacks just log with
        // the stream id.
        mambaNetworkCallsManager.sendTnsCounter(paramsAggregator.toTnsParameterString(), channelParameters.accountName, channelParameters.tmSecName, object : ControllerApiResponse<RetrofitResponse>() {
            // Notices of the response go to the notice handler through ControllerApiResponse.

            override fun handleResponse(responseData: RetrofitResponse?) {
                Logger.debug(TAG, "TNS counter heart bit for stream $liveStreamId was sent")
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                Logger.error(TAG, "TNS counter heart bit for stream $liveStreamId was not sent")
            }
        }).execute()
    }

    fun isStreamSupported(streamId: Int): Boolean {
        return CHANNEL_PARAMS_BY_STREAM_ID.containsKey(streamId)
    }

    interface TnsParameter {
        fun toTnsParameterString(): String
    }

    data class TnsChannelParameters(
        val catId: Int,
        val vcId: Int,
        val accountName: String,
        val tmSecName: String,
        val vcVersion: Int = 0
    ) : TnsParameter {

        /**
         * No table entry sets vcVersion, so each renders vcver:0 through the default.
         */
        override fun toTnsParameterString(): String {
            return "catid:$catId:vcid:$vcId:vcver:$vcVersion"
        }
    }

    class TnsChannelParametersAggregator : TnsParameter {

        private val parameters = mutableListOf<TnsParameter>()

        override fun toTnsParameterString(): String {
            // Each child renders itself, so a nested aggregator or channel parameter flattens into
            // the same colon-separated list; an empty aggregator gives an empty string.
            return parameters.joinToString(":", transform = { it.toTnsParameterString()})
        }

        fun add(parameter: TnsParameter) {
            parameters.add(parameter)
        }
    }


    class NamedParameter(
        val name: String,
        val value: String?
    ) : TnsParameter {

        override fun toTnsParameterString(): String {
            // A null value is rendered as the text null, for example name:null.
            return "$name:$value"
        }
    }
}
