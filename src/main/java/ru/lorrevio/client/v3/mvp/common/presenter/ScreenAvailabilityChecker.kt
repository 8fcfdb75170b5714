/*
 * Checks whether a screen can open and answers its listener with success or an integer reason.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

interface ScreenAvailabilityChecker {

    interface Listener {
        fun onSuccess()
        fun onError(reason: Int)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ErrorType {

    }

    fun checkAvailability(listener: Listener)

    companion object {

    }
}
