/*
 * Turns the view's lifecycle events into matched attach and detach calls. onLifecycle receives
 * every event: create, start or resume calls onAttach only when not attached, and stop or destroy
 * calls onDetach only when attached. The attached and firstAttach flags are shared by these paths,
 * so isViewAttached, isFirstAttach and isFirstCreation report their state. onLifecycle runs only
 * once the presenter has been added as an observer of a lifecycle, which nothing here does.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * Deprecated
 */
@Deprecated("")
abstract class BaseLifecyclePresenter<out T : IMvpLifecycleView> (view: T) :
    BasePresenter<T>(view),
    ILifecyclePresenter {

    /**
     * Guards callAttach and callDetach, so repeated events of the same kind are ignored.
     */
    private var attached: Boolean = false
    /**
     * Never set back to true, so it only marks the first attach.
     */
    private var firstAttach = true

    val lifecycle: LifecycleOwner
        get() = view.lifecycleOwner2
    val stateRegistryOwner: SavedStateRegistryOwner
        get() = view.savedStateRegistryOwner
    val isFirstAttach: Boolean
        get() = firstAttach

    /**
     * True from attach until the next detach.
     */
    fun isViewAttached(): Boolean = attached

    /**
     * The view as the start point of the screens this presenter opens.
     */
    fun getScreen(): NavigationStartPoint = view

    /**
     * With ON_CREATE, ON_START and ON_RESUME in turn, only ON_CREATE calls onAttach. firstAttach
     * is cleared after onAttach returns, so onAttach still sees isFirstAttach as true on that
     * first call.
     */
    private fun callAttach() {
        if(!attached) {
            onAttach()
            firstAttach = false
            attached = true
        }
    }

    /**
     * ON_STOP detaches, and a following ON_DESTROY does nothing. A later ON_START attaches again
     * with isFirstAttach false.
     */
    private fun callDetach() {
        if(attached) {
            onDetach()
            attached = false
        }
    }

    /**
     * Tied to the view's lifecycle owner, so LiveData delivers only while that owner is at least
     * started and removes the observer on destroy.
     */
    fun<T : Any> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(lifecycle, Observer {
           observer.invoke(it)
        })
    }

    /**
     * True until the first attach has run, so a view created again over this presenter is not
     * taken for the first creation.
     */
    fun isFirstCreation(): Boolean = firstAttach

    open fun onAttach() {

    }

    open fun onDetach() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycle(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        LogHelper.logLifecycle(this::class.java.simpleName, event.toString())
        // ON_PAUSE falls to else, so the presenter stays attached while paused.
        when(event) {
            Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_CREATE -> callAttach()
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY ->
                callDetach()
            else -> {
                // nothing
            }
        }
    }
}
