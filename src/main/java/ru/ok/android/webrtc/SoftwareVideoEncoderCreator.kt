/*
 * Builds the software encoder factory on demand; if construction throws anything, even an Error,
 * it returns a stub holding the owner's log and the wrapped cause.
 */
package ru.ok.android.webrtc

import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoEncoderFactory
import ru.ok.android.webrtc.PatchedVideoEncoderFactory.StubVideoEncoderFactory

internal class SoftwareVideoEncoderCreator(
    private val encoderFactory: PatchedVideoEncoderFactory) : () -> VideoEncoderFactory {

    override fun invoke(): VideoEncoderFactory {
        return try {
            SoftwareVideoEncoderFactory();
        } catch (t: Throwable) {
            StubVideoEncoderFactory(
                encoderFactory.rtcLog, IllegalStateException("Can't create SoftwareVideoEncoder", t))
        }
    }
}
