/*
 * Contract for moving between fragment screens: navigating to a route and popping back by fragment
 * tag, optionally exiting.
 */
package ru.lorrevio.client.v3.ui.navigation.route

interface FragmentRouter {

    fun navigateTo(route: FragmentRoute)

    fun goBack()

    fun goBackTo(fragmentTag: String): Boolean

    fun goBackToBefore(fragmentTag: String)

    fun backToOrExit(fragmentTag: String)

    fun popAndNavigateTo(fragmentTag: String, route: FragmentRoute)
}
