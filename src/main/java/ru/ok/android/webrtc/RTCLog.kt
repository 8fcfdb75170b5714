/*
 * Logging hooks whose methods all default to no-ops; implementers override what they need, and
 * NoOp overrides nothing.
 */
package ru.ok.android.webrtc

interface RTCLog {

    fun log(tag: String, msg: String) {}
    fun logException(tag: String, msg: String, throwable: Throwable) {}
    fun reportException(tag: String, msg: String, throwable: Throwable) {}

    class NoOp : RTCLog {
        companion object {
            @JvmField
            val INSTANCE: RTCLog.NoOp = NoOp()
        }
    }
}
