/*
 * Builds an encoder factory on demand: the hardware factory on the given EGL context, or a stub if
 * construction fails.
 */
package ru.ok.android.webrtc

import org.webrtc.EglBase
import org.webrtc.HardwareVideoEncoderFactory
import org.webrtc.VideoEncoderFactory
import ru.ok.android.webrtc.PatchedVideoEncoderFactory.StubVideoEncoderFactory

internal class HardwareVideoEncoderCreator(
    private val eglContext: EglBase.Context?,
    private val encoderFactory: PatchedVideoEncoderFactory) : () -> VideoEncoderFactory {

        override fun invoke(): VideoEncoderFactory {
            return try {
                // The two false flags are the library's Intel VP8 and H.264 High Profile switches,
                // both left off.
                HardwareVideoEncoderFactory(eglContext, false, false)
            } catch (t: Throwable) {
                StubVideoEncoderFactory(
                    encoderFactory.rtcLog,
                    IllegalStateException("Can't create HardwareVideoEncoder", t))
            }
        }
}
