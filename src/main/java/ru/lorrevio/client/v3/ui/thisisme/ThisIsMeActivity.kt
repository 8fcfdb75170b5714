/*
 * Activity that hosts ThisIsMeFragment as its main fragment in the shared fragment-container
 * layout. On tablets it gives the container a large-dialog minimum size. Screen builds the launch
 * intent for it.
 */
package ru.lorrevio.client.v3.ui.thisisme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.ui.common.MvpActivity

class ThisIsMeActivity : MvpActivity() {

    lateinit var fragmentNavigator: FragmentNavigator

    private fun createThisIsMeFragment(): Fragment = ThisIsMeFragment.newInstance()

    /**
     * clearTop defaults to true. An existing ThisIsMeActivity in the task is then brought forward
     * and the activities above it are finished, instead of a second copy being stacked.
     */
    class Screen(val clearTop: Boolean = true) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = ThisIsMeActivity::class.java
        override fun populateIntent(intent: Intent) {
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val fragmentContainerView: FragmentContainerView = findViewById(R.id.fragment_container)
        // Only tablets get these minimum sizes from the large-dialog dimensions. Phones keep the
        // container's layout size.
        if (MambaApplication.isTablet()) {
            fragmentContainerView.minimumWidth = resources.getDimensionPixelSize(R.dimen.dialog_large_width)
            fragmentContainerView.minimumHeight = resources.getDimensionPixelSize(R.dimen.dialog_large_height)
        }

        // Created after setContentView so that the fragment_container view already exists when the
        // main fragment is added under its tag.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        fragmentNavigator.addMainFragment(
            ThisIsMeFragment.getTag(),
            R.id.fragment_container,
            ::createThisIsMeFragment
        )
    }
}
