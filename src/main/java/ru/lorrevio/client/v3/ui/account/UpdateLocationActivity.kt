/*
 * Hosts UpdateLocationFragment in a fragment container. onCreate locks non-tablet devices to
 * portrait, sets the container layout, calls initViews and then adds the fragment through
 * FragmentNavigator. UpdateLocationIntent builds the navigation screen that opens this activity.
 */
package ru.lorrevio.client.v3.ui.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.mamba.lite.R

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.String
import ru.lorrevio.client.navigation.FragmentNavigator

class UpdateLocationActivity : MvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (MambaApplication.isTablet().not()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_fragment_container)
        initViews()

        // setContentView must run first so the container exists for the fragment transaction.
        FragmentNavigator(supportFragmentManager, getContainerId())
                .apply {
                    addMainFragment(UpdateLocationFragment.TAG, getFragmentContainerId()) { UpdateLocationFragment.newInstance() }
                }
    }

    fun bindViewModels() {
    }

    fun subscribeToEvents() {
    }

    companion object

    // Intent extra holding the location
    object LocationStore {
        /**
         * Reads and writes the location as a string extra on any Intent through the IntentExtra
         * delegate.
         */
        var Intent.location: String? by IntentExtra.String()
    }

    class UpdateLocationIntent(val clearTop: Boolean = true) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = UpdateLocationActivity::class.java

        /**
         * With the default clearTop = true, FLAG_ACTIVITY_CLEAR_TOP closes activities above an
         * existing instance of this activity in the task.
         */
        override fun populateIntent(intent: Intent) {
            if(clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
