/*
 * Shows the hand gesture the user must copy for a verification photo, with a looping tutorial
 * video or a still image, then sends the user to capture, to photo upload or back. The fragment
 * draws everything from LiveData of VerificationPhotoViewModel: each onResume asks for a gesture
 * again, and the results drive the loading, error and success views, the video source and the
 * gesture picture. The activity is held in portrait from onAttach until onDetach. The notice id is
 * read from the arguments in onViewCreated; it decides whether closing sends a failure event, and
 * it is passed on to the capture route.
 */
package ru.lorrevio.client.v3.ui.verification

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.databinding.VerificationPhotoFragmentBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class VerificationPhotoFragment : MvpFragment() {

    /**
     * Opens this screen with ClearTop under the verification photo tag, putting the optional
     * notice id into the arguments through LivenessViewModel.BundleOptions.
     */
    class Route(private val noticeId: String? = null) : FragmentIntentSupportRoute() {

        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(
            FragmentTag.verificationPhotoTag
        )

        override fun createFragment(): VerificationPhotoFragment {
            return VerificationPhotoFragment()
        }

        override val arguments: Bundle
            get() = Bundle().apply {
                LivenessViewModel.BundleOptions.setNoticeId(this, noticeId)
            }

        /**
         * The navigation URI carries no notice id; the id travels in the arguments only.
         */
        override val uri get() = NavigationUri.VerificationPhoto
    }

    @Inject
    lateinit var analyticsController: AnalyticsController
    /**
     * When true, onDetach leaves the activity's requested orientation as it is instead of
     * resetting it to unspecified.
     */
    private var keepOrientation: Boolean = false

    private var _binding: VerificationPhotoFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so callbacks that can run then read
     * _binding instead.
     */
    private val binding get() = _binding!!

    private var noticeId: String? = null

    /**
     * A value of -1 means no position has been saved, so resumeVideo does nothing until pauseVideo
     * has recorded a real position.
     */
    private var videoPosition = -1
    /**
     * Set to false once playback fails; the prepared listener then no longer starts the video.
     */
    private var videoPlayable = true
    /**
     * Read by resumeVideo, where false stops playback from being resumed.
     */
    private var videoResumable = true

    /**
     * Built on first access, which is the restoreState call in onCreate, so it exists before any
     * observer is attached.
     */
    val viewModel: VerificationPhotoViewModel by lazy {
        extractViewModel(VerificationPhotoViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Lock the screen in portrait orientation while it is shown
        val oldOrientation = activity?.requestedOrientation
        val isPortrait = resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT

        // keepOrientation is true when the screen is not portrait at attach, so the instance that the
        // rotation replaces leaves the lock to the next one, and on phones, whose host holds its own
        // portrait lock; onDetach then leaves the portrait lock in place.
        if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (!isPortrait) {
                keepOrientation = true
            }
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // An activity that already asks for portrait is left with that lock on phones
            // (keepOrientation true), while on tablets onDetach releases it.
            keepOrientation = !MambaApplication.isTablet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first requestGesture so that a restored noPhotoReported flag decides
        // between opening upload and closing.
        viewModel.restoreState(this)
        // The callback is tied to this fragment's lifecycle, so it only handles back presses while
        // the fragment is active.
        registerBackCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = VerificationPhotoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when there are no arguments or no stored id, and then no banned-failure event
        // is ever sent.
        noticeId = arguments?.let { LivenessViewModel.BundleOptions.getNoticeId(it) }

        _binding?.run {
            close.setOnClickListener(::onCloseClick)
            startButton.setOnClickListener(::onTakePhotoClick)
            startImageButton.setOnClickListener(::onRetakeClick)
            pageError.errorRetryButton.setOnClickListener(::onRetryClick)
        }

        // Bound to viewLifecycleOwner, so updates stop after onDestroyView and start again on a
        // new view.
        viewModel.noPhotoEvent.observe(viewLifecycleOwner, ::openPhotoUpload)
        viewModel.loadingState.observe(viewLifecycleOwner, ::applyLoadingState)
        viewModel.videoUrl.observe(viewLifecycleOwner, ::showVideo)
        viewModel.gesture.observe(viewLifecycleOwner, ::showGesture)
        viewModel.noPhotoRetryEvent.observe(viewLifecycleOwner, ::closeOnRetryEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // A new gesture is requested on every resume, including the return from capture or upload;
        // a second "no photo" answer then closes the screen.
        viewModel.retryGesture()
        resumeVideo()
    }

    override fun onDetach() {
        // Ставим -1, чтобы выйти из заданной ранее локи
        if (!keepOrientation) {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onDetach()
    }

    override fun getTitle(): String {
        return ""
    }

    private fun pauseVideo() {
        val binding = _binding
        // The position is only saved while the video is playing, so a video stopped by an error
        // keeps any earlier saved position.
        if (binding == null || !binding.stubVideo.isPlaying) {
            return
        }
        videoPosition = binding.stubVideo.currentPosition
        binding.stubVideo.setGone()
        binding.stubVideo.pause()
    }

    private fun resumeVideo() {
        // Resumes only if pauseVideo stored a position (0 or more), for example 3200 ms, which is
        // then sought before the video is shown and started.
        if (_binding == null || videoPosition < 0 || !videoResumable) {
            return
        }
        binding.stubVideo.seekTo(videoPosition)
        binding.stubVideo.show()
        binding.stubVideo.start()
    }

    private fun sendCoubstatEvent(
        coubstatEventId: CoubstatEventId,
        eventSource: CoubstatEventSource = CoubstatEventSource.NOTICE_ACTION,
        eventType: CoubstatEventType = CoubstatEventType.OPEN,
    ) {
        analyticsController
            .sendCoubstatEvents(
                eventId = coubstatEventId,
                eventSource = eventSource,
                eventType = eventType
            )
    }

    private fun trackBannedFailure() {
        // The failure event is sent only when the screen was opened for the banned-user notice;
        // any other id, or null, sends nothing.
        if (noticeId == NoticeId.USER_BANNED.id) {
            sendCoubstatEvent(
                coubstatEventId = CoubstatEventId.MPV_VERIFICATION_PROCESS_FAILED
            )
        }
    }

    private fun onCloseClick(view: View) {
        trackBannedFailure()
        navigateBack()
    }

    private fun onTakePhotoClick(view: View) {
        openCapture()
    }

    private fun onRetakeClick(view: View) {
        openCapture()
    }

    /**
     * With no gesture loaded yet, for example while loading or after an error, this navigates back
     * instead of opening capture.
     */
    fun openCapture() {
        viewModel.gesture.value?.let { gesture ->
            navigationRouter?.navigateTo(
                VerificationCapturePhotoFragment.Route(
                    gesture = gesture,
                    noticeId = noticeId
                )
            )
            return
        }
        navigateBack()
    }

    private fun onRetryClick(view: View) {
        viewModel.retryGesture()
    }

    /**
     * Triggered the first time the controller reports that there is no photo to verify.
     */
    private fun openPhotoUpload(event: Unit) {
        navigationRouter?.navigateTo(
            PhotoUploadSourceFragment.Route(
                UploadContentScenario.PHOTO_FOR_SERVICES,
                false,
                -2L
            )
        )
    }

    /**
     * Exactly one of the three groups becomes visible; a null state returns early and leaves the
     * current visibilities unchanged. For example, ERROR shows the error page and hides both the
     * progress view and the video group.
     */
    private fun applyLoadingState(state: LoadingState?) {
        var gridVis = View.INVISIBLE
        var loadVis = View.INVISIBLE
        var errorVis = View.INVISIBLE
        when(state) {
            LoadingState.SUCCESS -> gridVis = View.VISIBLE
            LoadingState.LOADING -> loadVis = View.VISIBLE
            LoadingState.ERROR -> errorVis = View.VISIBLE
            else -> return
        }
        _binding?.apply {
            pageProgress.root.visibility = loadVis
            pageError.root.visibility = errorVis
            stubGroup.visibility = gridVis
        }
    }

    /**
     * Nothing happens for a null URL, or when the view has already been destroyed.
     */
    private fun showVideo(videoUrl: String?) {
        if (videoUrl == null) return
        val binding = _binding ?: return
        try {
            binding.stubVideo.apply {
                setMediaController(null)
                // The video loops and starts only if no error has turned playback off.
                setOnPreparedListener {
                    if (videoPlayable) {
                        it.isLooping = true
                        start()
                    }
                }
                // Replaces the video with the still gesture image and returns true, which marks
                // the error as handled for the VideoView.
                setOnErrorListener { _, _, _ ->
                    binding.stubGroup.visibility = View.GONE
                    binding.stubImageGroup.visibility = View.VISIBLE
                    videoPlayable = false
                    true
                }
                setVideoPath(videoUrl)
            }
        } catch (e: Exception) {
            binding.stubGroup.visibility = View.GONE
            binding.stubImageGroup.visibility = View.VISIBLE
            videoPlayable = false
        }
    }

    private fun showGesture(gesture: PhotoGesture?) {
        gesture ?: return

        // The when has no else branch, so a new PhotoGesture constant needs its own branch here;
        // the drawable numbers do not follow the order of the constants.
        val resource = when (gesture) {
            PhotoGesture.THUMPS_UP -> R.drawable.gesture_1
            PhotoGesture.FIST -> R.drawable.gesture_5
            PhotoGesture.INDEX_FINDER_NEAR_FACE -> R.drawable.gesture_2
            PhotoGesture.OK -> R.drawable.gesture_10
            PhotoGesture.V -> R.drawable.gesture_3
            PhotoGesture.FUCK -> R.drawable.gesture_4
            PhotoGesture.HORNS -> R.drawable.gesture_6
            PhotoGesture.FIVE_FINGERS -> R.drawable.gesture_7
            PhotoGesture.LITTLE_FINGER_NEAR_FACE -> R.drawable.gesture_8
            PhotoGesture.EAR -> R.drawable.gesture_9
        }
        _binding?.stubImage?.setImageResource(resource)
    }

    /**
     * Fires when the controller again reports no photo after upload has already been offered once.
     */
    private fun closeOnRetryEvent(event: Unit) {
        navigateBack()
    }

    /**
     * A system back press does the same as the close button: it tracks a possible banned failure,
     * then navigates back.
     */
    private fun registerBackCallback() {
        val backPressedCallback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                trackBannedFailure()
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    companion object {
        /**
         * The simple class name, independent of the FragmentTag used by Route.
         */
        val tag: String = VerificationPhotoFragment::class.java.simpleName

        /** The screen as its Route opens it, without a notice. */
        fun newInstance(): VerificationPhotoFragment =
            Route().let { route -> route.createFragment().apply { arguments = route.arguments } }
    }
}
