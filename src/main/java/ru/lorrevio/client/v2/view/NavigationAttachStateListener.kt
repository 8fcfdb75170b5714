/*
 * Wires a NavigationClickListener built from the block as the view's click listener and as an
 * observer of its view tree lifecycle while the view is attached to a window. On detach it
 * unregisters that observer and drops both references.
 */
package ru.lorrevio.client.v2.view

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

import ru.lorrevio.client.navigation.NavigationClickListener

class NavigationAttachStateListener(
    private val view: View,
    private val block: (View?) -> Unit
) : View.OnAttachStateChangeListener {

    private var observedLifecycle: Lifecycle? = null
    private var observer: NavigationClickListener? = null

    override fun onViewAttachedToWindow(v: View) {
        // With no lifecycle owner in the view tree, nothing is wired and no click listener is set
        // from here.
        view.findViewTreeLifecycleOwner()?.let {
            val listener = NavigationClickListener(block)
            it.lifecycle.addObserver(listener)
            observedLifecycle = it.lifecycle
            observer = listener
            view.setOnClickListener(listener)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        observer?.let { observedLifecycle?.removeObserver(it) }
        observedLifecycle = null
        observer = null
    }
}
