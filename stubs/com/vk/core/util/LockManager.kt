// Stand-in for the click-throttle lock of VK's core utils (no registry serves it), written from its
// callers in com.vk.core.extensions: one shared lock that, once taken, stays taken for a lock time.
package com.vk.core.util

import android.os.SystemClock

class LockManager(private val defaultLockTime: Long) {

    private var lockedUntil = 0L

    /** True while a lock taken earlier has not run out. */
    @Synchronized
    fun isLocked(): Boolean = SystemClock.elapsedRealtime() < lockedUntil

    /**
     * Returns true when the lock is still held (the caller must not pass); otherwise takes the lock
     * for [lockTime] ms and returns false.
     */
    @Synchronized
    fun tryPass(lockTime: Long = defaultLockTime): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now < lockedUntil) return true
        lockedUntil = now + lockTime
        return false
    }
}
