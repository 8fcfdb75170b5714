/*
 * Returns AuthLibBridge.context on each call; its single shared instance serves as a lazy
 * initializer.
 */
package com.vk.auth.commonerror

import android.content.Context
import com.vk.auth.internal.AuthLibBridge

internal class ContextSupplier private constructor() : () -> Context {

    companion object {
        val instance = ContextSupplier()
    }

    override fun invoke(): Context = AuthLibBridge.context
}
