/*
 * Reads a msgpack array of an up-link integer, a down-link integer and an optional delta into a
 * video quality update notification. Fields are read by position, and elements after the third are
 * skipped. Any read failure is logged and returns null rather than a partial result.
 */
package ru.ok.android.webrtc.protocol.notifications.handlers.videoquality

import java.io.IOException
import org.msgpack.core.MessageUnpacker
import org.msgpack.value.ImmutableValue
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.protocol.notifications.VideoQualityUpdateNotification
import ru.ok.android.webrtc.video.qualityupdate.VideoQualityUpdate

class VideoQualityUpdateNotificationParser(private val log: RTCLog) {

    @Throws(IOException::class)
    fun parse(parser: MessageUnpacker): VideoQualityUpdateNotification? {
        // Trailing fields that are missing keep these zero defaults; for example, a two-element
        // array gives a delta of 0.
        var upLink: Int = 0
        var downLink: Int = 0
        var delta: Int = 0
        val numFields = parser.unpackArrayHeader()
        for (i in 0..<numFields) {
            try {
                when (i) {
                    0 -> upLink = parser.unpackInt()
                    1 -> downLink = parser.unpackInt()
                    2 -> {
                        // the third field is optional and may be nil
                        val value: ImmutableValue = parser.unpackValue()
                        // A nil or non-integer third element leaves delta at 0 rather than failing
                        // the parse.
                        if (value.isIntegerValue() && !value.isNilValue()) {
                            delta = value.asIntegerValue().asInt()
                        }
                    }
                    else -> parser.skipValue()
                }
            } catch (t: Throwable) {
                log.log(TAG, "Can't parse VideoQualityUpdate $t")
                // Returning here leaves the unpacker partway through the array.
                return null
            }
        }
        return VideoQualityUpdateNotification(
            VideoQualityUpdate(
                upLink = upLink,
                downLink = downLink,
                delta = delta
            )
        )
    }

    private companion object {
        const val TAG = "VideoQualityUpdateNotificationParser"
    }
}
