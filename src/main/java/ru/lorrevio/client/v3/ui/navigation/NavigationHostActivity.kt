/*
 * A host activity that uses the base defaults, with a Screen that opens it with the navigation URI
 * as intent data. The Screen also sets CLEAR_TOP and SINGLE_TOP, so an instance already in the
 * task gets the intent through onNewIntent.
 */
package ru.lorrevio.client.v3.ui.navigation

import android.app.Activity
import android.content.Intent
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.navigation.ActivityScreen

class NavigationHostActivity : BaseNavigationHostActivity() {

    class Screen(val navigationUri: NavigationUri) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> = NavigationHostActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.data = this.navigationUri.toUri()
        }

    }
}
