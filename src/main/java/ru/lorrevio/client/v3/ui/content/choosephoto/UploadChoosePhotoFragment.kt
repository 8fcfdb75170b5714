/*
 * Shows a photo picker for uploading, fed by one of four sources (OK, VK, gallery or camera)
 * chosen from the fragment arguments, with a crop panel above a three-column photo grid. A view
 * model picked by that source drives the screen through LiveData (state, photo list, selection,
 * albums, count and one-off events), and the fragment renders each into views or toolbar items. A
 * one-shot layout listener measures the screen and stores two weight pairs, collapsed and
 * expanded, and updateViewState then toggles visibility and animates the LinearLayout weights
 * between them. ScreenFactory writes the Bundle that viewModel, cameraPhotoUri and uploadSource
 * read back, so those arguments must be set before viewModel is first accessed.
 */
package ru.lorrevio.client.v3.ui.content.choosephoto

import android.animation.Animator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.mamba.lite.R
import ru.lorrevio.client.ui.applyInsetsPadding
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.model.UploadSource
import ru.lorrevio.client.v3.mvp.content.model.choose.vm.ChooseCameraPhotoViewModel
import ru.lorrevio.client.v3.mvp.content.model.choose.vm.ChooseGalleryPhotoViewModel
import ru.lorrevio.client.v3.mvp.content.model.choose.vm.ChoosePhotoViewModel
import ru.lorrevio.client.v3.mvp.content.model.choose.vm.ChooseSocialPhotoViewModel
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.UploadChooseDirFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.AlbumsState
import unnamed.ChooseDirResult
import unnamed.CropPhotoState
import unnamed.DrawableResources
import unnamed.GridSpacingItemDecoration
import unnamed.NavigationScreenFactory
import unnamed.PhotoList
import unnamed.ResultKeys
import unnamed.ScreenRoutes
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import unnamed.UploadChoosePhotoAdapter
import ru.lorrevio.client.databinding.FragmentV3ChoosePhotoBinding
import unnamed.listenFragmentResult

/**
 * Choose photo crop screen
 */
class UploadChoosePhotoFragment: MvpFragment() {

    /**
     * Built on first access, which happens in onCreate when the adapter is created. The upload
     * source picks the view model class, and OK and VK share one class that differs only by its
     * SocialUploadSource. The CAMERA branch throws NullPointerException if no camera Uri was put
     * in the arguments.
     */
    private val viewModel: ChoosePhotoViewModel<*> by lazy {
        val owner = provideScopeOwner()
        val toAlbumId = with(Arguments) { requireArguments().toAlbumId }
        val supportContent = with(Arguments) { requireArguments().isSupportContent }
        when(uploadSource) {
            UploadSource.OK -> extractViewModel(ChooseSocialPhotoViewModel::class.java)
                .apply { initialize(owner, supportContent, toAlbumId, SocialUploadSource.OK) }
            UploadSource.VK -> extractViewModel(ChooseSocialPhotoViewModel::class.java)
                .apply { initialize(owner, supportContent, toAlbumId, SocialUploadSource.VK) }
            UploadSource.GALLERY -> extractViewModel(ChooseGalleryPhotoViewModel::class.java)
                .apply { initialize(owner, supportContent, toAlbumId, false) }
            UploadSource.CAMERA -> extractViewModel(ChooseCameraPhotoViewModel::class.java)
                .apply { initialize(owner, supportContent, toAlbumId, cameraPhotoUri!!) }
        }
    }

    /**
     * Re-reads the arguments on each access. It can be null for non-camera sources.
     */
    private val cameraPhotoUri: Uri? get() {
        return with(Arguments) { requireArguments().cameraPhotoUri }
    }
    private val uploadSource: UploadSource get() {
        return with(Arguments) { requireArguments().uploadSource }
    }

    /**
     * Must be assigned before loadMoreFailedEvent fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noticeInteractor: NoticeInteractor
    private lateinit var adapter: UploadChoosePhotoAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that may outlive the view
     * check it for null first.
     */
    private var binding: FragmentV3ChoosePhotoBinding? = null
    /**
     * Width of one grid cell in pixels. It stays 0 until the first global layout pass computes it.
     */
    private var itemWidth: Int = 0
    /**
     * Pair of (crop panel weight, photo grid weight) for the collapsed crop. Both weight pairs
     * stay null until the layout listener runs, and animateCrop does nothing while they are null.
     */
    private var initialWeights: Pair<Float, Float>? = null
    private var expandedWeights: Pair<Float, Float>? = null
    /**
     * The last started weight animation. It is cancelled when a new one starts and ended on pause.
     */
    private var currentAnimator: Animator? = null

