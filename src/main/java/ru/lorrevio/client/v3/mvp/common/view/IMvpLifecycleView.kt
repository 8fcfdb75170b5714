package ru.lorrevio.client.v3.mvp.common.view

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.navigation.NavigationStartPoint

/**
 * Эта точка навигации имеет lifecycle, который можно использовать
 */
@Deprecated("use AppCompatActivity")
interface IMvpLifecycleView : IMvpView, NavigationStartPoint {

    val lifecycleOwner2: LifecycleOwner

    /**
     * The name screens and presenters use for lifecycleOwner2.
     */
    fun asLifecycle(): LifecycleOwner = lifecycleOwner2

    val savedStateRegistryOwner: SavedStateRegistryOwner

}
