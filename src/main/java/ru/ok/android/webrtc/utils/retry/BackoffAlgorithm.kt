package ru.ok.android.webrtc.utils.retry

import androidx.annotation.IntRange

/**
 * Algorithm for calculating retry time interval.
 */
interface BackoffAlgorithm {

    /**
     * Calculates interval before next retry attempt.
     *
     * @param retryCount Number of retries.
     * @param elapsedTime Total elapsed time in milliseconds.
     *
     * @return Retry interval in milliseconds.
     */
    @IntRange(from = 0)
    fun interval(
        retryCount: Int,
        elapsedTime: Long
    ): Long
}
