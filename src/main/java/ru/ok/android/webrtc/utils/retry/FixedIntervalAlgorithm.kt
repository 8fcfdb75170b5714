package ru.ok.android.webrtc.utils.retry

/**
 * The simplest algorithm of calculating retry interval. The interval is always equal to [intervalMs].
 *
 * @param intervalMs Retry interval.
 */
internal class FixedIntervalAlgorithm(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS
) : BackoffAlgorithm {

    /**
     * Ignores retryCount and elapsedTime, so every retry waits the same delay.
     */
    override fun interval(retryCount: Int, elapsedTime: Long): Long {
        return intervalMs
    }

    companion object {
        /**
         * Used when no interval is given: 500 ms between attempts.
         */
        const val DEFAULT_INTERVAL_MS: Long = 500 // milliseconds
    }
}
