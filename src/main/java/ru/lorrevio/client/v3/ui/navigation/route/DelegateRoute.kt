/*
 * Wraps another route, passing its arguments, navigation type and fragment through while leaving
 * the uri to subclasses.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * [FragmentRoute] объект, который отбрулировует на свой [FragmentRoute]
 */
abstract class DelegateRoute(
        protected val actualRoute: FragmentRoute
) : FragmentIntentRoute() {

    override val arguments: Bundle?
        get() = actualRoute.arguments

    /**
     * Read once at construction, unlike arguments, which is read from the wrapped route on every
     * access.
     */
    override val navigationType: NavigationType = actualRoute.navigationType

    override fun createFragment(): Fragment {
        return actualRoute.createFragment()
    }
}
