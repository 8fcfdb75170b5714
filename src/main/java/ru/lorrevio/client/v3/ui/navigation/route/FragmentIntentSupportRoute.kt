/*
 * Opens the route's uri through the support host activity instead, without the flag argument but
 * with the same screen level 1.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import android.content.Context
import android.content.Intent
import ru.lorrevio.client.navigation.withScreenLevel
import ru.lorrevio.client.v3.ui.navigation.SupportNavigationHostActivity

abstract class FragmentIntentSupportRoute : FragmentIntentRoute() {

    override fun createIntent(context: Context?): Intent {
        val intent = SupportNavigationHostActivity.Screen(uri).createIntent(context)!!
        intent.withScreenLevel(1)
        return intent
    }
}
