/*
 * Gives a fragment route a navigation uri so it can also be opened as an intent to the host
 * activity.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import android.content.Context
import android.content.Intent
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.withScreenLevel
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity

abstract class FragmentIntentRoute : FragmentRoute() {

    abstract val uri: NavigationUri

    /**
     * Builds the host screen intent with flag value 1 and marks it with screen level 1; the !!
     * throws if no intent comes back.
     */
    open fun createIntent(context: Context?): Intent {
        val intent = NavigationHostActivity.Screen(uri).createIntentWithFlags(context, 1)!!
        intent.withScreenLevel(1)
        return intent
    }
}
