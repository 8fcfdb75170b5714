/*
 * Builds a decoder factory on demand: the hardware factory on the owner's EGL context, or a stub
 * if construction fails.
 */
package ru.ok.android.webrtc

import org.webrtc.VideoDecoderFactory
import ru.ok.android.webrtc.OKDefaultVideoDecoderFactory.MyHardwareVideoDecoderFactory
import ru.ok.android.webrtc.OKDefaultVideoDecoderFactory.StubVideoDecoderFactory

internal class HardwareVideoDecoderCreator(
    private val decoderFactory: OKDefaultVideoDecoderFactory) : () -> VideoDecoderFactory {

    override fun invoke(): VideoDecoderFactory {
        return try {
            MyHardwareVideoDecoderFactory(decoderFactory.eglContext)
        } catch (t: Throwable) {
            StubVideoDecoderFactory(decoderFactory.rtcLog, IllegalStateException("Can't create HardwareVideoDecoder", t));
        }
    }
}
