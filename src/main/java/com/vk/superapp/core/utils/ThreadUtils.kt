/*
 * Runs lambdas on a handler's thread, by default a main-thread Handler that is built the first
 * time mainHandler is read.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    val mainHandler: Lazy<Handler> = lazy(MainHandlerSupplier)

    @JvmStatic
    fun runOnMainThread(
        uiHandler: Handler = mainHandler.value,
        runnable: () -> Unit
    ) {
        // Only the calling thread's looper is checked, so a caller already on the main thread runs
        // the lambda at once, even when it passes a different uiHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            uiHandler.postDelayed(
                {
                    runnable.invoke()
                },
                0L
            )
        }
    }

    fun postToHandler(
        runnable: () -> Unit,
        delay: Long,
        uiHandler: Handler = mainHandler.value
    ) {
        // Unlike runOnMainThread, this always posts, even from the main thread; a zero or negative
        // delay falls back to a plain post.
        if (delay > 0) {
            uiHandler.postDelayed(
                {
                    runnable.invoke()
                },
                delay
            )
        } else {
            uiHandler.post {
                runnable.invoke()
            }
        }
    }
}