    companion object

    class ScreenFactory(
        private val source: UploadSource,
        private val uploadScenario: UploadContentScenario,
        private val cameraPhotoUri: Uri?,
        private val isSupportContent: Boolean,
        private val toAlbumId: Long
    ): NavigationScreenFactory() {
        /**
         * The qualified receivers are needed because the Arguments extension properties share
         * their names with this factory's constructor properties.
         */
        override fun toArguments(): Bundle {
            return Bundle().apply {
                with(Arguments) {
                    scenario = uploadScenario
                    uploadSource = source
                    this@apply.cameraPhotoUri = this@ScreenFactory.cameraPhotoUri
                    this@apply.isSupportContent = this@ScreenFactory.isSupportContent
                    this@apply.toAlbumId = this@ScreenFactory.toAlbumId
                }
            }
        }

        override fun createFragment() = UploadChoosePhotoFragment()
    }

    /**
     * The adapter starts with an empty list and forwards clicks, selection and load-more requests
     * to the view model. It is created here, before any view exists, so onViewCreated can attach
     * it and observers can feed it lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        adapter = UploadChoosePhotoAdapter(
            context,
            PhotoList(emptyList(), false),
            viewModel.selectionState,
            { viewModel.onPhotoClick(it) },
            { viewModel.onPhotoSelectClick(it) },
            { viewModel.loadMorePhotos() }
        )

        // The directory picker's result is passed to the view model as the chosen album. A result
        // that parseAlbum cannot turn into an album is ignored.
        listenFragmentResult(this, ResultKeys.chooseDir(), this) { key, result ->
            ChooseDirResult.parseAlbum(result)?.let { album ->
                viewModel.onChooseAlbum(album)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentV3ChoosePhotoBinding.inflate(inflater, container, false)
        // Reads binding with !! because it was assigned on the line above.
        applyInsetsPadding(binding!!.root)

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Ending, rather than cancelling, jumps the weights to their target values, so the panels
        // are not left mid-transition when the screen comes back.
        currentAnimator?.end()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initToolbar runs before the observers are registered, so the menu item that the albums
     * observer shows or hides exists by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addLayoutListener(view)
        initToolbar(view)

        val binding = binding ?: return
        // Grid view
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isFullSpan(position)) 3 else 1
            }
        })
        binding.photosList.apply {
            setLayoutManager(layoutManager)
            // The 3dp spacing matches the two gaps subtracted when itemWidth is computed.
            addItemDecoration(GridSpacingItemDecoration(3, dpToPx(3)))
            adapter = this@UploadChoosePhotoFragment.adapter
        }

        // Crop
        binding.cropView.setOnCropRectChanged {
            viewModel.setCropForPhoto(it.photo, it.rect)
        }
        binding.cropModeButton.setOnClickListener { v: View -> viewModel.toggleCropMode() }

        // Error retry
        binding.errorView.retryButton.setOnClickListener { v: View -> viewModel.refresh() }
        binding.uploadButton.setOnClickListener { v: View -> viewModel.onUploadClick() }

        // Observer setup
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        // The zoom-minus icon is shown while expanded and zoom-plus while collapsed.
        // updateViewState then applies the matching panel weights.
        viewModel.photoSelection.observe(viewLifecycleOwner) { state: CropPhotoState ->
            // Update crop
            binding.cropView.setCropPhoto(state.photo)
            binding.cropModeButton.setImageDrawable(
                DrawableResources.get(
                    requireContext(),
                    if (state.isExpanded) R.drawable.arrow_zoom_minus else R.drawable.arrow_zoom_plus
                )
            )
            updateViewState()
        }

        viewModel.photoList.observe(viewLifecycleOwner) { list: PhotoList ->
            adapter.setPhotoList(list)
            updateViewState()
        }

        viewModel.albums.observe(viewLifecycleOwner) { state: AlbumsState ->
            when (state.isChooseAvailable) {
                true -> getToolbar()?.menu?.findItem(R.id.action_choose_dir)?.setVisible(true)
                false -> getToolbar()?.menu?.findItem(R.id.action_choose_dir)?.setVisible(false)
            }
        }

        viewModel.selectedAlbum.observe(viewLifecycleOwner) { selectedAlbum ->
            getToolbar()?.setTitle(selectedAlbum.getTitle(requireContext()))
        }

        viewModel.loadMoreFailedEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showErrorNotice(requireActivity())
        }

        // The bottom panel is hidden at zero. The label becomes the upload text followed by the
        // count, for example "… (4)".
        viewModel.photoCount.observe(viewLifecycleOwner) { count ->
            binding.bottomPanel.isVisible = count > 0
            binding.uploadButton.text = getString(R.string.button_upload) + " (${count})"
        }

        viewModel.uploadClickEvent.observe(viewLifecycleOwner) {
            // Returns to the upload content screen after an upload click.
            navigator()?.backTo(ScreenRoutes.uploadContent())
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)

        getToolbar()?.inflateMenu(R.menu.menu_upload_choose_photo)
        // The click is reported as unhandled if albums have not loaded yet or if another menu item
        // was tapped.
        getToolbar()?.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_choose_dir) {
                // Open choose dir
                val state = viewModel.albums.value ?: return@setOnMenuItemClickListener false
                navigator()?.openScreen(UploadChooseDirFragment.ChooseDirFactory(state.albums))
                return@setOnMenuItemClickListener true
            }

            return@setOnMenuItemClickListener false
        }
    }

    /**
     * The listener removes itself first, so it runs once. It is declared lateinit so the lambda
     * can refer to itself. If the toolbar is missing it returns before computing weights, and
     * animateCrop then stays a no-op.
     */
    private fun addLayoutListener(view: View) {
        lateinit var observer: ViewTreeObserver.OnGlobalLayoutListener
        observer = ViewTreeObserver.OnGlobalLayoutListener {
            view.viewTreeObserver.removeOnGlobalLayoutListener(observer)
            val binding = binding ?: return@OnGlobalLayoutListener

            // Map default weights
            val toolbarHeight = getToolbar()?.measuredHeight ?: return@OnGlobalLayoutListener
            val totalWidth = binding.root.measuredWidth
            // Height shared by the crop panel and the grid: the root height minus the toolbar and
            // bottom panel.
            val totalHeight = binding.root.measuredHeight - toolbarHeight - binding.bottomPanel.measuredHeight

            // Three columns with two gaps between them. For example, a width of 1080px with 3dp
            // equal to 9px gives (1080 − 18) / 3 = 354.
            itemWidth = (totalWidth - dpToPx(3) * 2) / 3
            // One cell plus a sixth, for example 354 + 59 = 413px.
            val expandedCropHeight = itemWidth + (itemWidth / 6)
            val collapsedCropHeight = dpToPx(200)
            // Initial wights
            initialWeights = Pair(
                1f,
                (totalHeight.toFloat() - collapsedCropHeight) / collapsedCropHeight.toFloat()
            )
            // Expanded weights
            expandedWeights = Pair(
                ((totalHeight.toFloat()) - expandedCropHeight) / expandedCropHeight.toFloat(),
                1f
            )
            // Set default state
            updateViewState()
            // Set image width
            adapter.setItemWidth(itemWidth)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    /**
     * Moves both panel weights toward the collapsed or expanded pair. If both panels are hidden it
     * sets the weights directly with no animation. Otherwise any hidden panel starts from weight
     * 0, and both weights are interpolated from their current values over 300ms.
     */
    private fun animateCrop(expanded: Boolean) {
        val binding = binding ?: return
        val desiredSize = if (expanded) expandedWeights else initialWeights
        val (cropWeight, photoWeight) = desiredSize ?: return

        when {
            // If either panel is visible, this branch does nothing and control falls through to
            // the animated path below.
            binding.photosList.isVisible || binding.cropL.isVisible -> {}
            else -> {
                binding.cropL.apply {
                    (layoutParams as LinearLayout.LayoutParams).let {
                        it.weight = cropWeight
                        layoutParams = it
                    }
                }
                binding.photosList.apply {
                    (layoutParams as LinearLayout.LayoutParams).let {
                        it.weight = photoWeight
                        layoutParams = it
                    }
                }
                return
            }
        }

        // Zeroing a hidden panel makes it grow from nothing once updateViewState shows it.
        if (!binding.photosList.isVisible) {
            binding.photosList.apply {
                (layoutParams as LinearLayout.LayoutParams).let {
                    it.weight = 0f
                    layoutParams = it
                }
            }
        }
        if (!binding.cropL.isVisible) {
            binding.cropL.apply {
                (layoutParams as LinearLayout.LayoutParams).let {
                    it.weight = 0f
                    layoutParams = it
                }
            }
        }
        // Read after the zeroing above, so the start values reflect it.
        val initialCropWeight = (binding.cropL.layoutParams as LinearLayout.LayoutParams).weight
        val initialPhotoWeight = (binding.photosList.layoutParams as LinearLayout.LayoutParams).weight

        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            // The view may be gone while the animation is still running
            val localBinding = this@UploadChoosePhotoFragment.binding ?: return@addUpdateListener
            localBinding.cropL.apply {
                (layoutParams as LinearLayout.LayoutParams).let {
                    // Linear interpolation, for example from 0 toward 1.5 at progress 0.5 gives
                    // 0.75.
                    it.weight = initialCropWeight + (cropWeight - initialCropWeight) * progress
                    layoutParams = it
                }
            }
            localBinding.photosList.apply {
                (layoutParams as LinearLayout.LayoutParams).let {
                    it.weight = initialPhotoWeight + (photoWeight - initialPhotoWeight) * progress
                    layoutParams = it
                }
            }
        }

        // Cancelling prevents two animators from writing the same layout params at once.
        currentAnimator?.cancel()
        currentAnimator = animator
        animator.start()
    }

    /**
     * Exactly one of the content, empty, error and loading containers is visible for each of the
     * four states. Loaded also refreshes the panels inside the content layout.
     */
    private fun renderState(state: ChoosePhotoState) {
        val binding = binding ?: return
        when {
            state == ChoosePhotoState.Loading -> {
                binding.contentLayout.visibility = View.GONE
                binding.emptyView.container.visibility = View.GONE
                binding.errorView.root.visibility = View.GONE
                binding.loadingView.root.visibility = View.VISIBLE
            }
            state == ChoosePhotoState.Error -> {
                binding.contentLayout.visibility = View.GONE
                binding.emptyView.container.visibility = View.GONE
                binding.errorView.root.visibility = View.VISIBLE
                binding.loadingView.root.visibility = View.GONE
            }
            state == ChoosePhotoState.Empty -> {
                binding.contentLayout.visibility = View.GONE
                binding.emptyView.container.visibility = View.VISIBLE
                binding.errorView.root.visibility = View.GONE
                binding.loadingView.root.visibility = View.GONE
            }
            state is ChoosePhotoState.Loaded -> {
                binding.contentLayout.visibility = View.VISIBLE
                binding.emptyView.container.visibility = View.GONE
                binding.errorView.root.visibility = View.GONE
                binding.loadingView.root.visibility = View.GONE
                updateViewState()
            }
        }
    }

    /**
     * Reads the current LiveData values instead of observer arguments, so any observer can call
     * it. animateCrop runs before visibility is updated, so its visibility checks see the previous
     * state.
     */
    private fun updateViewState() {
        val photos = viewModel.photoList.value
        val selectedPhoto = viewModel.photoSelection.value
        val hasPhotos = photos?.photos?.isNotEmpty() == true
        val hasSelection = selectedPhoto?.photo != null

        val binding = binding ?: return
        // Animates only when there is both a selection and a non-empty list.
        if (hasSelection && hasPhotos) {
            animateCrop(selectedPhoto?.isExpanded == true)
        }

        if (hasPhotos) {
            binding.photosList.visibility = View.VISIBLE
            binding.cropModeButton.visibility = View.VISIBLE
        } else {
            binding.photosList.visibility = View.GONE
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.cropModeButton.visibility = View.INVISIBLE
        }
        if (hasSelection) {
            binding.cropL.visibility = View.VISIBLE
        } else {
            binding.cropL.visibility = View.GONE
        }
    }
}
