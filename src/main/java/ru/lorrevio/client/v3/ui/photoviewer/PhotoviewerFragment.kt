/*
 * Pages horizontally through a profile's photos and mirrors the activity-wide PhotoviewerViewModel
 * into the views. On the first view creation onViewCreated initialises the view model from the
 * fragment arguments and starts loading. Each time it then builds a PhotoAdapter, attaches
 * StickyLayoutManager and StickySnapHelper, and wires the buttons to view model actions. Data
 * moves in a loop: the photos LiveData feeds the adapter with a central index, the adapter's
 * update callback scrolls to that index, and a settled scroll reports the snapped photo back
 * through openPhoto. All observers and the effect collector are tied to the view lifecycle, so
 * each recreated view subscribes afresh.
 */
package ru.lorrevio.client.v3.ui.photoviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentV3PhotoviewerBinding
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.setVisible
import ru.lorrevio.client.v3.mvp.photoviewer.model.IPhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoviewerViewPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.photoviewer.adapter.PhotoAdapter
import ru.lorrevio.client.v3.ui.photoviewer.adapter.PhotosDataHolder
import ru.lorrevio.client.v3.ui.photoviewer.adapter.manager.StickyLayoutManager
import ru.lorrevio.client.v3.ui.photoviewer.adapter.manager.StickySnapHelper

/**
 * The photo pager of PhotoviewerActivity. It shares the activity's PhotoviewerViewModel, so the
 * activity's result handling and this screen act on the same photos.
 */
@Deprecated("Use compose")
class PhotoviewerFragment : MvpSimpleFragment<IPhotoviewerViewPresenter>(), IPhotoviewerView {

    @Inject
    lateinit var accountGateway: IAccountGateway

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var adsNativeUiFactory: AdsNativeUiFactory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolved on first use, which is onViewCreated, after injection and after the fragment is
     * attached to its activity.
     */
    private val photoviewerViewModel: PhotoviewerViewModel by lazy {
        extractViewModel(PhotoviewerViewModel::class.java, forFragment = false)
    }

    /**
     * The same instance through the interface; members that exist only on the concrete class
     * (isFromProfile, getPhotoId, onPrimaryAction) go through photoviewerViewModel.
     */
    override val viewModel: IPhotoviewerViewModel
        get() = photoviewerViewModel

