// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Plain stand-in: the native peer connection factory belongs to the calls media engine, which is not
// part of this build, so the settings handed to it go nowhere.
package ru.ok.android.webrtc

import java.util.concurrent.ExecutorService
import org.webrtc.NativeDoubleArrayConsumer

class SharedPeerConnectionFactory(val executor: ExecutorService) {
    val factory = Factory()

    class Factory {
        fun setAnimojiParams(enabled: Boolean, configFilePath: String, consumer: NativeDoubleArrayConsumer.Consumer) {
        }
    }
}
