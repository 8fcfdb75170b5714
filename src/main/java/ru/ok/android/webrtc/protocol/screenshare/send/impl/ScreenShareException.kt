/*
 * Exception for screen sharing failures that always carries a message and a cause.
 */
package ru.ok.android.webrtc.protocol.screenshare.send.impl

class ScreenShareException(message: String, cause: Throwable) : Exception(message, cause)
