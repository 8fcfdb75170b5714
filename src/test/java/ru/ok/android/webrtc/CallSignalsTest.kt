/*
 * Tests two call signals. The first is a video quality notification packed as MessagePack and read
 * by its parser. The second is a set of animoji settings passed through AnimojiNativeControl to a
 * recording core and stats handle. The control gets a single-thread executor, which is shut down
 * and awaited before the recorded calls are checked.
 */
package ru.ok.android.webrtc

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import ru.ok.android.webrtc.animoji.AnimojiCore
import ru.ok.android.webrtc.animoji.AnimojiNativeControl
import ru.ok.android.webrtc.animoji.render.api.AnimojiDataSupplierInterface
import ru.ok.android.webrtc.animoji.stats.AnimojiStatHandle
import ru.ok.android.webrtc.protocol.notifications.handlers.videoquality.VideoQualityUpdateNotificationParser
import ru.ok.android.webrtc.video.qualityupdate.VideoQualityUpdate

/** Signals a call gets from the server and from its own settings. */
@RunWith(AndroidJUnit4::class)
class CallSignalsTest {

    /**
     * Packs whatever the block writes into one MessagePack buffer and returns the parsed video
     * quality, or null when the parser gives no update.
     */
    private fun parse(write: org.msgpack.core.MessagePacker.() -> Unit): VideoQualityUpdate? {
        val packer = MessagePack.newDefaultBufferPacker()
        packer.write()
        return VideoQualityUpdateNotificationParser(RTCLog.NoOp.INSTANCE)
            .parse(MessagePack.newDefaultUnpacker(packer.toByteArray()))?.videoQuality
    }

    @Test
    fun videoQualityUpdateReadsItsPositionalFields() {
        // A nil third field reads as 0, and a fourth element after the first three is ignored: (3,
        // 5, 7, 9) gives (3, 5, 7).
        assertEquals(VideoQualityUpdate(3, 5, 0), parse { packArrayHeader(3); packInt(3); packInt(5); packNil() })
        assertEquals(VideoQualityUpdate(3, 5, 7), parse { packArrayHeader(4); packInt(3); packInt(5); packInt(7); packInt(9) })
    }

    @Test
    fun animojiSettingsReachTheCoreOnlyWhenTheyChange() {
        val coreCalls = mutableListOf<Boolean>()
        val statCalls = mutableListOf<Pair<Boolean?, String>>()
        var supplierEnabled = false
        val executor = Executors.newSingleThreadExecutor()
        val control = AnimojiNativeControl(
            object : AnimojiCore { override fun onMyAnimojiSettingsChanged(enabled: Boolean) { coreCalls += enabled } },
            SharedPeerConnectionFactory(executor),
            object : AnimojiDataSupplierInterface {
                override fun enabled() = supplierEnabled
                override fun getModelPath() = "/models/face.bin"
            },
            object : AnimojiStatHandle { override fun onMlParams(enabled: Boolean?, configFilePath: String) { statCalls += enabled to configFilePath } },
        )

        // Four calls, but the asserts allow exactly one true and one false to reach the core and
        // the stats. So neither the enable made while the supplier reports disabled nor the
        // repeated enable may be passed on.
        control.setEnabled(true)
        supplierEnabled = true
        control.setEnabled(true)
        control.setEnabled(true)
        control.setEnabled(false)
        // Waiting for the executor to finish lets any work queued on it complete before the
        // recorded lists are read.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)

        assertEquals(listOf(true, false), coreCalls)
        assertEquals(listOf(true to "/models/face.bin", false to "/models/face.bin"), statCalls)
        assertEquals(false, control.enabled)
    }
}
