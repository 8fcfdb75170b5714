/*
 * Hosts the stream screen as a main fragment in android.R.id.content and stacks a viewers list, a
 * viewer profile or a viewer-info dialog above it through one FragmentNavigator. A back stack
 * listener uses stack depth to choose between the stream state (glyph painting on, transparent
 * status bar) and the overlay state (painting off, colored bar). StreamingIntent writes the launch
 * extras that onCreate reads back.
 */
package ru.lorrevio.client.v3.ui.streambroadcast

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.profile.ProfileFragment
import ru.lorrevio.client.v3.ui.stream.StreamViewerInfoFragment
import ru.lorrevio.client.v3.ui.stream.StreamViewersFragment
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.NavigationRequester
import unnamed.StatusBarStyleCallback
import unnamed.StatusBarUtils
import unnamed.StreamActivityCallback
import unnamed.ViewerNavigationCallback

class StreamingActivity : MvpActivity(), StreamActivityCallback, ViewerNavigationCallback, StatusBarStyleCallback, NavigationRequester {

    /**
     * Built on first use and shared by every navigation call, so all fragments go through the same
     * fragment manager and container.
     */
    private val fragmentNavigator: FragmentNavigator by lazy {
        FragmentNavigator(supportFragmentManager, getFragmentContainerId())
    }

    /**
     * onStart runs on every restart, and this flag keeps the listener registered only once per
     * activity instance.
     */
    private var backStackListenerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTransparentStatusBar(this)
        // On tablets the screen follows the orientation of the activity beneath it.
        if (MambaApplication.isTablet()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND

        // The access type arrives as an enum ordinal, so writer and reader depend on the same
        // constant order. A missing extra maps to ordinal 0, and an out-of-range ordinal throws.
        val accessType = StreamAccessType
            .values()[intent.getIntExtra(ACCESS_TYPE_KEY, 0)]
        // -1 stands for an absent viewer id.
        val viewerId = intent.getIntExtra(PROFILE_ID_KEY, -1)

        fragmentNavigator.addMainFragment(streamingFragmentTag, android.R.id.content) {
            StreamingFragment.newInstance(accessType, viewerId)
        }
    }

    override fun onStart() {
        super.onStart()
        if (backStackListenerAdded) return
        backStackListenerAdded = true
        supportFragmentManager.addOnBackStackChangedListener {
            // An empty back stack means only the stream fragment is showing.
            if (supportFragmentManager.backStackEntryCount == 0) {
                applyPlaybackState(true); StatusBarUtils.setTransparentStatusBar(this)
            } else {
                applyPlaybackState(false); applyStatusBarStyle()
            }
        }
    }

    private fun applyStatusBarStyle(): Boolean {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.universal_visitors_primary_dark_color))
        return StatusBarUtils.updateStatusBarIcons(this)
    }

    /**
     * Does nothing if no fragment with the stream tag exists or it is not a StreamingFragment.
     */
    private fun applyPlaybackState(isStart: Boolean) {
        (fragmentNavigator.findFragmentByTag(streamingFragmentTag) as? StreamingFragment)?.run {
            if (isStart) enableGlyphsPaint() else disableGlyphsPaint()
        }
    }

    /**
     * proceed runs only from leaveStream's completion, so without the stream fragment the callback
     * is never called.
     */
    override fun onNavigationNeeded(callback: NavigationRequester.Callback) {
        (fragmentNavigator.findFragmentByTag(streamingFragmentTag) as? StreamingFragment)?.leaveStream {
            callback.proceed()
        }
    }

    /**
     * The status bar is styled before the overlay is added because the overlay covers the
     * transparent-bar stream view.
     */
    override fun openViewers(streamId: Int, shareUrl: String?) {
        applyStatusBarStyle()
        fragmentNavigator.addNewFragment(viewersFragmentTag, android.R.id.content) {
            StreamViewersFragment.newInstance(streamId, shareUrl)
        }
    }

    override fun openViewerProfile(profileId: Int) {
        applyStatusBarStyle()
        fragmentNavigator.addNewFragment(ProfileFragment.getTagName(), android.R.id.content) {
            ProfileFragment.newInstance(profileId, null, null, true, PlaceCode.STREAM);
        }
    }

    override fun showViewerInfo(comment: IStreamUserComment?, complaints: IStreamComplaints?, streamId: Long) {
        // With a null comment no dialog is shown.
        comment ?: return
        fragmentNavigator.showDialog(viewerInfoFragmentTag) {
            StreamViewerInfoFragment.newInstance(comment, complaints, streamId, true)
        }
    }

    override fun popFragment(tag: String) {
        fragmentNavigator.removeFragment(tag)
    }

    /**
     * super is not called, so back presses never finish the activity directly and are always
     * handed to the stream fragment's leave flow.
     */
    override fun onBackPressed() {
        (fragmentNavigator.findFragmentByTag(streamingFragmentTag) as? StreamingFragment)?.leaveStream()
    }

    companion object {
        /**
         * The extra keys are private to this companion and shared by StreamingIntent and onCreate.
         */
        private val ACCESS_TYPE_KEY = "321fffweff___fwe2f"
        private val PROFILE_ID_KEY = "fuh4btibbnm_fj29ifjf_fwefw"

        private val streamingFragmentTag = "FRAGMENT_TAG_StreamingFragment"
        private val viewerInfoFragmentTag = "FRAGMENT_TAG_StreamViewerInfoFragment"
        private val viewersFragmentTag = "FRAGMENT_TAG_StreamViewersFragment"
    }

    /**
     * Carries the access type and viewer id that onCreate reads back.
     */
    class StreamingIntent(private val accessType: StreamAccessType, private val privateViewerId: Int) : ActivityScreen() {
        override fun getActivityClass(): Class<StreamingActivity> = StreamingActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(intent) {
                // Storing the ordinal pairs with the values() lookup in onCreate.
                putExtra(ACCESS_TYPE_KEY, accessType.ordinal)
                putExtra(PROFILE_ID_KEY, privateViewerId)
            }
        }
    }
}
