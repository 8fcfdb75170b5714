/*
 * Runs a live camera broadcast screen. On creation it opens the stream through the view model and
 * registers the streaming interactor as a lifecycle observer; once the view exists it hands the
 * camera surface to the interactor and mirrors view-model and interactor LiveData into the
 * controls, comments, counters and progress spinner. Resolution reports from the interactor resize
 * the preview, and orientation callbacks fade in a rotated placeholder or fade it out. A partial
 * wake lock is held from onStart to onStop. Views live in the inner Binding, which exists only
 * after onCreateView, so callbacks that can run earlier check that it is initialized.
 */
package ru.lorrevio.client.v3.ui.streambroadcast

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.updateLayoutParams

import com.mamba.lite.R

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamGift
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyStatusBarColorToolbarPadding
import ru.lorrevio.client.ui.widget.NameWithAgeTextView
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.stream.AspectFrameLayout
import ru.lorrevio.client.v2.view.stream.IconTextView
import ru.lorrevio.client.v2.view.stream.comments.CommentsListView
import ru.lorrevio.client.v2.view.stream.glyph.GlyphSkyView
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon
import ru.lorrevio.client.v3.domain.interactors.stream.StreamingInteractor
import ru.lorrevio.client.v3.mvp.streambroadcast.StreamingViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment

import unnamed.ActivityUtils
import unnamed.AvatarLoader
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.OrientationDetector
import unnamed.StreamActivityCallback
import unnamed.VideoSize

/**
 * Create instances through newInstance so that onCreate finds its arguments. Without arguments,
 * the access type falls back to ordinal 0 and the private viewer id falls back to 0.
 */
class StreamingFragment : MvpFragment() {
    /**
     * Used to open the coins screen and to launch the share chooser.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onCreateView. Reading it earlier throws, which is why listeners that can fire
     * before the view exists test isInitialized first.
     */
    private lateinit var binding: Binding

    /**
     * Resolved lazily on first use, which happens in onCreate when the stream is opened.
     */
    private val viewModel: StreamingViewModel by lazy {
        extractViewModel(StreamingViewModel::class.java)
    }

    /**
     * Non-null only between onStart and onStop, so every acquire here is paired with the release
     * in onStop.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    @Inject
    lateinit var streamingInteractor: StreamingInteractor

    /**
     * Lazy because requireActivity fails before the fragment is attached. It is first touched in
     * onResume, started there and stopped in onPause.
     */
    internal val orientationDetector by lazy { OrientationDetector(requireActivity()) }

    /**
     * Kept so that a new microphone toast cancels the previous one instead of queueing behind it.
     */
    private var toast: Toast? = null
    /**
     * Starts as null, so the first non-null microphone state always differs from it and shows a
     * toast.
     */
    private var micOn: Boolean? = null

    /**
     * Registered in onViewCreated and cleared in onDestroyView. The guard covers a resolution
     * report that arrives before the binding has been created.
     */
    private val resolutionListener: StreamingInteractor.ResolutionListener =
        object : StreamingInteractor.ResolutionListener {
            override fun onResolution(aSize: VideoSize) {
                if (::binding.isInitialized) {
                    binding.previewAfl.setSize(aSize)
                }
            }
        }

    /**
     * The primary and secondary callbacks differ only in the angle passed to the placeholder, and
     * each angle depends on the device type. For example, a phone reporting the secondary
     * orientation turns the placeholder to 270 degrees, while a tablet uses 360.
     */
    private val orientationListener: OrientationDetector.OrientationListener =
        object : OrientationDetector.OrientationListener {
            override fun onPrimary() {
                if (MambaApplication.isTablet()) {
                    showLandscapePlaceholder(0)
                } else {
                    showLandscapePlaceholder(90)
                }
            }

            override fun onSecondary() {
                if (MambaApplication.isTablet()) {
                    showLandscapePlaceholder(360)
                } else {
                    showLandscapePlaceholder(270)
                }
            }

            override fun onFlat() {
                // Fades the placeholder out over 500 ms and passes false to MambaUiUtils.toggle,
                // the opposite of the true passed when the placeholder is shown.
                binding.landscapePlaceholder.animate().alpha(0f).setDuration(500).start()
                MambaUiUtils.toggle(false, binding.rootLayout)
            }
        }

