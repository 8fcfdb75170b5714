/*
 * Creates a Handler bound to the main looper, which ThreadUtils builds lazily.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

internal object MainHandlerSupplier : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
