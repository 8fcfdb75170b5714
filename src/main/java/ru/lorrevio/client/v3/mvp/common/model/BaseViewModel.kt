/*
 * Gives view models logging through LogHelper, tagged with the concrete subclass's simple name,
 * since javaClass resolves at runtime.
 */
package ru.lorrevio.client.v3.mvp.common.model

import androidx.lifecycle.ViewModel
import ru.lorrevio.client.util.LogHelper

abstract class BaseViewModel : ViewModel() {

    private val TAG = this.javaClass.simpleName

    fun logMessage(message: String) {
        LogHelper.logVerbose(TAG, message)
    }

    fun logException(ex: Exception) {
        LogHelper.logThrowable(TAG, ex)
    }
}
