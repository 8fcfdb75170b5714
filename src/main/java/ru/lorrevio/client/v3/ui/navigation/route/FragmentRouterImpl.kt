/*
 * Carries out routes on one activity's fragment manager, choosing per navigation type between
 * replacing the root, pushing, clearing to a named entry, showing a dialog or starting a new
 * activity. The initRoot flag decides whether an empty container first gets the default route as
 * root or lets the incoming route become the root itself. Back methods pop by tag and finish the
 * activity when the pop reports false.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ru.lorrevio.client.navigation.HostFragmentManager
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment

class FragmentRouterImpl(
        private val activity: AppCompatActivity,
        private val hostFragmentManager: HostFragmentManager,
        private val initRoot: Boolean,
) : FragmentRouter {

    override fun navigateTo(route: FragmentRoute) {
        logTrace(this, "navigateTo ${route::class.java.name}")
        when (val navigationType = route.navigationType) {
            NavigationType.RootScreen -> {
                // When the route is not a FragmentIntentRoute or initRoot is set, the stack is
                // cleared and the root swapped in place; otherwise the route starts as a new
                // activity, and the cast throws if the activity does not implement
                // NavigationStartPoint.
                if (initRoot || route !is FragmentIntentRoute) {
                    hostFragmentManager.clearBackStack()
                    hostFragmentManager.replaceRoot(route.buildFragment())
                } else {
                    (activity as NavigationStartPoint).gotoActivity(route.createIntent(activity))
                }
            }
            is NavigationType.ClearTop -> {
                // The pop result is only logged; the route is shown whether or not the named entry
                // existed.
                logTrace(
                        this,
                        "go back to before result = ${hostFragmentManager.popBackStackInclusive(navigationType.backStackName)}"
                )
                initRootFragment()
                // With initRoot, initRootFragment has already filled an empty container, so the
                // else branch runs; without it, an empty container takes the route as its root.
                if (hostFragmentManager.isContainerEmpty() && !initRoot) {
                    hostFragmentManager.replaceRoot(route.buildFragment())
                } else {
                    hostFragmentManager.replaceFragment(navigationType.backStackName, route.buildFragment())
                }
            }
            NavigationType.Default -> {
                initRootFragment()
                if (hostFragmentManager.isContainerEmpty() && !initRoot) {
                    hostFragmentManager.replaceRoot(route.buildFragment())
                } else {
                    hostFragmentManager.navigateTo(route.buildFragment())
                }
            }
            is NavigationType.TransparentDialog -> {
                initRootFragment()
                val fragment = route.buildFragment()
                // Plain DialogFragments always show as dialogs; an MvpFragment that is also a
                // dialog does so only when forceShowAsDialog is set, otherwise it is added like a
                // screen.
                if (fragment is DialogFragment &&
                        (navigationType.forceShowAsDialog || fragment !is MvpFragment)) {
                    hostFragmentManager.showDialog(navigationType.backStackName, fragment)
                } else if (hostFragmentManager.isContainerEmpty() && !initRoot) {
                    hostFragmentManager.replaceRoot(route.buildFragment())
                } else {
                    hostFragmentManager.addFragment(navigationType.backStackName, route.buildFragment())
                }
            }
        }
    }

    override fun goBack() {
        // While state is saved nothing happens, not even finish; otherwise the activity finishes
        // only when the manager's goBack returns false.
        if (!hostFragmentManager.isStateSaved() && !hostFragmentManager.goBack()) {
            activity.finish()
        }
    }

    override fun goBackTo(fragmentTag: String): Boolean {
        logTrace(this, "goBackTo fragmentTag = $fragmentTag")
        return hostFragmentManager.popBackStackTo(fragmentTag)
    }

    override fun goBackToBefore(fragmentTag: String) {
        logTrace(this, "goBackToBefore fragmentTag = $fragmentTag")
        if (!hostFragmentManager.popBackStackInclusive(fragmentTag)) {
            activity.finish()
        }
    }

    override fun backToOrExit(fragmentTag: String) {
        if (!goBackTo(fragmentTag)) {
            backOrExit()
        }
    }

    override fun popAndNavigateTo(fragmentTag: String, route: FragmentRoute) {
        hostFragmentManager.popBackStackInclusive(fragmentTag)
        navigateTo(route)
    }

    /**
     * With initRoot the activity stays open and its back stack is cleared instead.
     */
    private fun backOrExit() {
        if (!initRoot) {
            activity.finish()
        } else {
            hostFragmentManager.clearBackStack()
        }
    }

    private fun initRootFragment() {
        if (hostFragmentManager.isContainerEmpty() && initRoot) {
            logTrace(this, "init root fragment")
            hostFragmentManager.replaceRoot(FragmentRoute.defaultRoute().buildFragment())
            // Runs the root transaction at once, before the caller's own transaction on the same
            // container.
            hostFragmentManager.executePendingTransactions()
        }
    }
}
