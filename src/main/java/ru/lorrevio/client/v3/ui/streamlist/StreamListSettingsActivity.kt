/*
 * Hosts the stream list settings screen in a single fragment container and fixes it to portrait on
 * non-tablet devices. The nested launcher supplies the activity class and the intent flags that
 * navigation uses to start it.
 */
package ru.lorrevio.client.v3.ui.streamlist

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator

class StreamListSettingsActivity : MvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only tablets may rotate this screen
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_fragment_container)
        // Puts StreamListSettingsFragment in the container as the main fragment. The variant
        // picker is later added on top of it, in this same container.
        FragmentNavigator(supportFragmentManager, getContainerId()).addMainFragment(
            "StreamListSettingsFragment",
            newInstance = StreamListSettingsFragment.Companion::newInstance,
        )
    }

    class ActivityLauncher : ActivityScreen() {
        override fun getActivityClass(): Class<StreamListSettingsActivity> {
            return StreamListSettingsActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            // With CLEAR_TOP, an existing instance of this activity in the task is brought forward
            // and the activities above it are cleared, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
