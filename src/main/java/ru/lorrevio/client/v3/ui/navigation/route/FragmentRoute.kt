/*
 * Describes a screen as a fragment factory plus its arguments and navigation type; buildFragment
 * joins the two before a router shows it.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment

abstract class FragmentRoute {

    abstract val arguments: Bundle?

    open val navigationType: NavigationType = NavigationType.Default

    abstract fun createFragment(): Fragment

    fun buildFragment(): Fragment {
        return createFragment().apply {
            // Overwrites any arguments createFragment already set, even with null.
            arguments = this@FragmentRoute.arguments
        }
    }

    companion object {

        /**
         * A new factory is made on every read.
         */
        val NavigationUri.route: FragmentIntentRoute
            get() = FragmentRouteFactory().createRoute(this)

        fun defaultRoute(): BottomMenuFragment.Route {
            return BottomMenuFragment.Route.forEncounters()
        }
    }
}
