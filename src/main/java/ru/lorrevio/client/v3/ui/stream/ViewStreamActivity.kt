/*
 * Shows one or more live streams: the launch intent's access type and stream id go to the view
 * model, and the activity observes the view model's LiveData. Those observers show or hide a
 * progress indicator, fill or update a ViewPager2 of streams, switch between pager and
 * single-fragment display, and close the screen on demand. Dialogs and overlay fragments such as
 * profiles, viewers and the diamonds popup all go through one FragmentNavigator. When the user
 * leaves, dialogs are cleared and picture-in-picture is attempted. A stop while in
 * picture-in-picture ends the task.
 */
package ru.lorrevio.client.v3.ui.stream

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Rational
import android.view.WindowManager

import androidx.viewpager2.widget.ViewPager2

import com.mamba.lite.R

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.IStreamInfo
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.isDeviceSupportPip
import ru.lorrevio.client.v2.view.isInPipMode
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadAbTestInteractor
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.stream.model.IViewStreamsScreenViewModel
import ru.lorrevio.client.v3.mvp.stream.model.ViewStreamsScreenViewModel
import ru.lorrevio.client.v3.mvp.stream.model.ViewStreamsScreenViewModel.ViewStreamActivityState
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.v3.ui.profile.ProfileFragment
import ru.lorrevio.client.v3.ui.streamview.ViewStreamFragment

import ru.lorrevio.client.databinding.ActivityViewStreamBinding
import ru.lorrevio.client.v3.ui.popup.DiamondsPopupFragment
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsExchange
import unnamed.DiamondRates
import unnamed.DiamondsHandler
import unnamed.DismissCallback
import unnamed.FavouriteListener
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Int
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import unnamed.Logger
import unnamed.PipCallback
import unnamed.ProfileOpener
import unnamed.StatusBarUtils
import unnamed.StreamActivityCallback
import unnamed.StreamListener
import unnamed.StreamItem
import unnamed.StreamPagerAdapter
import unnamed.StreamPositionCallback
import unnamed.SuspiciousCallback
import unnamed.ViewStreamContract
import unnamed.ViewStreamView
import unnamed.FragmentHost

