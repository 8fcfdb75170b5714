// Stand-in for org.webrtc.NativeDoubleArrayConsumer, an addition of OK's WebRTC build that
// io.getstream:stream-webrtc-android does not carry: the callback native code hands arrays of
// doubles to (e.g. animoji or keyword-spotter output).
package org.webrtc

class NativeDoubleArrayConsumer {
    interface Consumer {
        fun onDoublesReceived(doubles: Array<Double>?)
    }
}
