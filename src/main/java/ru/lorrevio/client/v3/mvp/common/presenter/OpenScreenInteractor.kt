/*
 * Contract for opening a screen from a start point tied to a lifecycle, reporting success or an
 * integer error code to an optional listener.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.navigation.NavigationStartPoint

interface OpenScreenInteractor: LifecycleObserver {

    fun isOpening(): Boolean
    fun open(
        lifecycleOwner: LifecycleOwner,
        startPoint: NavigationStartPoint,
        parameters: OpenScreenParameters,
        listener: Listener? = null
    )

    interface Listener {

        fun onSuccess()
        fun onError(code: Int)
    }
}
