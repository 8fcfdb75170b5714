package unnamed

import java.util.ArrayDeque

/**
 * Lets at most [maxCalls] calls pass within any window of [intervalMs] milliseconds.
 */
class RateLimiter(
    private val timeProvider: TimeProvider,
    private val maxCalls: Int,
    private val intervalMs: Int
) {
    private val passed = ArrayDeque<Long>()

    /**
     * True if the call may pass now (it is then counted); false if the window is full.
     */
    @Synchronized
    fun tryAcquire(): Boolean {
        val now = timeProvider.currentTimeMillis()
        while (passed.isNotEmpty() && now - passed.peekFirst() >= intervalMs) {
            passed.pollFirst()
        }
        if (passed.size >= maxCalls) {
            return false
        }
        passed.addLast(now)
        return true
    }
}
