package ru.lorrevio.client.v3.ui.common.proxy

import android.os.Bundle

/**
 * Proxy for restoring/saving some user data
 */
interface RestoreStateProxy {

    /**
     * Every live receiver writes into the same outState bundle, so their keys must not collide.
     */
    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedState: Bundle)

}
