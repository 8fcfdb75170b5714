/*
 * Shows one photo with its comment thread in a scrolling list, along with a profile header, a
 * toolbar menu and a text input panel. Three lazily extracted view models feed it: the comments
 * contract drives the list, progress indicator, menu visibility and screen closing, the toolbar
 * model supplies complaint causes, and the input model emits sent messages and extra-button
 * clicks. User actions from the adapter, toolbar and input panel go to the presenter. Bottom-sheet
 * and sticker picks come back as fragment results registered in onCreate. onViewCreated must build
 * the navigator and the list, because most handlers rely on the binding, the adapter and
 * fragmentNavigator.
 */
package ru.lorrevio.client.v3.ui.photoviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.mamba.lite.R
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.view.makeHidden
import ru.lorrevio.client.v2.view.makeVisible
import ru.lorrevio.client.v2.view.profile.indicator.ProfileIndicatorType
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon
import ru.lorrevio.client.v3.mvp.photoviewer.model.InputType
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.TextInputViewModel
import ru.lorrevio.client.v3.mvp.profile.model.ProfileToolbarViewModel
import ru.lorrevio.client.v3.ui.chat.SmoothScrollLinearLayoutManager
import ru.lorrevio.client.v3.ui.chat.sticker.StickersBottomSheetFragment
import ru.lorrevio.client.v3.ui.photoviewer.adapter.PhotoCommentsAdapter
import ru.lorrevio.client.v3.ui.profile.ComplaintBottomSheetInteractor
import ru.lorrevio.client.v3.ui.sharing.SharingFragment
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsContract
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetOptions
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import androidx.lifecycle.Observer
import androidx.core.content.res.ResourcesCompat
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.PhotoCommentsView
import unnamed.PhotoCommentsPresenter
import ru.lorrevio.client.databinding.FragmentPhotoCommentsBinding
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult

class PhotoCommentsFragment : MvpSimpleFragment<PhotoCommentsPresenter>(), PhotoCommentsView {

    /**
     * The adapter and layout manager are created in setupRecyclerView and stay null until then, so
     * every use goes through a safe call and does nothing before the list exists.
     */
    private var photoAdapter: PhotoCommentsAdapter? = null
    private var layoutManager: SmoothScrollLinearLayoutManager? = null
    /**
     * The comment to scroll to a single time, read from the arguments in onViewCreated; it is set
     * back to null after the scroll so later list updates don't jump to it again.
     */
    private var startCommentId: String? = null

    /**
     * Both are public lateinit and assigned from outside this class; reading either before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var scopes: Scopes
    lateinit var complaintBottomSheetInteractor: ComplaintBottomSheetInteractor
    /**
     * Assigned in onViewCreated over childFragmentManager; bottom sheets are added and removed
     * through it under the tag "BottomSheetFragmentTag", and dismissBottomSheet throws if it runs
     * before this is set.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Its visibility follows isMenuHidden; it stays null if the toolbar menu has no such item.
     */
    private var menuItem: MenuItem? = null

    /**
     * Set in onCreateView and cleared in onDestroyView so a destroyed view is not retained; every
     * UI access checks it for null.
     */
    private var binding: FragmentPhotoCommentsBinding? = null

    /**
     * Each view model is extracted on first access and then reused for the fragment's lifetime.
     */
    private val _viewModel: PhotoCommentsContract by lazy {
        extractViewModel(PhotoCommentsViewModel::class.java, false)
    }

    private val _toolbarViewModel: ProfileToolbarViewModel by lazy {
        extractViewModel(ProfileToolbarViewModel::class.java, false)
    }

    private val _inputPanelViewModel: TextInputViewModel by lazy {
        extractViewModel(TextInputViewModel::class.java, false)
    }

