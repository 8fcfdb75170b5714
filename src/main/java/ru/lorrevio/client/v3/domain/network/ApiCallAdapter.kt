/*
 * Keeps a registry of pending API calls and their callbacks, plus lists of calls parked under an
 * integer error type. A caller registers with putCallback. When a response fails,
 * queueCallsForError parks the calls whose id matches the response's request id. runCallsForError
 * later re-executes that batch and drops it. takeCallback hands a callback back once and removes
 * its entry.
 */
package ru.lorrevio.client.v3.domain.network

import java.util.concurrent.ConcurrentHashMap

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.api.process.IApiCall

object ApiCallAdapter {

    private val callbacksByCall: ConcurrentHashMap<IApiCall, Callbacks.Callback> = ConcurrentHashMap()
    /**
     * Each error type's list is created on first use. A call queued twice for the same type
     * appears twice and is executed twice.
     */
    private val callsByErrorType: ConcurrentHashMap<Int, MutableList<IApiCall>> = ConcurrentHashMap()

    @Synchronized
    fun putCallback(call: IApiCall, callback: Callbacks.Callback): Callbacks.Callback? {
        // Returns the callback previously registered for the same call, or null if there was none.
        return callbacksByCall.put(call, callback)
    }

    @Synchronized
    fun <T> queueCallsForError(errorType: Int, arc: ApiResponseCallback<T>) {
        val iterator = callbacksByCall.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.id == arc.requestId) {
                val calls: MutableList<IApiCall> = callsByErrorType[errorType] ?: mutableListOf()
                calls.add(entry.key)
                callsByErrorType[errorType] = calls
            }
        }
    }

    fun clear() {
        callbacksByCall.clear()
        callsByErrorType.clear()
    }

    @Synchronized
    fun runCallsForError(errorType: Int) {
        val calls = callsByErrorType[errorType]
        if (calls != null) {
            calls.forEach {
                it.execute()
            }
        }
        callsByErrorType.remove(errorType)
    }

    @Synchronized
    fun <T : Callbacks.Callback> takeCallback(arc: ApiResponseCallback<*>): T? {
        val iterator = callbacksByCall.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.id == arc.requestId) {
                // Only the first matching entry is taken, and it is removed before being returned,
                // so a repeated take for that request returns null.
                callbacksByCall.remove(entry.key)

                val callback = entry.value as? T
                if (callback != null) {
                    return callback
                } else {
                    throw IllegalStateException(entry.value.javaClass.simpleName + " found.")
                }
            }
        }
        return null
    }
}
