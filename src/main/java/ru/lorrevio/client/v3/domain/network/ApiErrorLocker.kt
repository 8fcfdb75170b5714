package ru.lorrevio.client.v3.domain.network

import java.util.Observable
import java.util.Observer

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * Tracks which error types are currently being resolved and broadcasts resolution outcomes to
 * registered observers. Callers check isLocked, lock a type while resolving it and unlock it
 * afterwards. notifyResolve sends observers an ErrorResolveInfo. reset drops both the observers
 * and the locks.
 */
object ApiErrorLocker {

    private val tag: String = javaClass.simpleName
    private val resolveObservable = ErrorResolveObservable()
    /**
     * This is a list, not a set, so locking the same type twice needs two unlocks, since each
     * unlock removes one occurrence. For example, lock(5), lock(5), unlock(5) leaves 5 locked.
     */
    private val lockedErrorTypes: MutableList<Int> = mutableListOf()

    fun reset() {
        resolveObservable.deleteObservers()
        lockedErrorTypes.clear()
    }

    fun isLocked(errorType: Int): Boolean {
        val isLocked = lockedErrorTypes.contains(errorType)
        logTraceGroup("ERROR_RESOLVING", "Check lock for errorType=$errorType, Locked: $isLocked")
        return isLocked
    }

    fun lock(errorType: Int) {
        logTraceGroup("ERROR_RESOLVING", "Lock request for errorType=$errorType")
        lockedErrorTypes.add(errorType)
    }

    @JvmOverloads
    fun notifyResolve(errorType: Int, isResolved: Boolean = true) {
        // -1 stands for the NONE error type
        if (errorType != -1) {
            resolveObservable.publish(ErrorResolveInfo(errorType, isResolved))
        } else {
            LogHelper.logVerbose(tag, "There is no need to solve NONE error")
        }
    }

    fun addObserver(observer: Observer) {
        resolveObservable.addObserver(observer)
    }

    fun removeObserver(observer: Observer) {
        resolveObservable.deleteObserver(observer)
    }

    fun unlock(errorType: Int) {
        logTraceGroup("ERROR_RESOLVING", "Unlock request for errorType=$errorType")
        lockedErrorTypes.remove(errorType)
    }

    class ErrorResolveObservable : Observable() {
        var lastInfo: ErrorResolveInfo = ErrorResolveInfo(-1, false)

        fun publish(newInfo: ErrorResolveInfo) {
            lastInfo = newInfo
            // Observable delivers notifications only after setChanged, so without this call no
            // observer would be notified.
            setChanged()
            notifyObservers(lastInfo)
        }
    }
}