    /**
     * Handed to the adapter; most handlers forward to the presenter, then hide the keyboard and
     * close any open bottom sheet so no stale input or menu stays over the new action.
     */
    private val clickListener = object : PhotoCommentsAdapter.ClickListener {

        override fun onPhotoClick() {
            presenter.onPhotoClick()
            dismissBottomSheet()
        }

        override fun onReplyClick(id: String, message: String) {
            presenter.replyToComment(id, message)
            hideKeyboard()
            dismissBottomSheet()
        }

        override fun onCommentActionClick(id: String) {
            presenter.onCommentActionClick(id)
            hideKeyboard()
            dismissBottomSheet()
        }

        override fun onCommentExtraActionClick(id: String) {
            presenter.onCommentExtraActionClick(id)
            hideKeyboard()
            dismissBottomSheet()
        }

        override fun onShareClick(photoToShow: IOmniAlbumPhoto) {
            // fragmentManager is null when the fragment is not attached, and sharing is then
            // skipped.
            val fragmentManager = fragmentManager ?: return
            // -1 marks a missing profile id; sharing is skipped when either the profile id or the
            // photo id equals -1.
            val mambaProfileId = arguments?.getInt(anketaIdKey) ?: -1
            val photoId = photoToShow.photoId
            val photoUrl = photoToShow.urls.huge
            if (mambaProfileId == -1 || photoId == -1L) {
                return
            }
            SharingFragment.newInstance(
                SharingContent.forProfilePhoto(mambaProfileId.toLong(), photoId, photoUrl)
            ).show(fragmentManager, null)
            hideKeyboard()
            dismissBottomSheet()
        }

        override fun onProfileClick(profileId: Int) {
            presenter.openProfile(profileId)
        }

        override fun onCommentMenuClick(id: String) {
            // Selection comes first because showCommentsAction builds its entries from
            // getViewModel().selectedComment.
            presenter.selectComment(id)
            showCommentsAction()
            hideKeyboard()
        }

        override fun onScrollToComment(id: String) {
            // Falls back to position 0 when there is no adapter.
            binding?.commentsList?.smoothScrollToPosition(photoAdapter?.getCommentPosition(id) ?: 0)
            hideKeyboard()
            dismissBottomSheet()
        }

        override fun onPhotoActionClick() {
            presenter.onPhotoActionClick()
            hideKeyboard()
            dismissBottomSheet()
        }

        // Scrolls to the requested start comment once it is present in the loaded list
        override fun onCommentsUpdated() {
            val comments = getViewModel().commentsLiveData.value
            startCommentId?.let {
                // Waits while the list is empty or lacks the target; for example, if the first
                // page lacks comment "c42", a later update that includes it triggers the scroll.
                if (comments.isNullOrEmpty() || comments.none { comm ->
                        comm.id == it
                    }) return
                scrollToStartComment()
            }
        }
    }

    /**
     * These are instance properties, yet createFragment uses them inside apply on the new
     * fragment, so they resolve on that instance and give the same strings that are read back
     * later.
     */
    private val anketaIdKey = TAG + "_anketa_id"
    private val photoIdKey = TAG + "_photo_id"
    private val hasCommentsKey = TAG + "_has_comments"
    private val startCommentIdKey = TAG + "_start_commentId"

    companion object {
        val TAG: String = PhotoCommentsFragment::class.java.simpleName

        fun createFragment(
            anketaId: Int,
            photoId: Long,
            hasComments: Boolean,
            startCommentId: String?,
            specialPhotoId: String?
        ): PhotoCommentsFragment {
            return PhotoCommentsFragment().apply {
                arguments = Bundle().apply {
                    // The view model's own arguments share this bundle, and readArguments in
                    // onCreate reads them back.
                    PhotoCommentsViewModel.putArguments(this, anketaId, photoId, specialPhotoId)
                    putInt(anketaIdKey, anketaId)
                    putLong(photoIdKey, photoId)
                    putBoolean(hasCommentsKey, hasComments)
                    putString(startCommentIdKey, startCommentId)
                }
            }
        }
    }

    override fun getViewModel(): PhotoCommentsContract {
        return _viewModel
    }

