/*
 * Runs the camera capture for photo verification. It launches the camera into a file it creates,
 * passes the result to VerificationCapturePhotoViewModel, and draws the view model's capture
 * state. The requested gesture arrives in the arguments through BundleOptions and reaches the view
 * model only on a fresh start; after a restart the view model restores its own state from the
 * saved bundle. pendingFile links takePhoto to onActivityResult across the camera round trip and
 * is saved with the instance state. The camera button, the volume keys and the action button all
 * lead to takePhoto, but the action button uploads instead while a captured preview is shown.
 */
package ru.lorrevio.client.v3.ui.verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import javax.inject.Inject
import ru.lorrevio.client.android.SerializablePhotoGestureDelegate
import ru.lorrevio.client.databinding.VerificationCapturePhotoFragmentBinding
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoViewModel.CaptureState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Takes the verification photo showing the requested gesture with the device camera, previews it and
 * uploads it through the view model.
 */
class VerificationCapturePhotoFragment : MvpFragment() {

    class Route(
        private val gesture: PhotoGesture,
        private val noticeId: String? = null,
    ) : FragmentRoute() {

        override fun createFragment(): VerificationCapturePhotoFragment = VerificationCapturePhotoFragment()

        override val arguments: Bundle
            get() = Bundle().apply {
                // The gesture is written through BundleOptions and the notice id through
                // LivenessViewModel.BundleOptions, on the same bundle.
                with(BundleOptions) { gesture = this@Route.gesture }
                LivenessViewModel.BundleOptions.setNoticeId(this, noticeId)
            }
    }

    object BundleOptions {
        /**
         * Typed Any?, so the reader casts it to PhotoGesture (see onCreate).
         */
        var Bundle.gesture: Any? by SerializablePhotoGestureDelegate(null, null, PhotoGesture.THUMPS_UP)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsController: AnalyticsController

    private var _binding: VerificationCapturePhotoFragmentBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView; applyState reads
     * _binding directly so it can return early instead.
     */
    private val binding get() = _binding!!

    // The file the camera writes into; kept over a restart, since the camera answers after it.
    private var pendingFile: String? = null

    private val viewModel: VerificationCapturePhotoViewModel by lazy {
        extractViewModel(VerificationCapturePhotoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore, the view model and the pending file come back from the bundle. Only a
        // fresh start sets the gesture and calls showCamera.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
            pendingFile = savedInstanceState.getString(SAVED_STATE_PENDING_FILE)
        } else {
            // The cast throws if the stored value is not a PhotoGesture.
            viewModel.onGestureSelected(with(BundleOptions) { requireArguments().gesture } as PhotoGesture)
            viewModel.showCamera()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = VerificationCapturePhotoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { navigateBack() }
        binding.camera.setOnClickListener { takePhoto() }
        binding.recaptureCamera.setOnClickListener { viewModel.resetCapture() }
        binding.actionButton.setOnClickListener {
            // In the PreviewCaptured state this uploads; in any other state it takes a new photo.
            // It is disabled while uploading (see applyState).
            if (viewModel.currentState is CaptureState.PreviewCaptured) viewModel.startUpload() else takePhoto()
        }

        viewModel.gestureText.observe(viewLifecycleOwner) { binding.helpText.text = it }
        viewModel.state.observe(viewLifecycleOwner, ::applyState)
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            // Shows a toast only for a non-null message.
            if (it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        // continueEvent calls navigateBack, while finishEvent finishes the whole activity.
        viewModel.continueEvent.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the view model's state into the same bundle that onCreate passes to restoreState.
        viewModel.saveState(outState)
        outState.putString(SAVED_STATE_PENDING_FILE, pendingFile)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are ignored, and with no pending file there is nothing
        // to report.
        if (requestCode != REQUEST_CODE_TAKE_SHOT) return
        val path = pendingFile ?: return
        // Cleared before the result code is checked, so a cancelled shot leaves nothing pending.
        // On RESULT_OK the view model gets a file Uri built from the path, not the provider Uri
        // handed to the camera.
        pendingFile = null
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onPhotoCaptured(Uri.fromFile(java.io.File(path)))
        }
    }

    /**
     * Volume keys work as the shutter while the camera is offered; the key is taken on release.
     */
    fun onVolumeKey(isDown: Boolean): Boolean {
        // Outside the PreviewCamera state it returns false and leaves the key to the caller. A
        // full press gives two calls: the press returns true and does nothing, and the release
        // returns true and takes the photo.
        if (viewModel.currentState !is CaptureState.PreviewCamera) return false
        if (!isDown) takePhoto()
        return true
    }

    private fun takePhoto() {
        val file = MambaFileProvider.createPhotoFile(requireContext())
        // Recorded before the launch so the camera's answer can find the file, and reset when
        // openCamera returns false.
        pendingFile = file.path
        if (!navigator.openCamera(this, MambaFileProvider.getFileUri(requireContext(), file))) {
            pendingFile = null
        }
    }

    private fun applyState(state: CaptureState?) {
        // Returns when there is no view.
        val currentBinding = _binding ?: return
        // For PreviewCaptured, the thumbnail and recapture button show and the camera hides. For
        // Uploading, only the progress shows and the action button is disabled. For any other
        // state, null included, only the camera shows among these views.
        val captured = state as? CaptureState.PreviewCaptured
        val uploading = state is CaptureState.Uploading

        currentBinding.thumbnail.visibility = if (captured != null) View.VISIBLE else View.GONE
        captured?.let { currentBinding.thumbnail.setImageURI(it.fileUri) }
        currentBinding.recaptureCamera.visibility = if (captured != null) View.VISIBLE else View.GONE
        currentBinding.camera.visibility = if (captured == null && !uploading) View.VISIBLE else View.GONE
        currentBinding.progressLl.root.visibility = if (uploading) View.VISIBLE else View.GONE
        currentBinding.actionButton.isEnabled = !uploading
    }

    companion object {
        private const val SAVED_STATE_PENDING_FILE = "SAVED_STATE_PENDING_FILE"
        /**
         * onActivityResult handles only results that carry this code.
         */
        private const val REQUEST_CODE_TAKE_SHOT = 10051

        /** The screen as its Route opens it for [gesture], without a notice. */
        fun newInstance(gesture: PhotoGesture): VerificationCapturePhotoFragment =
            Route(gesture).let { route -> route.createFragment().apply { arguments = route.arguments } }
    }
}
