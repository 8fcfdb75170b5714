/*
 * Creates a FragmentNavigator for a navigation start point, picking the fragment manager by the
 * start point's kind. It returns null when there is no activity, and it passes getContainerId() as
 * screenLevel.
 */
package ru.lorrevio.client.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun NavigationStartPoint.createFragmentNavigator(): FragmentNavigator? {

    val activity = getActivity()
    return if (activity == null) {
        null

    } else if (this is Fragment) {
        FragmentNavigator(
            fragmentManager = parentFragmentManager,
            screenLevel = getContainerId()
        )

    } else if (this is FragmentActivity) {
        FragmentNavigator(
            fragmentManager = supportFragmentManager,
            screenLevel = getContainerId()
        )

    } else {
        // Other start points fall back to the activity's own support fragment manager.
        FragmentNavigator(
            fragmentManager = activity.supportFragmentManager,
            screenLevel = getContainerId()
        )
    }
}
