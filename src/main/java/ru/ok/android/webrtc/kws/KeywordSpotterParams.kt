/*
 * Groups a keyword spotter's on/off flag, its optional file path and its native double-array
 * consumer.
 */
package ru.ok.android.webrtc.kws

import org.webrtc.NativeDoubleArrayConsumer

data class KeywordSpotterParams(
    val isEnabled: Boolean,
    val filePath: String?,
    val consumer: NativeDoubleArrayConsumer.Consumer
)
