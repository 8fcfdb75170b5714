/*
 * Closed set of placements for a route: push, new root, clear back to a named entry, or overlay
 * under a name.
 */
package ru.lorrevio.client.v3.ui.navigation.route

sealed class NavigationType {

    object Default : NavigationType()

    object RootScreen : NavigationType()

    class ClearTop(val backStackName: String) : NavigationType()

    class TransparentDialog(val backStackName: String, val forceShowAsDialog: Boolean = false) : NavigationType()
}