    /**
     * Called from outside this class. It does nothing if the view has not been inflated yet.
     */
    fun disableGlyphsPaint() {
        if (::binding.isInitialized) {
            binding.glyphs.setGlobalPaintEnabled(false)
        }
    }

    /**
     * Counterpart of disableGlyphsPaint, with the same guard against a missing binding.
     */
    fun enableGlyphsPaint() {
        if (::binding.isInitialized) {
            binding.glyphs.setGlobalPaintEnabled(true)
        }
    }

    /**
     * The alpha test below runs right after the fade-in is started, while alpha still holds its
     * previous value. A placeholder that was fully hidden therefore snaps to the new angle, while
     * a visible one animates its rotation over 500 ms.
     */
    private fun showLandscapePlaceholder(angle: Int) {
        binding.landscapePlaceholder.animate().alpha(1f).setDuration(500).start()

        // Rotate instantly while the placeholder is still hidden, animate otherwise
        if (binding.landscapePlaceholder.alpha == 0f) {
            binding.landscapePlaceholderRotate.rotation = angle.toFloat()
        } else {
            binding.landscapePlaceholderRotate
                .animate().rotation(angle.toFloat()).setDuration(500).start()
        }

        MambaUiUtils.toggle(true, binding.rootLayout)
    }


    /**
     * Shows the spinner when either the interactor reports a lost connection or the view model is
     * loading. Both the state observer and the status observer call this method, so the result
     * always reflects the current value of both sources.
     */
    private fun updateProgressVisibility() {
        val errorConnection =
            streamingInteractor.status.value == StreamingInteractor.Status.CONNECTION_LOST
        val loadingStream = viewModel.state.value == StreamingViewModel.State.LOADING

        binding.progressAnim.visibility = if (errorConnection || loadingStream) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The access type travels as its enum ordinal. An ordinal outside the current values array
        // throws here.
        val type = StreamAccessType.values()[arguments?.getInt(KEY_STREAM_ACCESS_TYPE, 0) ?: 0]
        val privateViewerId = arguments?.getInt(KEY_PRIVATE_VIEWER_ID) ?: 0
        viewModel.openStream(type, privateViewerId)

        // Lets the interactor react to this fragment's lifecycle events from creation onward.
        lifecycle.addObserver(streamingInteractor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Set on the host activity's window, so the screen stays on while this view is shown.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = Binding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the resolution listener before the views go away, so later reports no longer
        // reach this fragment.
        streamingInteractor.setListener(null)
        super.onDestroyView()
    }

    /**
     * Any lock still held is released before a new partial lock is created and acquired without a
     * timeout, which the lint suppression covers. If the system service is not a PowerManager, the
     * chain stops and nothing is acquired.
     */
    @SuppressLint("WakelockTimeout")
    override fun onStart() {
        super.onStart()
        wakeLock?.release()
        requireActivity().getSystemService(Context.POWER_SERVICE).let { it as? PowerManager }
            ?.let { pm -> pm.newWakeLock (PowerManager.PARTIAL_WAKE_LOCK, "mambaLiteGooglePlay:streaming") }
            ?.also { wl -> wl.acquire() }
            ?.also { wl -> wakeLock = wl }
    }

    /**
     * Releases the lock and clears the field, so onStart begins from a clean state.
     */
    override fun onStop() {
        wakeLock?.release()
        wakeLock = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        orientationDetector.start(orientationListener)
    }

    override fun onPause() {
        orientationDetector.stop()
        super.onPause()
    }

    /**
     * Recomputes the camera zoom from the new display rotation. It forwards the orientation to the
     * preview only when the view exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateCameraRotation()
        if (::binding.isInitialized) {
            binding.previewAfl.setOrientation(newConfig.orientation)
        }
    }

    fun subscribeToViewModel() {
        // ignore
    }

    /**
     * Every navigation tap leaves the stream. Container id 2 shows a close icon and ids above 2
     * show a back icon; lower ids keep the toolbar's default icon.
     */
    override fun initToolbar(root: View) {
        super.initToolbar(root)

        getToolbar()?.setNavigationOnClickListener { onNavigationClick(it) }
        if (getContainerId() == 2) {
            getToolbar()?.setNavigationIcon(R.drawable.universal_ic_close_white)
        } else if (getContainerId() > 2) {
            getToolbar()?.setNavigationIcon(R.drawable.universal_ic_back_white)
        }
    }

    private fun onNavigationClick(view: View) {
        leaveStream()
    }

    fun initViews() {
        // ignore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up before the insets handler below, because that handler moves the
        // toolbar and measures its height.
        initToolbar(view)

        streamingInteractor.setListener(resolutionListener)

        // The status bar height is added to the preview's original padding on every insets
        // dispatch, so repeated dispatches do not accumulate extra padding.
        val basePreviewTopPadding = binding.previewAfl.topPadding
        binding.root.applyStatusBarColorToolbarPadding { _, insets ->
            val statusBarTop =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // The toolbar is shifted down rather than padded, so it sits just below the status
            // bar.
            getToolbar()?.translationY = statusBarTop.toFloat()
            binding.previewAfl.topPadding = basePreviewTopPadding + statusBarTop
            binding.gradientShadowTop.updateLayoutParams<FrameLayout.LayoutParams> {
                // For example, a 24 px status bar makes the top shadow dpToPx(100) + 24 pixels
                // tall.
                this.height = dpToPx(100) + statusBarTop
            }

            binding.streamShareBtn.updateLayoutParams<FrameLayout.LayoutParams> {
                // Places the share button under both the status bar and the toolbar. The toolbar
                // counts as 0 when it is absent.
                topMargin = statusBarTop + (getToolbar()?.height ?: 0)
            }
            insets
        }

        // Taps on plain or premium user comments open viewer info through the host activity. This
        // needs a host that implements StreamActivityCallback and loaded stream info; otherwise
        // the tap is ignored.
        binding.commentsListView.setListener(object : CommentsListView.Listener {
            override fun onComment(comment: IStreamComment) {
                when (comment.type) {
                    IStreamComment.CommentType.TYPE_USER_COMMENT_PREMIUM,
                    IStreamComment.CommentType.TYPE_USER_COMMENT -> {
                        val selfInfo = (requireActivity() as? StreamActivityCallback) ?: return
                        val fullInfo = viewModel.streamInfo.value ?: return

                        selfInfo.showViewerInfo(
                                (comment as IStreamUserComment),
                                viewModel.complaints,
                                fullInfo.info.id.toLong()
                        )
                    }
                    else -> {
                        // ignore
                    }
                }
            }

            override fun onGift(gift: IStreamGift) {
                // Gifts from senders with incognito on, and gifts that are not public, never open
                // viewer info.
                if (gift.getSender().getProfile().isIncognitoIsOn || !gift.isPublic()) return
                val selfInfo = (requireActivity() as? StreamActivityCallback) ?: return
                val fullInfo = viewModel.streamInfo.value ?: return

                selfInfo.showViewerInfo((gift as IStreamUserComment), viewModel.complaints, fullInfo.info.id.toLong())
            }

            override fun onTap() {
                // ignore
            }
        })
        binding.viewersCount.setOnClickListener { onViewersClick(it) }
        // Gives the interactor the surface holder callbacks, so it learns when the preview surface
        // is created, changed or destroyed.
        binding.surfaceView.holder.addCallback(streamingInteractor)

        binding.rotateCameraButton.setOnClickListener { onRotateCameraClick(it) }
        binding.btnMic.setOnClickListener { onMicClick(it) }
        binding.diamondsCount.setOnClickListener { onInfoClick(it) }
        binding.streamShareBtn.setOnClickListener { onShareClick(it) }
        // Sets the initial zoom from the current rotation. onConfigurationChanged only covers
        // later rotations.
        updateCameraRotation()

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                StreamingViewModel.State.LOADING -> {
                    binding.rotateCameraButton.visibility = View.GONE
                    binding.llStreamStatus.visibility = View.GONE
                }
                StreamingViewModel.State.IDLE -> {
                    // The camera switch button appears only in IDLE, and only when the interactor
                    // reports more than one usable camera.
                    binding.rotateCameraButton.visibility = if (streamingInteractor.isCameraSwitchable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.llStreamStatus.visibility = View.GONE
                }
                StreamingViewModel.State.BANNED -> {
                    binding.llStreamStatus.visibility = View.VISIBLE
                    binding.rotateCameraButton.visibility = View.GONE
                    binding.txtStreamStatus.setText(R.string.stream_view_finished_dialog_title)
                }
                else -> {
                }
            }
            updateProgressVisibility()
        }

        viewModel.streamInfo.observe(viewLifecycleOwner) { streamInfo ->
            streamingInteractor.onStreamInfoReady(streamInfo)
            if (streamInfo != null) {
                val author = streamInfo.info.author
                AvatarLoader.loadPhoto(
                        requireActivity(),
                        binding.streamerAvatar,
                        author.photo,
                        author.gender
                )

                binding.streamerInfo.setName(author.name)
                binding.streamerInfo.setAge(author.age)

                if (streamInfo.info.accessType == StreamAccessType.PRIVATE) {
                    // INVISIBLE rather than GONE, so hiding the button on private streams keeps
                    // the layout unchanged.
                    binding.streamShareBtn.visibility = View.INVISIBLE
                } else {
                    binding.streamShareBtn.visibility = View.VISIBLE
                }


                binding.commentsListView.visibility = View.VISIBLE
            }
        }
        viewModel.connectionState.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.commentsListView.bindData(it)
            }
        }
        viewModel.timestamp.observe(viewLifecycleOwner) {
            // A null timestamp is shown as 0.
            binding.glyphsCounter.text = "${it ?: 0}"
        }
        viewModel.glyphs.observe(viewLifecycleOwner) {
            binding.glyphs.addGlyph(it)
        }
        viewModel.diamondsCount.observe(viewLifecycleOwner) {
            binding.diamondsCount.setCount(it ?: 0)
        }

        // The toast appears only when the state changes, but the microphone toggle and the icon
        // are applied on every emission. Any value other than true counts as off.
        viewModel.enabledState.observe(viewLifecycleOwner) { enabled ->
            if (micOn != enabled) {
                micOn = enabled
                toast?.cancel()
                val text = if (enabled == true) R.string.mic_is_on else R.string.mic_is_off
                toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).also { it.show() }
            }

            streamingInteractor.toggleMic(enabled)

            val icon = if (enabled == true) R.drawable.ic_mic_on else R.drawable.ic_mic_off
            binding.btnMic.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))

        }
        // Every emission ends the activity. The application context keeps the toast alive after
        // the activity has finished.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show()
            }
            requireActivity().finish()
        }
        viewModel.viewersCount.observe(viewLifecycleOwner) {
            binding.viewersCount.setText((it ?: 0).toString())
        }

        streamingInteractor.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                StreamingInteractor.Status.PREVIEW,
                StreamingInteractor.Status.CONNECTION_LOST,
                StreamingInteractor.Status.BROADCASTING -> {
                    // Preview, lost connection and broadcasting all keep the camera preview on
                    // screen. Only RELEASED swaps it for the stub.
                    binding.previewAfl.visibility = View.VISIBLE
                    binding.stubView.visibility = View.GONE
                }

                StreamingInteractor.Status.RELEASED -> {
                    // INVISIBLE keeps the preview's measured size, so the layout does not jump
                    // when the preview returns.
                    binding.previewAfl.visibility = View.INVISIBLE
                    binding.stubView.visibility = View.VISIBLE

                }
                else -> {
                }
            }
            updateProgressVisibility()
        }
    }

    /**
     * Flipping the camera requires access; without it, the view model shows the VIP notice
     * instead.
     */
    private fun onRotateCameraClick(@Suppress("UNUSED_PARAMETER") aView: View) {
        if (viewModel.hasAccess()) {
            streamingInteractor.flipCamera()
        } else {
            viewModel.showVipNotice()
        }
    }

    internal fun updateCameraRotation() {
        // The display rotation is one of the Surface.ROTATION_ values 0 to 3, which is passed as
        // is to setZoomLevel.
        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        streamingInteractor.setZoomLevel(rotation)
    }

    private fun onInfoClick(view: View?) {
        navigator.openCoinsOrFeature(this)
    }

    private fun onMicClick(view: View?) {
        viewModel.toggleEnabled()
    }

    /**
     * Requires a host that implements StreamActivityCallback and loaded stream info; otherwise the
     * click does nothing.
     */
    private fun onViewersClick(view: View) {
        val selfInfo = (requireActivity() as? StreamActivityCallback) ?: return
        val fullInfo = viewModel.streamInfo.value ?: return

        selfInfo.openViewers(fullInfo.info.id, fullInfo.info.shareUrl)
    }

    /**
     * Without a share URL in the stream info the click does nothing. Otherwise the URL is
     * formatted into a plain-text send intent.
     */
    private fun onShareClick(aButton: View) {
        val shareUrl = viewModel.streamInfo.value?.info?.shareUrl ?: return

        navigator.shareContent(this, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.stream_share_url, shareUrl)))
    }

    /**
     * The caller's callback runs before the view model leaves the stream.
     */
    private fun onLeaveConfirmed(onLeave: (() -> Unit)?) {
        onLeave?.invoke()
        viewModel.leaveStream()
    }

    /**
     * Leaving is not done directly. The leave step runs only inside the block handed to
     * ActivityUtils.execute with the host activity.
     */
    internal fun leaveStream(onLeave: (() -> Unit)? = null) {
        ActivityUtils.execute(requireActivity()) { onLeaveConfirmed(onLeave) }
    }

    /**
     * These keys are read in onCreate and written in newInstance, so both places always use the
     * same constants.
     */
    companion object {
        private const val KEY_STREAM_ACCESS_TYPE = "243grft5tedxe2r4rc3rfx"
        private const val KEY_PRIVATE_VIEWER_ID = "bimopmrpm_edjiuwruwbnv"

        /**
         * Stores the enum ordinal rather than the enum itself; onCreate maps the ordinal back
         * through values().
         */
        fun newInstance(accessType: StreamAccessType, privateViewerId: Int): StreamingFragment {
            val fragment = StreamingFragment()

            Bundle().apply {
                putInt(KEY_STREAM_ACCESS_TYPE, accessType.ordinal)
                putInt(KEY_PRIVATE_VIEWER_ID, privateViewerId)
                fragment.arguments = this
            }

            return fragment
        }
    }

    /**
     * Looks up every view once, right after inflation. If the layout lacks any of these ids, the
     * null result fails the non-null property type and construction throws.
     */
    internal class Binding(inflater: LayoutInflater, container: ViewGroup?) {
        /**
         * Not attached to the container, because the fragment manager attaches the returned view
         * itself.
         */
        val root: View = inflater.inflate(R.layout.stream_broadcast_fragment, container, false)
        val rootLayout: FrameLayout = root.findViewById(R.id.root_layout)
        val stubView: View = root.findViewById(R.id.stub_view)
        val previewAfl: AspectFrameLayout = root.findViewById(R.id.preview_afl)
        val surfaceView: SurfaceView = root.findViewById(R.id.surface_view)
        val progressAnim: View = root.findViewById(R.id.progress_anim)
        val commentsContainer: View = root.findViewById(R.id.comments_container)
        val streamShareBtn: View = root.findViewById(R.id.stream_share_btn)

        val glyphs: GlyphSkyView = root.findViewById(R.id.glyphs)
        val commentsListView: CommentsListView = root.findViewById(R.id.comments_list_view)
        val viewersCount: IconTextView = root.findViewById(R.id.itv_viewers_count)
        val diamondsCount: IconTextView = root.findViewById(R.id.itv_diamonds_count)
        val rotateCameraButton: ImageButton = root.findViewById(R.id.rotate_camera_button)

        val landscapePlaceholder: LinearLayout = root.findViewById(R.id.landscape_placeholder)
        val landscapePlaceholderRotate: LinearLayout = root.findViewById(R.id.landscape_placeholder_rotate_layout)

        val btnMic: ImageView = root.findViewById(R.id.btn_mic)

        val streamerAvatar: PhotoIcon = root.findViewById(R.id.img_streamer_avatar)
        val streamerInfo: NameWithAgeTextView = root.findViewById(R.id.txt_streamer_info)
        val glyphsCounter: TextView = root.findViewById(R.id.txt_glyphs_counter)

        val llStreamStatus: View = root.findViewById(R.id.ll_stream_status)
        val txtStreamStatus: TextView = root.findViewById(R.id.txt_stream_status)
        val gradientShadowTop: View = root.findViewById(R.id.gradient_shadow_top)
    }
}
