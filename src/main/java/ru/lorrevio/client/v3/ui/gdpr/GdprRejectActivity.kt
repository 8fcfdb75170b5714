/*
 * Shows GdprRejectFragment inside a plain fragment container. onCreate asks FragmentNavigator to
 * add it as the main fragment under its class name, and the factory lambda, which builds the
 * not-yet-agreed variant, is used only when no such fragment exists yet.
 */
package ru.lorrevio.client.v3.ui.gdpr

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.mamba.lite.R

import ru.lorrevio.client.v3.ui.common.MvpActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator

class GdprRejectActivity : MvpActivity() {

    fun attachPresenter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // The lambda builds a default GdprRejectFragment (not yet agreed), only when none is
        // in the fragment manager yet.
        FragmentNavigator(supportFragmentManager, getContainerId()).addMainFragment(
            GdprRejectFragment::class.java.simpleName, getFragmentContainerId()
        ) {
            GdprRejectFragment.Route(false).buildFragment()
        }
    }

    fun detachPresenter() {}

    class GdprRejectLauncher : ActivityScreen() {
        /**
         * Started with FLAG_ACTIVITY_NO_ANIMATION, so it opens without a transition.
         */
        override fun getActivityClass(): Class<out Activity> = GdprRejectActivity::class.java
        override fun populateIntent(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

}
