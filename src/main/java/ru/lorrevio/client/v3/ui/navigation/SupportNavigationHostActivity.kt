/*
 * A host activity in single-fragment mode, so its router starts without a root fragment. Its
 * Screen opens it with the navigation URI as intent data and no extra launch flags.
 */
package ru.lorrevio.client.v3.ui.navigation

import android.app.Activity
import android.content.Intent
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.navigation.ActivityScreen

class SupportNavigationHostActivity : BaseNavigationHostActivity() {

    override val isSingleFragmentMode: Boolean
        get() = true

    class Screen(val navigationUri: NavigationUri) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> = SupportNavigationHostActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.data = this.navigationUri.toUri()
        }

    }
}
