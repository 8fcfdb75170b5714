/*
 * Hosts the gifts screen: the activity inflates a fragment container, sets up the toolbar and adds
 * MyGiftsFragment under its TAG. MyGiftsLauncher names this activity as its target and optionally
 * adds FLAG_ACTIVITY_CLEAR_TOP to the launch intent.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator

class MyGiftsActivity : MvpActivity() {

    companion object {
        val TAG = MyGiftsActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets keep whatever orientation the system
        // chooses.
        if (!MambaApplication.isTablet()) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_fragment_container)
        initToolbar()
        // The layout has to be set first, because the navigator places fragments into the
        // container identified by getFragmentContainerId.
        val navigator = FragmentNavigator(supportFragmentManager, getFragmentContainerId())
        navigator.addNewFragment(
            MyGiftsFragment.TAG,
            newInstance = { MyGiftsFragment.newInstance() })
    }

    class MyGiftsLauncher(
        private val clearTop: Boolean = true
    ) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = MyGiftsActivity::class.java

        /**
         * With the default clearTop = true, launching while an instance already exists in the task
         * closes the activities above that instance.
         */
        override fun populateIntent(intent: Intent) {
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    fun initDependencies() {

    }

    fun bindViews() {
    }

}
