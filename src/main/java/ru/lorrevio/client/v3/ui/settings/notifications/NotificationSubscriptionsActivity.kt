/*
 * Hosts the notification subscriptions fragment in a layout with a toolbar and a frame, and keeps
 * the screen in portrait on phones. Both the back press and the toolbar's navigation button go
 * through onBackPressed, which sets RESULT_OK only when the view model reports changes and then
 * finishes.
 */
package ru.lorrevio.client.v3.ui.settings.notifications

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import unnamed.BaseActivityClassProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.SubscriptionsViewModel

class NotificationSubscriptionsActivity : MvpActivity() {

    /**
     * Created on first access, which happens in onBackPressed.
     */
    private val viewModel: SubscriptionsViewModel by lazy {
        createViewModel(SubscriptionsViewModel::class.java)
    }

    override fun initToolbar() {
        super.initToolbar()

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Finishes directly without calling super, so no fragment back stack is popped; with no
     * changes the result stays at the Activity default, RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            setResult(Activity.RESULT_OK)
        }

        finish()
    }

    // ============================================================
    // Lifecycle
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {

        // The orientation is requested before super.onCreate and before the layout is set.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_toolbar_and_frame)
        initToolbar()

        // The fragment goes into the container given by getFragmentContainerId under the HACK tag,
        // and the lambda creates it.
        val fragmentNavigator = FragmentNavigator(supportFragmentManager, getFragmentContainerId())
        fragmentNavigator.addNewFragment(HACK) {
            NotificationSubscriptionsFragment.createFragment()
        }
    }

    // ============================================================
    // Companion
    // ============================================================

    companion object {

        private const val HACK = "fw34gg35gf3f43"
    }

    // ============================================================
    // ActivityClassProvider
    // ============================================================

    class ActivityClassProvider : BaseActivityClassProvider() {
        override val activityClass: Class<NotificationSubscriptionsActivity>
            get() = NotificationSubscriptionsActivity::class.java
    }
}
