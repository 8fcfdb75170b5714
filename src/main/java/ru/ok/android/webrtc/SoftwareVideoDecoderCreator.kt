/*
 * Builds the software decoder factory on demand; if construction throws anything, even an Error,
 * it returns a stub holding the owner's log and the wrapped cause.
 */
package ru.ok.android.webrtc

import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.VideoDecoderFactory
import ru.ok.android.webrtc.OKDefaultVideoDecoderFactory.StubVideoDecoderFactory

internal class SoftwareVideoDecoderCreator(
    private val decoderFactory: OKDefaultVideoDecoderFactory) : () -> VideoDecoderFactory {

    override fun invoke(): VideoDecoderFactory {
        return try {
            SoftwareVideoDecoderFactory();
        } catch (t: Throwable) {
            StubVideoDecoderFactory(decoderFactory.rtcLog, IllegalStateException("Can't create SoftwareVideoDecoder", t));
        }
    }
}
