package ru.ok.android.webrtc.utils

object ThreadUtils {
    /**
     * Does no check here, so callers may run on any thread.
     */
    fun assertMainThreadSafe() {
        // В заглушке проверка пропущена
    }
}
