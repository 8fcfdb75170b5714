// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.hangup

import ru.ok.android.webrtc.HangupReason

/** [forAll] ends the call for every participant, not only for this one. */
data class HangupParameters(val reason: HangupReason, val forAll: Boolean)
