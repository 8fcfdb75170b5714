/*
 * Holds the view and writes verbose log lines tagged with the concrete class's simple name.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v3.mvp.common.view.IMvpView

/**
 * Deprecated.
 */
@Deprecated("")
abstract class BasePresenter<out T : IMvpView>(val view: T) :
    IPresenter {

    /**
     * Read from the runtime class, so each subclass gets its own tag.
     */
    val TAG: String = this::class.java.simpleName

    fun log(message: String) {
        LogHelper.logVerbose(TAG, message)
    }
}
