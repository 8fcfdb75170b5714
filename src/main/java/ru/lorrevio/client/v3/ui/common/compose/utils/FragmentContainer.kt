/*
 * Hosts a Fragment inside a composable. An AndroidView creates a FragmentContainerView whose id is
 * the composite key hash. A DisposableEffect then reuses the fragment already in that container,
 * or instantiates, initializes and adds a new one. On disposal the fragment's instance state is
 * written into FragmentState before the fragment is removed, so a later instance can start from it
 * through setInitialSavedState. rememberFragmentState keeps that state across saved instance
 * state.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun <T : Fragment> AndroidFragment(
    clazz: Class<T>,
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager? = null,
    state: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    tag: String = ""
) {
    // The key hash serves as both the container view id and the default fragment tag when tag is
    // empty.
    val containerId = currentCompositeKeyHash
    val localView = LocalView.current
    val fm = remember(localView) { fragmentManager ?: FragmentManager.findFragmentManager(localView) }
    val context = LocalContext.current
    val fragmentContainerViewFactory = remember { FragmentContainerViewFactory(containerId) }

    AndroidView(factory = fragmentContainerViewFactory, modifier = modifier)
    // The effect restarts, removing and re-adding the fragment, whenever the manager, factory,
    // class or state object changes.
    DisposableEffect(fm, fragmentContainerViewFactory, clazz, state) {
        // Set while the add transaction was committed after the state was saved and the fragment has not started yet
        var pendingExecution = false
        // A fragment the manager already placed in this container is reused rather than
        // duplicated.
        val fragment = fm.findFragmentById(fragmentContainerViewFactory.requireContainer().id)
            ?: fm.fragmentFactory.instantiate(context.classLoader, clazz.name).apply {
                setInitialSavedState(state.state.value)
                this.arguments = arguments
                fm.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                        fragmentContainerViewFactory.requireContainer(), this,
                        tag.ifEmpty { containerId.toString() })
                    .also {
                        // commit() throws once state is saved, so the commit allows state loss and
                        // pendingExecution stays true until the fragment reaches onStart.
                        if (fm.isStateSaved) {
                            pendingExecution = true
                            lifecycle.addObserver(object : DefaultLifecycleObserver {
                                override fun onStart(owner: LifecycleOwner) {
                                    pendingExecution = false
                                    lifecycle.removeObserver(this)
                                }
                            })
                            it.commitAllowingStateLoss()
                        } else {
                            it.commit()
                        }
                    }
            }
        // Tells the manager that the container view now exists, so fragments targeting its id can
        // be attached to it.
        fm.onContainerAvailable(fragmentContainerViewFactory.requireContainer())
        object : DisposableEffectResult {
            override fun dispose() {
                // The state is captured before removal, so the next composition can restore it.
                state.state.value = fm.saveFragmentInstanceState(fragment)
                // If state is saved and the fragment already started, no branch runs and the
                // manager keeps the fragment.
                if (pendingExecution) {
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                } else if (!fm.isStateSaved) {
                    fm.beginTransaction().remove(fragment).commitNow()
                }
            }
        }
    }
}

/**
 * The Saver stores only the inner MutableState, and restore wraps it in a new FragmentState.
 */
private fun fragmentStateSaver(): Saver<FragmentState, *> =
    Saver(save = { it.state }, restore = { FragmentState(it) })

@Composable
fun rememberFragmentState(): FragmentState =
    rememberSaveable(saver = fragmentStateSaver()) { FragmentState() }