    override fun getToolbarViewModel(): ProfileToolbarViewModel {
        return _toolbarViewModel
    }

    override fun getInputPanelViewModel(): TextInputViewModel {
        return _inputPanelViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before any observer is attached; the result listeners are registered
        // here, once per fragment instance, not once per view.
        getViewModel().readArguments(arguments)
        setFragmentListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhotoCommentsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        bindViewModels()

        val anketaId = arguments?.getInt(anketaIdKey) ?: -1
        // -1 is passed on when the arguments have no profile id.
        presenter.loadProfile(anketaId)
        startCommentId = arguments?.getString(startCommentIdKey)

        // Must be set before setupRecyclerView and before any click handler reaches
        // dismissBottomSheet.
        fragmentNavigator = FragmentNavigator(childFragmentManager, getContainerId())

        setupRecyclerView()
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            // Captured before bindViewModels starts observing isMenuHidden, so the first emission
            // finds the item.
            menuItem = menu.findItem(R.id.action_open_bottom_menu)
            setNavigationOnClickListener {
                hideKeyboard()
                navigateBack()
            }
            // Only the bottom-menu item is consumed by returning true; any other item returns
            // false.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_open_bottom_menu -> {
                        presenter.openBottomMenu(arguments?.getInt(anketaIdKey) ?: -1)
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }
    }

    private fun setFragmentListeners() {

        // Sticker picker result
        observeFragmentResult(FragmentResultCode.stickerSelected, this) { _, result ->
            val stickerId = with(StickersBottomSheetFragment.BundleOptions) { result.stickerId }
            // A result without a sticker id is ignored.
            if (stickerId != null) {
                presenter.sendSticker(stickerId)
            }
        }

        // Every BottomSheetFragment pick, whether a comment action or a complaint cause, arrives
        // here and is routed by its type.
        observeFragmentResult(FragmentResultCode.selectedKey(), this) { _, result ->
            val item = with(BottomSheetFragment.BundleResult) { result.resultListItem }
            Logger.log(this, "Bottom variant type ${item?.type}")
            if (item != null) {
                handleBottomMenuType(item.type)
            }
        }
    }

    private fun bindViewModels() {
        val contract = getViewModel()
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // attached again when it is recreated, without duplicates.
        contract.stateLiveData.observe(viewLifecycleOwner, Observer { commentsState ->
            renderState(commentsState)
        })

        contract.photoLiveData.observe(viewLifecycleOwner, Observer {
            photoAdapter?.setPhoto(it)
        })

        contract.profileLiveData.observe(viewLifecycleOwner, Observer {
            bindProfile(it ?: return@Observer)
        })

        contract.actionsVisibility().observe(viewLifecycleOwner, Observer { actionsVisibility ->
            photoAdapter?.setActionsVisibility(actionsVisibility)
        })

        contract.isPhotoAction().observe(viewLifecycleOwner, Observer { isPhotoAction ->
            photoAdapter?.setPhotoAction(isPhotoAction)
        })

        contract.commentsCountLiveData.observe(viewLifecycleOwner, Observer { commentsCount ->
            layoutManager?.scrollingEnabled = commentsCount > 0
            photoAdapter?.setCommentsCount(commentsCount)
        })

        contract.commentsLiveData.observe(viewLifecycleOwner, Observer { comments ->
            setComments(comments, getViewModel().hasMore())
        })

        contract.closeScreenEvent().observe(viewLifecycleOwner, Observer {
            // Finishes the whole host activity, not only this fragment.
            activity?.finish()
        })

        contract.isMenuHidden().observe(viewLifecycleOwner, Observer {
            menuItem?.setVisible(!it)
        })

        // This observer uses the view lifecycle, so each view keeps a single observer for
        // complaint sheets.
        getToolbarViewModel().complaintCauses.observe(viewLifecycleOwner, Observer {
            val params = ComplaintBottomSheetInteractor.ComplaintBottomSheetData(it.first, it.second)
            complaintBottomSheetInteractor.showComplaintSheet(fragmentNavigator, resources, params)
        })

        getInputPanelViewModel().apply {
            sendMessageEvent.observe(viewLifecycleOwner, Observer {
                // NORMAL and REPLY both send a new comment, EDIT edits one, and any other type is
                // ignored.
                when (it.type) {
                    InputType.NORMAL,
                    InputType.REPLY -> presenter.sendComment(it)
                    InputType.EDIT -> presenter.editComment(it)
                    else -> {
                    }
                }
            })
            extraButtonClicks().observe(viewLifecycleOwner, Observer {
                // The profile id is read from the arguments on each click, with -1 when it is
                // missing.
                val anketaId = arguments?.getInt(anketaIdKey) ?: -1
                presenter.onExtraButtonClick(anketaId)
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.commentsList?.apply {
            // The layout manager is also stored in the field so that observers can toggle
            // scrolling.
            layoutManager = SmoothScrollLinearLayoutManager(this@PhotoCommentsFragment.context).also {
                this@PhotoCommentsFragment.layoutManager = it
            }
            // Returning true from canReuseUpdatedViewHolder updates changed rows in place, and
            // onAddStarting plays item_animation_vertical on each newly added row.
            itemAnimator = object : DefaultItemAnimator() {

                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    payloads: MutableList<Any>,
                ): Boolean = true

                override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                    super.onAddStarting(item)
                    AnimationUtils.loadAnimation(this@PhotoCommentsFragment.context, R.anim.item_animation_vertical).also {
                        item?.itemView?.startAnimation(it)
                    }
                }
            }
            // The adapter is created only while an activity is attached; otherwise photoAdapter
            // stays null and the list gets no adapter.
            activity?.let { activity ->
                photoAdapter = PhotoCommentsAdapter(activity, this@PhotoCommentsFragment.activity, scopes, clickListener,
                        arguments?.getBoolean(hasCommentsKey) ?: false)
                        .apply {
                            this.setLoadMoreListener(object : PhotoCommentsAdapter.LoadMoreListener {
                                override fun onLoadMore() {
                                    getViewModel().let {
                                        // loadMore is skipped while a load-more is already in
                                        // progress, so repeated end-of-list callbacks don't stack
                                        // requests.
                                        if (it.stateLiveData.value != PhotoCommentsViewModel.PhotoCommentsState.STATE_LOADING_MORE) {
                                            presenter.loadMore()
                                        }
                                    }
                                }
                            })
                        }
                this@PhotoCommentsFragment.layoutManager?.also {
                    // Sets the initial scroll lock from the hasComments argument until the first
                    // comment count arrives.
                    it.scrollingEnabled = arguments?.getBoolean(hasCommentsKey) ?: false
                }
            }
            adapter = photoAdapter
        }
    }

    private fun scrollToStartComment() {
        // Returns while comments are not loaded and keeps startCommentId, so a later
        // onCommentsUpdated can retry.
        if (photoAdapter?.isCommentsLoaded() == false) {
            return
        }
        photoAdapter?.let {
            val startCommentId = startCommentId ?: return
            it.getCommentPosition(startCommentId).also { pos ->
                binding?.commentsList?.smoothScrollToPosition(pos)
            }
            // Cleared only after a scroll has been issued.
            this.startCommentId = null
        }
    }

    private fun setComments(comments: List<IComment>?, canLoadMore: Boolean) {
        // A null list is ignored and the adapter keeps its current items.
        comments ?: return
        photoAdapter?.setComments(comments, canLoadMore)
    }

    private fun showCommentsAction() {
        // The entry types 1 (edit), 2 (delete) and 3 (cancel) match the cases in
        // handleBottomMenuType; edit and delete appear only when the selected comment's actions
        // allow them, and the list stays empty without a context.
        val bottomItems = mutableListOf<BottomSheetListElement>()
        context?.let { ctx ->
            if (getViewModel().selectedComment?.actions?.modify == true) {
                bottomItems.add(
                    BottomSheetListElement(1, ctx.getString(R.string.edit))
                )
            }

            if (getViewModel().selectedComment?.actions?.delete == true) {
                bottomItems.add(
                    BottomSheetListElement(
                        2,
                        ctx.getString(R.string.button_delete),
                        true,
                        ctx.resources.getColor(R.color.pinkish)
                    )
                )
            }
            bottomItems.add(
                BottomSheetListElement(3, ctx.getString(R.string.cancel))
            )
        }

        // The flag is true only when the list has no type-3 entry, which happens only when context
        // was null and the list is empty.
        val options = BottomSheetOptions(bottomItems.find { it.type == 3 } == null)
        fragmentNavigator.addNewFragment("BottomSheetFragmentTag") {
            BottomSheetFragment.newInstance(BottomSheetList(bottomItems, options))
        }
    }

    private fun handleBottomMenuType(itemId: Int) {
        // The complaint check runs before the when, so an id that is both a complaint cause and
        // one of the codes below triggers both calls.
        if (complaintBottomSheetInteractor.isSelectedCause(itemId)) {
            presenter.sendComplaint(arguments?.getInt(anketaIdKey) ?: -1, itemId)
        }
        when (itemId) {
            1 -> presenter.editSelectedComment()
            -202, -101 -> presenter.openBottomMenu(arguments?.getInt(anketaIdKey) ?: -1)
            2 -> presenter.deleteSelectedComment()
        }
    }

    private fun renderState(state: PhotoCommentsViewModel.PhotoCommentsState?) {
        binding?.apply {
            // Loading shows the progress animation, idle and error hide it, and any other state,
            // including null, leaves it unchanged.
            when (state) {
                PhotoCommentsViewModel.PhotoCommentsState.STATE_LOADING -> {
                    Logger.i(logTag, "Show loading state as result")
                    pageProgress.progressAnim.makeVisible()
                }

                PhotoCommentsViewModel.PhotoCommentsState.STATE_IDLE -> {
                    Logger.i(logTag, "Show idle state as result")
                    pageProgress.progressAnim.makeHidden()
                }

                PhotoCommentsViewModel.PhotoCommentsState.STATE_ERROR -> {
                    Logger.i(logTag, "Show error state as result")
                    pageProgress.progressAnim.makeHidden()
                }

                else -> {
                }
            }
        }
    }

    private fun bindProfile(profile: Profile) {
        binding?.profileHeader?.apply {
            // Shows the square photo with the profile_anonim_rectangle drawable as placeholder.
            photo.options =
                PhotoIcon.Options(profile.squarePhotoUrl,
                    ResourcesCompat.getDrawable(resources, R.drawable.profile_anonim_rectangle,
                        context?.theme), null)

            nameAge.options =
                NameAgeIndicatorsTextView.Options(
                    profile.name ?: getString(R.string.anketa_deleted),
                    profile.age,
                    mutableListOf<ProfileIndicatorType>().apply {
                        if (profile.isOnline) {
                            add(ProfileIndicatorType.ONLINE)
                        }
                        if (profile.isPhotosVerified) {
                            add(ProfileIndicatorType.PHOTO_VERIFIED)
                        }
                    }
                )

            // A null location shows as empty text.
            location.text = profile.spaceTimeLocation ?: ""
        }
    }

    private fun hideKeyboard() {
        binding?.let {
            // Uses the input panel's window token and does nothing once the view is destroyed.
            MambaUiUtils.hideKeyboard(context, it.inputPanel.windowToken)
        }
    }

    private fun dismissBottomSheet() {
        // Removes the sheet only when one is present under the tag.
        if (fragmentNavigator.findFragmentByTag("BottomSheetFragmentTag") != null) {
            fragmentNavigator.removeFragment("BottomSheetFragmentTag")
        }
    }
}