class ViewStreamActivity : MvpSimpleActivity<ViewStreamContract>(),
        ViewStreamView,
        StreamListener,
        FavouriteListener,
        StreamActivityCallback,
        StreamPositionCallback,
        FragmentHost,
        PipCallback,
        DiamondsHandler, SuspiciousCallback,
        ProfileOpener,
        DismissCallback {

    /**
     * Created on the first non-empty stream list and reused after that; while it is still null,
     * setupPager also knows the page-change callback has not been registered yet.
     */
    private var pagerAdapter: StreamPagerAdapter? = null

    /**
     * Assigned in onCreate before any observer is attached, so every later dialog or fragment call
     * can rely on it.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    @Inject
    lateinit var photoUploadInteractor: PhotoUploadAbTestInteractor

    /**
     * Lazy, so the view model is created on first use, which is bindWithViewModel inside onCreate.
     */
    private val viewModel: IViewStreamsScreenViewModel by lazy {
        createViewModel(ViewStreamsScreenViewModel::class.java)
    }

    private lateinit var binding: ActivityViewStreamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        // Phones are locked to portrait; tablets keep the orientation the system chooses.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        // The first handler restores the transparent status bar, the second applies the visitors'
        // colour through applyVisitorsStatusBar.
        fragmentNavigator.setStatusBarHandlers({ StatusBarUtils.setTransparentStatusBar(this) }, { applyVisitorsStatusBar() })
        // Keeps the display awake while this window is shown, so watching a stream is not cut by
        // the screen timeout.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        binding = ActivityViewStreamBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs after the binding is inflated, because the observers touch binding.pager and
        // binding.progressL; the intent is handled only after the observers are attached.
        bindWithViewModel()
        handleStreamIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the running activity receives a new intent, its stream replaces the current one in
        // the view model.
        handleStreamIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Asked again on every resume; the answer comes back through uploadScreen, observed in
        // bindWithViewModel.
        photoUploadInteractor.requestUploadDialog()
    }

    override fun onStop() {
        super.onStop()
        // A stop while in picture-in-picture closes the screen, and through the finish override
        // also removes its task.
        if (isInPipMode()) {
            finish()
        }
    }

    /**
     * While in picture-in-picture the screen counts as not in the foreground, even though it is
     * still visible.
     */
    override fun isInForeground() = super.isInForeground() && !isInPipMode()

    /**
     * Origin lifecycle metods
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Both info dialogs and all other dialogs are removed first, so they are not carried into
        // the small window.
        removeFragment("FRAGMENT_TAG_StreamViewerInfoFragment")
        removeFragment("StreamAuthorInfoFragment")
        fragmentNavigator.clearDialogs()
        // Checks the app-op here too, so that leaving the app never opens the picture-in-picture
        // settings screen that enterPipMode falls back to.
        if (isDeviceSupportPip() && isPictureInPictureAllowed) {
            enterPipMode()
        }
    }

    override fun onBackPressed() {

        // Back pops the fragment back stack first; with nothing on it, the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun finish() {
        // Every finish, whether from back, an empty list, a finished stream or a view-model
        // action, also removes the task.
        finishAndRemoveTask()
    }

    private fun applyVisitorsStatusBar(): Boolean {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.universal_visitors_primary_dark_color))
        // Its result is what the navigator's second status-bar handler receives.
        return StatusBarUtils.updateStatusBarIcons(this)
    }

    private fun bindWithViewModel() {
        with(viewModel) {
            // Only the loading, error and idle states change the progress indicator; other states
            // leave it as it is.
            activityState.observe(asLifecycle()) { applyViewState(it) }

            streams.observe(asLifecycle()) { handleStreamList(it) }
            displayType.observe(asLifecycle()) { type ->
                when (type) {
                    IViewStreamsScreenViewModel.DisplayType.PAGER -> showPagerMode()
                    IViewStreamsScreenViewModel.DisplayType.SINGLE -> showSingleFragment()
                    else -> {}
                }
            }
            // Any emitted action closes the screen; the value itself is ignored.
            actions.observe(asLifecycle()) {
                finish()
            }
        }

        // Each emission opens the upload screen with the popularity-only photo scenario.
        photoUploadInteractor.uploadScreen.observe(asLifecycle()) {
            navigator.openUploadContent(this, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
        }
    }

    private fun handleStreamIntent(it: Intent) {
        with(IntentExtras) {
            // The enum is rebuilt from the ordinal written by ViewStreamIntentBuilder; without the
            // extra, the default 0 selects the first StreamAccessType.
            val accessType = StreamAccessType.values()[it.accessType]
            // Reads -1 when the intent carries no stream id.
            val streamId = it.streamId
            // The intent carries no photo URL, so the third argument is null.
            viewModel.setCurrentStream(StreamItem(accessType, streamId, null))
        }
    }

    private fun applyViewState(state: ViewStreamActivityState) =
            when (state) {
                ViewStreamActivityState.STATE_LOADING -> binding.progressL.progressAnim.visible()

                ViewStreamActivityState.STATE_ERROR -> binding.progressL.progressAnim.gone()

                ViewStreamActivityState.STATE_IDLE -> binding.progressL.progressAnim.gone()
                else -> {}
            }

    private fun handleStreamList(streams: List<StreamItem>) {
        // An empty list closes the screen instead of showing an empty pager.
        if (streams.isNullOrEmpty()) {
            finish()
            return
        }
        with(viewModel) {
            // The pager opens on the view model's current stream id, which is null when no current
            // stream is set.
            setupPager(streams, currentStream?.streamId)
        }
    }

    private fun setupPager(streams: List<StreamItem>, streamId: Int?) {
        with(binding.pager) {
            // The onNewPageRequest handler is attached only when the adapter is first created; it
            // clears the selection through selectStream(null).
            val currentAdapter = pagerAdapter ?: StreamPagerAdapter(this@ViewStreamActivity).apply {
                onNewPageRequest = {
                    viewModel.selectStream(null)
                }
            }
            this.adapter = currentAdapter
            // Checked before pagerAdapter is assigned below, so the callback is registered once
            // per activity instance, on the first list.
            if (pagerAdapter == null) {
                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Each page change clears the stream info; fresh info arrives later
                        // through showStreamInfo.
                        viewModel.updateStreamInfo(null)
                    }
                })
            }
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
            pagerAdapter = currentAdapter
            currentAdapter.setStreams(streams)
            val position = currentAdapter.getStreamPosition(streamId)
            // Passing false jumps straight to the position, without a scroll animation.
            setCurrentItem(position, false)
        }
    }

    private fun showPagerMode() {
        with(binding.pager) {
            visible()
            (viewModel.currentStream ?: return).apply {
                viewModel.selectStream(streamId)
            }
        }
    }

    private fun showSingleFragment() {
        with(binding.pager) {
            // The pager is hidden, and the fragment goes into android.R.id.content over the whole
            // window, not into the pager.
            gone()
            (viewModel.currentStream ?: return).apply {
                fragmentNavigator.replaceFragment(ViewStreamFragment.create(accessType, streamId, photoUrl), "ViewStreamFragment", android.R.id.content)
            }
        }
    }

    /**
     * Public interface
     */
    override fun enterPipMode() {
        // Only an activity that is the root of its task tries picture-in-picture.
        if (isDeviceSupportPip() && isTaskRoot) {
            if (isPictureInPictureAllowed) {
                try {
                    val configuration = resources.configuration
                    var width = configuration.screenWidthDp
                    var height = configuration.screenHeightDp
                    // pip mode aspect ratio has limits on minimum and maximum values
                    val ratio: Double = Rational(width, height).toDouble()
                    // The aspect ratio passed to picture-in-picture must lie between about 2.39:1
                    // and 1:2.39; outside that range enterPictureInPictureMode throws
                    // IllegalStateException. Only height is adjusted, so a 1000x300 screen (ratio
                    // 3.33) becomes 1000x419.
                    if (ratio > 2.39) {
                        height = Math.ceil(width / 2.39).toInt()
                    } else if (ratio < 0.41841) {
                        // Truncation lowers the height, which keeps width/height at or above the
                        // lower bound: a 300x1000 screen (ratio 0.3) becomes 300x717.
                        height = (width / 0.41841).toInt()
                    }
                    val aspectRatio = Rational(width, height)
                    val builder = PictureInPictureParams.Builder()
                    builder.setAspectRatio(aspectRatio)
                    enterPictureInPictureMode(builder.build())
                } catch (e: IllegalStateException) {
                    // The failure is only logged, and the activity stays in its normal window.
                    Logger.error(this, "Error while trying to go into pip mode: $e")
                }
            } else {
                // When the app-op is not allowed, the system's picture-in-picture settings for
                // this package open instead.
                navigator.openPictureInPictureSettings(this, packageName)
            }
        }
    }

    override fun showStreamInfo(
            streamInfo: IStreamInfo?,
            complaints: IStreamComplaints?,
            isLive: Boolean,
            viewersCount: Int,
            diamondsBalance: Int,
            diamondCoinRate: Int,
            diamondCashRate: Int
    ) {
        streamInfo?.let {
            viewModel.updateStreamInfo(it)
            // The favourite flag is set from whether the view model holds any streams, after the
            // info has been stored.
            streamInfo.setIsInFavourite(viewModel.hasStreams())

        }
        // The dialog is shown even when streamInfo is null, in which case the fragment receives
        // null.
        fragmentNavigator.showDialog("StreamAuthorInfoFragment") {
            StreamAuthorInfoFragment.newInstance(streamInfo, complaints, isLive, viewersCount, diamondsBalance, diamondCoinRate, diamondCashRate)
        }
    }

    override fun showViewerInfo(
            comment: IStreamUserComment?,
            complaints: IStreamComplaints?,
            streamId: Long
    ) {
        // Without a comment there is nothing to show, so no dialog is opened.
        if (comment == null) {
            return
        }
        fragmentNavigator.showDialog("FRAGMENT_TAG_StreamViewerInfoFragment") {
            StreamViewerInfoFragment.newInstance(comment, complaints, streamId, false)
        }
    }

    override fun setFavourite(isFavourite: Boolean) {
        // The favourite flag is passed on as the view model's search mode.
        viewModel.setSearchMode(isFavourite)
    }

    override fun openProfile(profileId: Long) {
        // Narrows the id to Int; toInt keeps only the low 32 bits of larger values.
        openViewerProfile(profileId.toInt())
    }

    override fun dismissDialog(tag: String) {
        removeFragment(tag)
    }

    override fun removeFragment(tag: String) {
        fragmentNavigator.removeFragment(tag)
    }

    override fun openViewerProfile(profileId: Int) {
        fragmentNavigator.addNewFragment(ProfileFragment.FRAGMENT_TAG, android.R.id.content) {
            ProfileFragment.newInstance(profileId, null, null, true, PlaceCode.STREAM)
        }
    }

    override fun openViewers(streamId: Int, shareUrl: String?) {
        fragmentNavigator.addNewFragment("FRAGMENT_TAG_StreamViewersFragment", android.R.id.content) {
            StreamViewersFragment.newInstance(streamId, shareUrl)
        }
    }

    override fun onStreamFinished(streamId: Int) {
        // canLoadMore() is true only for a private stream, which is shown singly without the
        // pager, so the screen closes; otherwise the finished stream is removed from the pager,
        // and the screen closes once no stream is left in it.
        if (viewModel.canLoadMore()) {
            finish()
        } else {
            pagerAdapter?.removeStream(streamId)
            // itemCount is read after the removal; with no adapter the comparison is false, so the
            // screen stays open.
            if (pagerAdapter?.itemCount == 0) finish()
        }

    }

    override fun showDiamondsPayment(streamerId: Long, streamId: Int, exchangeRate: DiamondRates?) {
        // The popup is built only when the navigator calls the factory.
        fragmentNavigator.addNewFragment(DiamondsPopupFragment.TAG, android.R.id.content) { createDiamondsPopup(streamerId, streamId, exchangeRate) }
    }

    override fun closeSuspiciousBlock() {
        removeFragment(StreamSuspiciousFragment.FRAGMENT_TAG)
    }

    override fun openSuspiciousBlock() {
        fragmentNavigator.showDialog(StreamSuspiciousFragment.FRAGMENT_TAG) { StreamSuspiciousFragment.newInstance() }
    }

    /**
     * Null rates give a null exchange, and otherwise only the coin rate is passed; on confirm, the
     * presenter opens the stream view with the SHOWCASE_DIAMONDS caller and streamerId narrowed to
     * Int.
     */
    private fun createDiamondsPopup(streamerId: Long, streamId: Int, exchangeRate: DiamondRates?) = DiamondsPopupFragment.newInstance(PopupType.DIAMONDS_INFO, exchangeRate?.let { DiamondsExchange(it.coinRate) }).apply {
        setListener(object : DiamondsPopupFragment.Callback {
            override fun onCancel() {
                //no-op
            }

            override fun onConfirm() {
                this@ViewStreamActivity.presenter.openStreamView(streamerId.toInt(), streamId, SalesCaller.SHOWCASE_DIAMONDS)
            }
        })
    }

    /**
     * System compat
     */
    val isPictureInPictureAllowed: Boolean
        get() {
            val manager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Below Android O this check is skipped and picture-in-picture counts as allowed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val access: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q onward, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow;
                    // both return the op's mode for this uid and package.
                    manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                } else {
                    manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                }
                // Only MODE_ALLOWED counts; ignored, errored or default modes all count as denied.
                access == AppOpsManager.MODE_ALLOWED
            } else {
                true
            }
        }

    override fun getCurrentStream(): StreamItem? {
        // Read from the pager's current page, so it is null until an adapter exists, and it does
        // not follow the single-fragment display.
        return pagerAdapter?.getStream(binding.pager.currentItem)
    }

    companion object {
        val TAG = ViewStreamActivity::class.java.simpleName
    }

    /**
     * Builds the launch intent; the extras it writes are the ones read back in handleStreamIntent.
     */
    class ViewStreamIntentBuilder(
            private val accessType: StreamAccessType,
            private val streamId: Int
    ) : ActivityScreen() {

        override fun getActivityClass() = ViewStreamActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(IntentExtras) {
                // Stored as an ordinal, so a launch intent depends on the current order of the
                // StreamAccessType constants.
                intent.accessType = this@ViewStreamIntentBuilder.accessType.ordinal
                intent.streamId = this@ViewStreamIntentBuilder.streamId
            }
        }
    }

    object IntentExtras {
        /**
         * The extension properties are visible only inside a with(IntentExtras) scope; accessType
         * defaults to 0 and streamId to -1.
         */
        var Intent.accessType: Int by IntentExtra.Int(0)
        var Intent.streamId: Int by IntentExtra.Int(-1)
    }
}
