/*
 * Holds a count of freezes and their summed duration in milliseconds.
 */
package ru.ok.android.webrtc.protocol.screenshare.recv.stat

data class FreezeStat(
        val freezeCount: Int,
        val totalFreezeDuration: Long,
)
