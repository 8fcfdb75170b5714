/*
 * Fills a call-stat event with outgoing camera video metrics: loss, deltas of the NACK, PLI, FIR,
 * adaptation-change and encoded-frame counters, and bandwidth-estimate bitrates. Only the first
 * send stream whose isMediaShare is false is measured. All loss and delta state is reset when
 * video is disabled, when no streams are sent, when the SSRC set changes, or when no camera stream
 * exists, so deltas restart from the next sample. The early returns leave every video key
 * unwritten.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.stat.call.methods.loss.LossStat
import ru.ok.android.webrtc.stat.rtc.RTCStat
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.stat.utils.LongDeltaStatExt

class OutgoingVideoStatistics {
    private var lossCalculator = LossStat()
    private val nacksStat = LongDeltaStatExt()
    private val pliStat = LongDeltaStatExt()
    private val firStat = LongDeltaStatExt()
    private val adaptationStat = LongDeltaStatExt()
    private val framesEncodedStat = LongDeltaStatExt()
    private val ssrcsReset = SsrcsReset()

    fun addOutgoingVideoStatisticsForCallStat(
        rtcStat: RTCStat,
        outgoingVideos: List<Ssrc.VideoSend>,
        isVideoEnabled: Boolean, map: EventItemsMap) {

        if (!isVideoEnabled) {
            reset()
            return
        } else if (outgoingVideos.isEmpty()) {
            reset()
            return
        }
        // shouldReset records this sample's SSRC set even if a return follows, so the next
        // comparison is against it.
        if (ssrcsReset.shouldReset(outgoingVideos)) {
            reset()
        }

        val video = outgoingVideos.firstOrNull { it.isMediaShare == false } ?: run {
            // With only media-share streams, no video keys are written and every delta starts
            // over.
            reset()
            return
        }

        // loss
        map[CallStatMetric.VideoLoss.key] = lossCalculator.getLoss(video.packetsSent, video.packetsLost)

        // nacks
        if (video.nacksReceived != -1L) {
            // A value of -1 marks an unreported counter. Such a counter is skipped, so its delta
            // state is not advanced for that sample.
            map[CallStatMetric.VideoNackReceived.key] = nacksStat.update(video.nacksReceived)
        }

        // plis
        if (video.pliReceived != -1L) {
            map[CallStatMetric.VideoPliReceived.key] = pliStat.update(video.pliReceived)
        }

        // fir
        if (video.firReceived != -1L) {
            map[CallStatMetric.VideoFirReceived.key] = firStat.update(video.firReceived)
        }

        // adaptationChanges
        if (video.adaptationChanges != -1L) {
            // The adaptation count is reported as a delta, like the other counters.
            map[CallStatMetric.VideoAdaptationChanges.key] = adaptationStat.update(video.adaptationChanges)
        }

        // framesEncoded
        if (video.framesEncoded != -1L) {
            map[CallStatMetric.VideoFramesEncoded.key] = framesEncodedStat.update(video.framesEncoded)
        }

        // bwe
        rtcStat.bweForVideo?.let { bwe ->
            if (bwe.actualEncBitrate != -1L) {
                // The encode bitrate is written unscaled, while the transmit and retransmit
                // bitrates are integer-divided by 1024; for example, 2,097,152 becomes 2048.
                map[CallStatMetric.VideoBrEncode.key] = bwe.actualEncBitrate
            }
            if (bwe.transmitBitrate != -1L) {
                map[CallStatMetric.VideoBrTransmit.key] = bwe.transmitBitrate / 1024
            }
            if (bwe.retransmitBitrate != -1L) {
                map[CallStatMetric.VideoBrRetransmit.key] = bwe.retransmitBitrate / 1024
            }
        }
    }

    /**
     * Loss and frames-encoded state are cleared here too, so no delta spans the reset.
     */
    fun reset() {
        // The loss calculator is replaced with a new instance, while the delta counters are reset
        // in place.
        lossCalculator = LossStat()
        framesEncodedStat.reset()
        nacksStat.reset()
        pliStat.reset()
        firStat.reset()
        adaptationStat.reset()
    }

}
