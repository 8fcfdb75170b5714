/*
 * Tests what the call code makes of successive RTC statistics. BadConnectionReporter turns sent
 * audio bytes into good or bad verdicts. IncomingAudioStatistics turns cumulative received-audio
 * counters into per-interval metrics. Each stat is built by hand with one candidate pair and one
 * audio stream and is sent on a direct topology.
 */
package ru.ok.android.webrtc

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.ok.android.externcalls.analytics.events.EventItemValue
import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.stat.call.methods.call_stat.IncomingAudioStatistics
import ru.ok.android.webrtc.stat.rtc.CandidatePair
import ru.ok.android.webrtc.stat.rtc.RTCStat
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.topology.CallTopology

/** What a call makes of its periodic RTC statistics. */
@RunWith(AndroidJUnit4::class)
class CallStatsTest {

    private val pair = CandidatePair("pair", "transport", true)
    private val direct = object : CallTopology {
        override val identity = Topology.DIRECT
    }

    /**
     * The byte count is cumulative, so the amounts traced below are differences from the previous
     * stat: 5 from 0, 20 minus 5, and 50 minus 20.
     */
    private fun audioSent(bytes: Long) = RTCStat(
        listOf(pair),
        listOf(Ssrc.AudioSend(1, "audio", "transport", BigInteger.valueOf(bytes), null, null)),
        null
    )

    @Test
    fun audioVerdictKeepsTheLastOneBetweenTheThresholds() {
        val verdicts = mutableListOf<String>()
        // The traced amounts 5, 15 and 30 sit below, between and above the last two arguments, 10
        // and 20.
        val reporter = object : BadConnectionReporter(100, 200, 10, 20) {
            override fun canHandleVideo(previousState: Int) {}
            override fun cannotHandleVideo(previousState: Int) {}
            override fun canHandleAudio(previousState: Int) { verdicts += "good after $previousState" }
            override fun cannotHandleAudio(previousState: Int) { verdicts += "bad after $previousState" }
        }

        reporter.onNewStat(audioSent(5), 0, direct)   // 5 bytes: below the bad threshold
        reporter.onNewStat(audioSent(20), 0, direct)  // 15 bytes: between the thresholds
        reporter.onNewStat(audioSent(50), 0, direct)  // 30 bytes: above the good threshold
        reporter.dropAudio(1)
        reporter.onNewStat(audioSent(51), 0, direct)  // skipped by the cooldown

        // Between the thresholds the last verdict, bad, is repeated with previous state 1. The
        // good verdict also follows state 1. After dropAudio the state reads 0, and the fifth stat
        // reports nothing.
        assertEquals(listOf("bad after 0", "bad after 1", "good after 1"), verdicts)
        assertEquals(0, reporter.audioState) // UNKNOWN
    }

    private fun audioReceived(ssrc: Long, samples: Long, concealed: Long, lost: Int, received: Int) =
        Ssrc.AudioRecv(
            ssrc, "audio", "transport",
            totalSamplesReceived = samples, concealedSamples = concealed,
            packetsLost = lost, packetsReceived = received
        )

    @Test
    fun incomingAudioIsReportedPerIntervalAndRestartsWhenTheStreamChanges() {
        val stats = IncomingAudioStatistics()
        // Counters are cumulative per stream. Ssrc 7 grows each step by 48000 samples, 480
        // concealed, 3 lost and 97 received, and ssrc 8 starts with unrelated values.
        val reports = listOf(
            audioReceived(7, 48_000, 100, 10, 1000),
            audioReceived(7, 96_000, 580, 13, 1097),
            audioReceived(7, 144_000, 1060, 16, 1194),
            audioReceived(8, 200_000, 900, 20, 2000),
        ).map { ssrc -> EventItemsMap().also { stats.addIncomingAudioStatsForCallStat(listOf(ssrc), it) }.items }

        // The first two reports only set the baselines of the cumulative counters.
        assertTrue(reports[0].isEmpty() && reports[1].isEmpty())
        // 480 of 48000 samples concealed is 10 per 1000; 3 of 100 packets lost is 3 %.
        assertEquals(EventItemValue.FloatValue(10f), reports[2][CallStatMetric.ConcealedAudioSamples.key])
        assertEquals(EventItemValue.IntValue(3), reports[2][CallStatMetric.AudioLossIn.key])
        // Another stream starts from new baselines.
        assertTrue(reports[3].isEmpty())
    }
}