    /**
     * Lives from onCreateView to onDestroyView; callbacks set up in onViewCreated capture a local
     * non-null copy instead of reading this field.
     */
    private var binding: FragmentV3PhotoviewerBinding? = null
    private var adapter: PhotoAdapter? = null
    private val snapHelper = StickySnapHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentV3PhotoviewerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives the fragment's view, so a recreated view does not load again.
        if (!viewModel.isInitialized) {
            viewModel.init(arguments)
            viewModel.loadData()
        }
        // Without a binding from onCreateView nothing is wired, though the view model has already
        // been initialised.
        val binding = binding ?: return
        // Viewing one's own profile, which the adapter receives as isSelfAccount.
        val isSelfAccount = viewModel.profileId == accountGateway.userId
        val photoAdapter = PhotoAdapter(
            requireContext(),
            adsNativeUiFactory,
            activity,
            scopes,
            isSelfAccount,
            photoviewerViewModel.isFromProfile(),
            object : ListUpdater.UpdatedCallback<PhotosDataHolder> {
                override fun onListUpdated(oldDataHolder: PhotosDataHolder, newDataHolder: PhotosDataHolder) {
                    // The list is rebuilt around the current photo, which sits at the centre.
                    binding.photos.scrollToPosition(newDataHolder.centralPosition)
                }
            }
        )
        // PhotoViewHolder reports a pinch zoom starting through onPhotoDismiss and ending through
        // onPhotoLongClick; while a photo is zoomed the pager keeps its hands off the gesture.
        photoAdapter.setPhotoListener(object : PhotoAdapter.PhotoListener {
            override fun onPhotoClick() = photoviewerViewModel.onPrimaryAction()

            override fun onPhotoLongClick() {
                binding.photos.skipsTouchInterception = false
            }

            override fun onPhotoDismiss() {
                binding.photos.skipsTouchInterception = true
            }
        })
        adapter = photoAdapter
        binding.photos.layoutManager = StickyLayoutManager(requireContext())
        binding.photos.adapter = photoAdapter
        snapHelper.attachToRecyclerView(binding.photos)
        // Only a settled scroll counts: the snapped child's adapter position is mapped to a photo
        // id. A position with no photo id is ignored, and re-settling on the photo already current
        // does not call openPhoto again.
        binding.photos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager ?: return) ?: return
                photoAdapter.getPhotoId(recyclerView.getChildAdapterPosition(snapView))?.let {
                    if (it != viewModel.currentPhoto.value?.id) viewModel.openPhoto(it)
                }
            }
        })

        binding.close.setOnClickListener { viewModel.onClose() }
        binding.deleteAction.setOnClickListener { viewModel.onDeleteClick() }
        binding.makeAsMainAction.setOnClickListener { viewModel.onSetDefaultClick() }
        binding.like.setOnClickListener { viewModel.onVoteClick() }
        // The menu button toggles the bottom sheet; closeMenuAction only hides it.
        binding.menu.setOnClickListener { binding.bottomSheet.setVisible(binding.bottomSheet.visibility != View.VISIBLE) }
        binding.closeMenuAction.setOnClickListener { binding.bottomSheet.setVisible(false) }
        observeViewModel(binding, photoAdapter)
    }

    private fun observeViewModel(binding: FragmentV3PhotoviewerBinding, photoAdapter: PhotoAdapter) {
        val owner = viewLifecycleOwner
        // Example of the fallback index: the list shrinks to 5 after a delete and the counter
        // still reads 3/6, so (3 − 1) = 2 picks the third photo. At 6/6 the value 5 is clamped to
        // 4, and with no counter it is (1 − 1) = 0. An empty list changes nothing on screen.
        viewModel.photos.observe(owner) { photos ->
            val list = photos.orEmpty()
            if (list.isEmpty()) return@observe
            // The first list opens on the photo asked for (or the first one); later lists keep
            // the photo on screen.
            val current = viewModel.currentPhoto.value?.id ?: photoviewerViewModel.getPhotoId()
            // A photo just removed is no longer in the list: its place (from the counter) now
            // holds the next one.
            val index = list.indexOfFirst { it.id == current }.takeIf { it >= 0 }
                ?: ((viewModel.positionCounter.value?.first ?: 1) - 1).coerceIn(0, list.size - 1)
            photoAdapter.updatePhotos(list, index)
            // Sets the shown photo only while the view model has none, so later lists do not
            // override the user's position.
            if (viewModel.currentPhoto.value == null) viewModel.openPhoto(list[index].id)
        }
        viewModel.profile.observe(owner) { photoAdapter.updateProfile(it) }
        // Shows position and total, e.g. 3/12.
        viewModel.positionCounter.observe(owner) { binding.counter.text = "${it.first}/${it.second}" }
        viewModel.isDeleteAvailable.observe(owner) { binding.deleteAction.setVisible(it == true) }
        viewModel.isDefault.observe(owner) {
            binding.mainPhotoIcon.setVisible(it == true)
            // The make-as-main action appears only for a photo that isn't the main one and only
            // while delete is available, as read at the moment isDefault emits.
            binding.makeAsMainAction.setVisible(it != true && viewModel.isDeleteAvailable.value == true)
        }
        viewModel.isIncognito.observe(owner) { binding.incognitoIcon.setVisible(it == true) }
        viewModel.isVerified.observe(owner) { binding.status.setVisible(it == true) }
        viewModel.moderationStatus.observe(owner) {
            // Any status other than APPROVED shows the icon; a null status hides it.
            binding.moderationIcon.setVisible(it != null && it != ModerationStatus.APPROVED)
        }
        viewModel.voteInformation.observe(owner) {
            binding.likeCount.text = it.likes.toString()
            binding.likeIcon.isSelected = it.votedByMe
            // The like button stays visible when the viewer cannot vote but the photo already has
            // likes, so the count is still readable.
            binding.like.setVisible(viewModel.canVote() || it.likes > 0)
        }
        viewModel.state.observe(owner) {
            binding.pageProgress.root.setVisible(it == PhotoviewerViewModel.PhotoviewerState.STATE_LOADING)
            // Progress is shown only in STATE_LOADING; only STATE_HIDE_CONTROLS hides the controls
            // layout.
            binding.constraintLayout.setVisible(it != PhotoviewerViewModel.PhotoviewerState.STATE_HIDE_CONTROLS)
        }
        // With no data there is nothing to page through, so the host activity closes.
        viewModel.noDataEvent.observe(owner) { activity?.finish() }
        // Runs from view creation until the view's lifecycle scope is cancelled on destroy,
        // including while the fragment is stopped.
        owner.lifecycleScope.launch {
            viewModel.effects.collect {
                when (it) {
                    PhotoviewerViewModel.Effect.Close -> activity?.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Drops the view references so a fragment kept without a view does not hold the destroyed
        // layout.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = PhotoviewerFragment::class.java.simpleName

        val tag: String get() = TAG

        /**
         * The arguments are read back by viewModel.init only on the first view creation, while the
         * view model is not yet initialised.
         */
        fun newInstance(
            anketaId: Long,
            startPhotoId: Long,
            preloadedPhotos: List<IPhoto>?,
            fromProfile: Boolean,
            isUserBlockedMode: Boolean
        ): PhotoviewerFragment = PhotoviewerFragment().apply {
            arguments = Bundle().also {
                PhotoviewerViewModel.putArguments(it, anketaId, startPhotoId, preloadedPhotos, fromProfile, isUserBlockedMode)
            }
        }
    }
}
