// Stand-in for VK's AuthLib of the sign-in kit (no registry serves it): the registry of sign-in
// callbacks; only the members called.
package com.vk.auth.main

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import unnamed.AuthMetaInfo

object AuthLib {

    private val callbacks = CopyOnWriteArrayList<AuthSession>()

    /** The environment of the sign-in under way; sign-in with VK is not rebuilt, so none is ever set up. */
    private val env = AtomicReference<Env?>(null)

    fun getEnv(): AtomicReference<Env?> = env

    /** What a sign-in under way knows of itself. */
    interface Env {
        fun getAuthMetaInfo(): AuthMetaInfo
    }

    /** Registers [callback] once; adding it again changes nothing. */
    fun addCallback(callback: AuthSession) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: AuthSession) {
        callbacks.remove(callback)
    }

    /** Runs [action] on every registered callback, in the order they were added. */
    fun forEachCallback(action: (AuthSession) -> Unit) {
        callbacks.forEach(action)
    }
}
