// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// How retries are spaced and how many are made.
package ru.ok.android.webrtc.utils.retry

class Backoff @JvmOverloads constructor(
    val algorithm: BackoffAlgorithm = FixedIntervalAlgorithm(),
    val maxRetries: Int = Int.MAX_VALUE,
)
