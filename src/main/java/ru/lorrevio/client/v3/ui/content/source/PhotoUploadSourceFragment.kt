/*
 * Shows a Compose screen, and a source tap opens the init route of that source. The init fragment
 * answers through the uploadSourceInit result observed in onCreate. onSourceReady then either
 * launches the camera or opens PhotoUploadGalleryFragment. cameraPhotoUri links onSourceReady to
 * the takePicture callback, and it is saved in onSaveInstanceState and restored in onCreate. This
 * lets a new fragment instance still find the shot. Route writes its parameters into the arguments
 * bundle through Arguments, and openChooser reads them back the same way.
 */
package ru.lorrevio.client.v3.ui.content.source

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.content.UploadPermissionInitFragment
import ru.lorrevio.client.v3.ui.content.UploadSocialSourceInitFragment
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment
import ru.lorrevio.client.v3.ui.content.model.DeviceUploadSource
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource
import ru.lorrevio.client.v3.ui.content.rules.UploadRulesBottomSheetFragment
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.popOrFinish
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

/**
 * First step of the photo upload: the user picks where the photos come from. A social source
 * (VK, OK) is signed in first, a device source (gallery, camera) gets its permissions first; both
 * answer with an uploadSourceInit result, and on success the chooser of that source opens with the
 * upload parameters of the route. The camera takes one shot into a file of MambaFileProvider first.
 */
class PhotoUploadSourceFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var photoUploadAbTestPresenter: PhotoUploadAbTestPresenter

    /**
     * This is the file the camera writes into. It is kept across recreation because the camera
     * result can arrive on a new fragment instance.
     */
    private var cameraPhotoUri: Uri? = null

    /**
     * The launcher is registered in a field initializer because the Activity Result API needs
     * registration before the fragment is created. A cancelled shot, or a missing uri, leaves the
     * screen as it is.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = cameraPhotoUri
        if (taken && uri != null) {
            openChooser(UploadSource.CAMERA, uri)
        }
    }

    /**
     * Without the JvmName, the getter of this private property would clash with
     * Fragment.getArguments(). requireArguments throws if no bundle was set.
     */
    @get:JvmName("getRequiredArguments")
    private val arguments: Bundle get() = requireArguments()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The uri is restored here, before any camera result can be delivered to the launcher.
        cameraPhotoUri = with(Arguments) { savedInstanceState?.cameraPhotoUri }
        // A result whose initSuccess is false is ignored, and the user stays on this screen.
        observeFragmentResult(FragmentResultCode.uploadSourceInit, this) { _, result ->
            with(Arguments) {
                if (result.initSuccess) {
                    onSourceReady(result.uploadSource)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(Arguments) { outState.cameraPhotoUri = cameraPhotoUri }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        PhotoUploadSourceScreen(
            scenario = with(Arguments) { arguments.scenario },
            onCloseClick = ::close,
            onRulesClick = { navigationRouter?.navigateTo(UploadRulesBottomSheetFragment.Route()) },
            onSourceClick = ::onSourceClick
        )
    }

    private fun onSourceClick(source: UploadSource) {
        // The when is exhaustive, so every UploadSource goes through either the social sign-in
        // route or the permission route.
        val initRoute = when (source) {
            UploadSource.VK -> UploadSocialSourceInitFragment.Route(SocialUploadSource.VK)
            UploadSource.OK -> UploadSocialSourceInitFragment.Route(SocialUploadSource.OK)
            UploadSource.GALLERY -> UploadPermissionInitFragment.Route(DeviceUploadSource.GALLERY)
            UploadSource.CAMERA -> UploadPermissionInitFragment.Route(DeviceUploadSource.CAMERA)
        }
        navigationRouter?.navigateTo(initRoute)
    }

    private fun onSourceReady(source: UploadSource) {
        if (source == UploadSource.CAMERA) {
            // If no file uri can be made, the camera is not launched, and nothing else happens.
            val uri = MambaFileProvider.getPhotoUri(requireContext()) ?: return
            // The uri is stored before launching, so both the takePicture callback and
            // onSaveInstanceState can see it.
            cameraPhotoUri = uri
            takePicture.launch(uri)
        } else {
            openChooser(source, null)
        }
    }

    /**
     * The parameter shadows the field. Gallery and social sources pass null; only the camera
     * callback passes its uri.
     */
    private fun openChooser(source: UploadSource, cameraPhotoUri: Uri?) {
        with(Arguments) {
            navigationRouter?.navigateTo(
                PhotoUploadGalleryFragment.Route(
                    source,
                    arguments.scenario,
                    cameraPhotoUri,
                    arguments.isSupportContent,
                    arguments.toAlbumId,
                    arguments.isCropRequired
                )
            )
        }
    }

    private fun close() {
        // The presenter is told about closing before navigation leaves the screen.
        photoUploadAbTestPresenter.onPhotoUploadClosing()
        // popOrFinish runs when there is no navigationRouter, or when goBack yields null.
        navigationRouter?.goBack() ?: popOrFinish()
    }

    /**
     * The upload scenario, whether the photos go to support, the album they go to (-2 for the
     * default one), whether they are cropped, and whether the flow returns to the chat at the end.
     */
    class Route(
        private val uploadScenario: UploadContentScenario = UploadContentScenario.getDefault(),
        private val isSupportContent: Boolean = false,
        private val albumId: Long = -2L,
        private val isCropRequired: Boolean = true,
        private val shouldExitToChat: Boolean = false
    ) : FragmentIntentRoute() {

        /**
         * The uri carries only the scenario, the support flag and the album id. The crop and
         * exit-to-chat flags travel only in the arguments bundle.
         */
        override val uri: NavigationUri
            get() = NavigationUri.UploadPhoto(uploadScenario, isSupportContent, albumId)

        override val arguments: Bundle
            get() = Bundle().apply {
                with(Arguments) {
                    // Inside with(Arguments), the labels keep both sides apart: on the left is the
                    // bundle's Arguments property, and on the right the Route field of the same
                    // name.
                    this@apply.scenario = uploadScenario
                    this@apply.isSupportContent = this@Route.isSupportContent
                    // The album id is stored under toAlbumId, and openChooser reads it back by
                    // that name. Its default of -2 means the default album.
                    this@apply.toAlbumId = albumId
                    this@apply.isCropRequired = this@Route.isCropRequired
                    this@apply.shouldExitToChat = this@Route.shouldExitToChat
                }
            }

        override fun createFragment(): PhotoUploadSourceFragment = PhotoUploadSourceFragment()
    }
}
