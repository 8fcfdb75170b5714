/*
 * Hosts the photo-picking step of an upload flow. It reads the upload source and flags from its
 * argument bundle, builds the matching view model and drives a Compose screen from that model's
 * state flow. One-shot effects from the model trigger an error notice or leave the flow. The album
 * picker is opened on click, and its result comes back through a fragment-result listener into the
 * same view model. Navigation goes through navigationRouter when one exists; otherwise it falls
 * back to a FragmentNavigator on the parent fragment manager, which onCreate sets up. Route turns
 * its constructor values into the argument bundle this fragment reads.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.album.PhotoUploadAlbumsFragment
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel
import ru.lorrevio.client.v3.ui.content.shared.FragmentResult
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class PhotoUploadGalleryFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Assigned in onCreate and read only by openAlbums when there is no navigationRouter; reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: FragmentNavigator

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled() = true

    /**
     * Lazy, so the subtype is chosen and initialize runs once per fragment instance, on first
     * access from the album-result callback or from composition. The declared type uses out
     * Comparable<*> so the three subtypes, which take different param types, fit one property.
     */
    private val viewModel: BasePhotoUploadViewModel<out Comparable<*>> by lazy {
        val stateRegistryOwner = savedStateRegistryOwner
        val uploadToAlbumId = with(Arguments) { requireArguments().toAlbumId }
        val isSupportContent = with(Arguments) { requireArguments().isSupportContent }
        val isCropRequired = with(Arguments) { requireArguments().isCropRequired }
        // Used as an expression without else, so the compiler requires a branch for every
        // UploadSource value.
        val step: BasePhotoUploadViewModel<out Comparable<*>> = when (uploadSource) {
            UploadSource.VK, UploadSource.OK -> {
                extractViewModel(PhotoUploadSocialViewModel::class.java).apply {
                    initialize(
                        savedStateRegistryOwner = stateRegistryOwner,
                        isSupportContent = isSupportContent,
                        isCropRequired = isCropRequired,
                        toAlbumId = uploadToAlbumId,
                        param = if (uploadSource == UploadSource.VK) {
                            // VK maps to SocialUploadSource.VK, and the only other value reaching
                            // this branch, OK, maps to SocialUploadSource.OK.
                            SocialUploadSource.VK
                        } else {
                            SocialUploadSource.OK
                        }
                    )
                }
            }

            UploadSource.GALLERY -> {
                extractViewModel(PhotoUploadGalleryViewModel::class.java).apply {
                    initialize(
                        savedStateRegistryOwner = stateRegistryOwner,
                        isSupportContent = isSupportContent,
                        isCropRequired = isCropRequired,
                        toAlbumId = uploadToAlbumId,
                        param = false
                    )
                }
            }
            // Requires a non-null cameraPhotoUri in the arguments; a camera Route built with null
            // makes the !! below throw NullPointerException on first viewModel access.
            UploadSource.CAMERA -> {
                extractViewModel(PhotoUploadCameraViewModel::class.java).apply {
                    initialize(
                        savedStateRegistryOwner = stateRegistryOwner,
                        isSupportContent = isSupportContent,
                        isCropRequired = isCropRequired,
                        toAlbumId = uploadToAlbumId,
                        param = cameraPhotoUri!!
                    )
                }
            }
        }
        step
    }

    /**
     * Rereads the bundle on each access; requireArguments throws IllegalStateException if the
     * fragment has no arguments.
     */
    private val cameraPhotoUri: Uri? get() = with(Arguments) { requireArguments().cameraPhotoUri }

    private val uploadSource: UploadSource get() = with(Arguments) { requireArguments().uploadSource }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the parent fragment manager so new screens are added next to this fragment rather
        // than inside it.
        navigator = FragmentNavigator(parentFragmentManager, getContainerId())
        // Album results under this key are decoded into an UploadAlbum and passed to
        // onChooseAlbum; a bundle that yields null is ignored.
        observeFragmentResult(requestKey = FragmentResultCode.albumResult(), lifecycleOwner = this) { key, bundle ->
            FragmentResult.getUploadAlbum(bundle)?.let(viewModel::onChooseAlbum)
        }
        // Without a navigation router the fragment handles back presses itself
        if (navigationRouter == null) {
            // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
            // destroyed; it pops the parent back stack one step.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        parentFragmentManager.popBackStack()
                    }
                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // State is collected with lifecycle awareness so collection stops while the view is below
        // STARTED. onFolderClick reads stateFlow.value at click time instead of the composed
        // snapshot.
        PhotoUploadSelectorScreen(
            state = viewModel.stateFlow.collectAsStateWithLifecycle().value,
            onPhotoClick = viewModel::onPhotoClick,
            onPhotoSelected = viewModel::onPhotoSelectClick,
            onCropRectChanged = viewModel::setCropForPhoto,
            onToggleCropExtended = viewModel::toggleExtended,
            onFolderClick = { openAlbums(viewModel.stateFlow.value.albums) },
            onAddClick = viewModel::onUploadClick,
            onRefreshClick = viewModel::refresh,
            onLoadMore = viewModel::loadMorePhotos,
            onGalleryTooltipShown = viewModel::onGalleryTooltipShown,
            onCameraTooltipShown = viewModel::onCameraTooltipShown
        )
        // LoadingError shows a light network-error notice. UploadStarted leaves the picker, either
        // through the router back to before UPLOAD_CONTENT, or, when that expression is null (no
        // router), by popping immediately down to the INTERNAL entry. Flag 0 keeps that entry
        // itself on the stack.
        CollectEvent(viewModel.effectFlow) { effect ->
            when (effect) {
                BasePhotoUploadViewModel.Effect.LoadingError -> {
                    noticeInteractor.showNetworkErrorLight(this.requireActivity())
                }

                BasePhotoUploadViewModel.Effect.UploadStarted -> {
                    navigationRouter?.goBackToBefore(FragmentTag.UPLOAD_CONTENT)
                        ?: parentFragmentManager.popBackStackImmediate(FragmentTag.INTERNAL, 0)
                }
            }
        }
    }

    private fun openAlbums(albums: List<UploadAlbum>) {
        // The current album id is null when no album is shown; the albums screen then gets no
        // preselected id.
        val state = viewModel.stateFlow.value
        val currentShownAlbum = state.currentAlbum
        val albumsRoute = PhotoUploadAlbumsFragment.Route(
            albums = albums,
            currentAlbumId = currentShownAlbum?.albumId
        )
        // With a router, navigation stays in the router and the method returns before touching the
        // lateinit navigator.
        navigationRouter?.let {
            it.navigateTo(albumsRoute)
            return
        }
        navigator.addNewFragment(FragmentTag.PROFILE_MY) {
            albumsRoute.buildFragment()
        }
    }

    /**
     * Holds the launch parameters; arguments builds a fresh Bundle on each read.
     */
    class Route(
        private val source: UploadSource,
        private val uploadScenario: UploadContentScenario,
        private val cameraPhotoUri: Uri?,
        private val isSupportContent: Boolean,
        private val toAlbumId: Long,
        private val isCropRequired: Boolean
    ) : FragmentRoute() {

        override val arguments: Bundle
            get() = Bundle().apply {
                // Only gallery uploads may skip cropping
                val param = if (source == UploadSource.GALLERY) isCropRequired else true
                // The this@apply and this@Route qualifiers separate the Bundle extension
                // properties from this class's same-named fields; unqualified, those names would
                // resolve to the Route fields.
                with(Arguments) {
                    this@apply.scenario = uploadScenario
                    this@apply.uploadSource = source
                    this@apply.cameraPhotoUri = this@Route.cameraPhotoUri
                    this@apply.isSupportContent = this@Route.isSupportContent
                    this@apply.toAlbumId = this@Route.toAlbumId
                    this@apply.isCropRequired = param
                }
            }

        override fun createFragment(): PhotoUploadGalleryFragment {
            return PhotoUploadGalleryFragment()
        }
    }
}
