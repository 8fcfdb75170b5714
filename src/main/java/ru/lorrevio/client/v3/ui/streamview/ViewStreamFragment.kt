/*
 * Plays one live stream and builds its screen around it: the player, the author header, comments,
 * glyphs and gifts, with taps handed to optional host activity callbacks or to the navigator. Data
 * flows from ViewStreamViewModel LiveData into the observers in bindViewModel. Those observers
 * write into the view binding and call refreshState, which derives loader, live indicator,
 * controls and picture-in-picture button visibility from viewModel.state and the player's
 * playbackState. The stream id, access type and preview url come only from the arguments bundle
 * written by create. onResume joins the stream and reconnects the socket on every resume, and
 * onPause disconnects it. While paused but not finishing, a delayed check on the main handler
 * decides whether playback stays active; binding exists only between onCreateView and
 * onDestroyView, so every view access goes through binding?.
 */
package ru.lorrevio.client.v3.ui.streamview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mamba.lite.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamGift
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.view.isPiP
import ru.lorrevio.client.v2.view.isPipAvailable
import ru.lorrevio.client.v2.view.stream.comments.CommentInputView
import ru.lorrevio.client.v2.view.stream.comments.CommentsListView
import ru.lorrevio.client.v2.view.stream.view.PlaybackState
import ru.lorrevio.client.v2.view.toPx
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.streamview.ViewStreamViewModel
import ru.lorrevio.client.v3.ui.common.MvvmFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.ActivityUtils
import unnamed.AvatarLoader
import unnamed.PipCallback
import unnamed.DiamondsHandler
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.GiftsAdapter
import unnamed.SuspiciousCallback
import ru.lorrevio.client.ui.adapter.HorizontalSpaceItemDecoration
import unnamed.StreamActivityCallback
import unnamed.StreamPositionCallback
import unnamed.StreamListener
import unnamed.StreamPlayerInteractor
import ru.lorrevio.client.databinding.ViewStreamBinding
import unnamed.DiamondRates
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject

/**
 * Every host callback is obtained by a safe cast of the attached context, so an activity
 * implementing only some of the interfaces leaves the others null, and the actions routed through
 * them do nothing.
 */
class ViewStreamFragment : MvvmFragment() {

    // region Lazy fields
    private val viewModel by lazy { extractViewModel(ViewStreamViewModel::class.java, true) }

    /**
     * Shared by delayedUpdate and pollingRunnable; each is cancelled separately through
     * removeCallbacks with its own Runnable instance, so cancelling one leaves the other
     * scheduled.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    // endregion

    // region Services
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var accountGateway: AccountGateway

    @Inject
    lateinit var noticeInteractor: NoticeInteractor
    @Inject
    lateinit var streamPlayerInteractor: StreamPlayerInteractor

    /**
     * Both are assigned in onCreate; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentNavigator: FragmentNavigator
    private lateinit var giftsAdapter: GiftsAdapter
    // endregion

    // region Listeners
    private var streamListener: StreamListener? = null
    private var commentsListener: StreamActivityCallback? = null
    private var donationListener: DiamondsHandler? = null
    private var playerListener: SuspiciousCallback? = null
    private var streamErrorListener: StreamPositionCallback? = null
    private var backListener: PipCallback? = null
    // endregion

    // region Views & status
    private var wakeLock: PowerManager.WakeLock? = null

    // Created on-demand `onCreateView` call and removed immediately `onViewDestroy` call.
    private var binding: ViewStreamBinding? = null
    // endregion

    // region Private values
    private val delayedUpdate = Runnable {
        // Runs a single playback check; startPolling posts it with a 1000 ms delay, and both
        // stopPolling and onResume remove it before it fires.
        updatePlaybackActive()
    }

    /**
     * Starts true and is flipped only by toggleChat; updateControlsVisibility shows the overlay
     * only while this is true, the state is IDLE and the screen is not in picture-in-picture.
     */
    private var chatVisible = true

    /**
     * Sends glyphs repeatedly while the like button is held
     */
    private val pollingRunnable = object : Runnable {
        // The repost sits in finally, so a throwing sendRandomGlyph still schedules the next send
        // 350 ms later. The loop ends only when onLikeTouch removes it: holding for one second
        // sends at 0, 350 and 700 ms, three glyphs, and the send due at 1050 ms is cancelled by
        // the release.
        override fun run() {
            try {
                viewModel.sendRandomGlyph()
            } finally {
                mainHandler.postDelayed(this, 350L)
            }
        }
    }
    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onDetach nulls all six references again, so callbacks never reach an activity the
        // fragment has left.
        streamListener = context as? StreamListener
        commentsListener = context as? StreamActivityCallback
        donationListener = context as? DiamondsHandler
        playerListener = context as? SuspiciousCallback
        streamErrorListener = context as? StreamPositionCallback
        backListener = context as? PipCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the parent fragment manager and the container id from getContainerId;
        // onViewCreated uses it to watch dialogs.
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())

        // The adapter's click opens the gift showcase preselected at the tapped gift's id; taps
        // before stream info has loaded, or with a null gift, are ignored.
        giftsAdapter = GiftsAdapter { gift ->
            val streamInfo = viewModel.streamInfo ?: return@GiftsAdapter
            gift ?: return@GiftsAdapter

            navigator.openGiftsShowcase(
                this,
                streamInfo.info.author.id,
                CoubstatFromEvent(CoubstatEventSource.STREAM_VIEW),
                null,
                false,
                false,
                true,
                gift.giftId,
                SalesCaller.STREAM_GIFTBUTTON
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set here and cleared in onDestroyView, so the non-null assertion on the
        // next line cannot fail.
        binding = ViewStreamBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

        // The player is released with the view; onViewCreated attaches a fresh player view for the
        // next view instance.
        streamPlayerInteractor.release()
    }

    override fun onDetach() {
        streamListener = null
        commentsListener = null
        donationListener = null
        playerListener = null
        streamErrorListener = null
        backListener = null

        super.onDetach()
    }

    override fun injectDependencies() {
    }

    override fun releaseResources() {
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)

        getToolbar()?.apply {
            // The up arrow is removed so the toolbar offers no back navigation; closing is done
            // through backButton instead.
            navigationIcon = null
        }
    }

    override fun setupToolbarMenu() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view.
        bindViewModel()

        binding?.apply {
            streamPlayerInteractor.attachPlayerView(playerView)

            // All these areas share one handler; the comments list and comment input callbacks
            // below reach toggleChat too.
            statusView.setOnClickListener { toggleChat(it) }
            glyphSky.setOnClickListener { toggleChat(it) }
            glyphButton.setOnClickListener { toggleChat(it) }
            commentsList.setOnClickListener { toggleChat(it) }
            chatToggle.setOnClickListener { toggleChat(it) }
            header.giftsLayout.setOnClickListener { toggleChat(it) }

            header.avatar.setOnClickListener(::openDonationDialog)
            header.nameView.setOnClickListener(::openDonationDialog)

            // The stream id is shown as the name until stream info arrives and bindViewModel
            // replaces it with the author's name; without the argument, 0 is shown.
            header.nameView.setName((arguments?.getInt(KEY_STREAM_ID) ?: 0).toString())
            header.nameView.visibility = View.VISIBLE

            commentsList.setListener(object : CommentsListView.Listener {
                override fun onListClick() {
                    toggleChat(null)
                }

                override fun onGiftClick(gift: IStreamGift) {
                    // The gift is cast to IStreamUserComment; handleUserComment then checks for
                    // IStreamGift to skip incognito or non-public senders.
                    handleUserComment(gift as IStreamUserComment)
                }

                override fun onCommentClick(comment: IStreamComment) {
                    handleComment(comment)
                }
            })

            commentsList.setThemes(accountGateway.getThemes())

            commentInput.setListener(object : CommentInputView.Listener {
                override fun onSend(message: String) {
                    // Messages the view model judges blank are not sent; an error notice is shown
                    // instead and the input keeps its text.
                    if (viewModel.isNotBlank(message)) {
                        viewModel.sendMessage(message)
                    } else {
                        noticeInteractor.showNoticeOfTypeRes(
                            requireActivity(),
                            R.string.error_title,
                            R.string.stream_url_send_error
                        )
                    }
                }

                override fun onWrapperClick() {
                    toggleChat(null)
                }

                override fun onGiftClick() {
                    openGiftDialog()
                }
            })

            header.viewersCount.setOnClickListener(::onShareClick)

            // Donate click.
            header.diamondsBalance.setOnClickListener(::onDonateClick)

            // Like (glyph send).
            likeButton.setOnTouchListener(::onLikeTouch)

            favoriteButton.setOnClickListener(::onFavoriteClick)

            // Close this screen
            backButton.setOnClickListener(::onBackClick)

            scrollButton.setOnClickListener(::onScrollButtonClick)

            // Send complaint
            complaintButton.setOnClickListener(::onComplaintClick)

            // While the gifts list can still scroll toward its end (positive direction),
            // horizontal drags stop the root from intercepting the touch stream. Once it cannot,
            // the root may intercept again and the listener removes itself, so later touches are
            // not inspected. Returning false means the list still handles every event itself.
            giftsList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(recyclerView: RecyclerView, touchEvent: MotionEvent): Boolean {
                    val action = touchEvent.action

                    if (giftsList.canScrollHorizontally(2)) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            binding?.root?.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        if (action == MotionEvent.ACTION_MOVE) {
                            binding?.root?.requestDisallowInterceptTouchEvent(false)
                        }
                        giftsList.removeOnItemTouchListener(this) // disconnect touch listener on stop scrolling
                    }
                    return false
                }

                override fun onTouchEvent(recyclerView: RecyclerView, touchEvent: MotionEvent) = Unit
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })

            giftsList.adapter = giftsAdapter
            // Gift items get an 18 dp gap, converted to pixels through toPx.
            giftsList.addItemDecoration(HorizontalSpaceItemDecoration(18.toPx()))
        }

        // The first callback disables glyph painting and the second re-enables it, tying the glyph
        // sky to dialogs seen by fragmentNavigator.
        fragmentNavigator.observeDialogs(
            {
                binding?.glyphSky?.setGlobalPaintEnabled(false)
            },
            {
                binding?.glyphSky?.setGlobalPaintEnabled(true)
            }
        )

        // The root gets bottom padding for the navigation bar. The header gifts row and the bottom
        // bar are shifted down by the status bar height, and the comments list is padded below
        // both: with a 120 px gifts row and a 72 px status bar, its top padding is 192 px. The
        // height used is whatever is measured when insets arrive.
        binding?.root?.applyWindowInsets { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding?.apply {
                root.setPadding(0, 0, 0, navigationBar.bottom)

                commentsList.setPadding(
                    commentsList.paddingLeft,
                    header.giftsLayout.height + statusBars.top,
                    commentsList.paddingRight,
                    0
                )

                header.giftsLayout.translationY = statusBars.top.toFloat()
                bottomBar.translationY = statusBars.top.toFloat()
            }

            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // The access type is restored from the ordinal stored by create; missing arguments give
        // ordinal 0 and stream id 0.
        viewModel.joinStream(
            StreamAccessType.values()[arguments?.getInt(KEY_ACCESS_TYPE) ?: 0],
            arguments?.getInt(KEY_STREAM_ID) ?: 0,
            arguments?.getString(KEY_STREAM_PREVIEW_URL)
        )

        viewModel.reconnectSocket()

        // A pending check from onPause is dropped and playback is forced on, because a resumed
        // fragment always plays.
        mainHandler.removeCallbacks(delayedUpdate)
        streamPlayerInteractor.setPlaybackActive(true)
    }

    override fun onPause() {
        // A finishing activity stops playback at once. Otherwise the decision is deferred one
        // second to updatePlaybackActive, which keeps playing only if the screen is then in
        // picture-in-picture and the host's current stream is this one.
        if (requireActivity().isFinishing) {
            stopPolling()
        } else {
            startPolling()
        }

        viewModel.disconnectSocket()

        ActivityUtils.dismissDialogs(requireActivity())

        super.onPause()
    }

    @SuppressLint("WakelockTimeout")
    override fun onStart() {
        super.onStart()

        // Any earlier lock is released before a new partial lock is acquired, so repeated onStart
        // calls never leave two held. The lock has no timeout and is released only in onStop.
        wakeLock?.release()

        (requireActivity()
            .getSystemService(Context.POWER_SERVICE) as? PowerManager)
            ?.let { manager ->
                wakeLock = manager
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mambaLiteGooglePlay:viewstream")
                    .apply {
                        acquire()
                    }
            }
    }

    override fun onStop() {
        // stopPolling also sets playback inactive, so every onStop stops playback, even in
        // picture-in-picture.
        wakeLock?.release()
        wakeLock = null

        stopPolling()

        super.onStop()
    }

    override fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode)

        // Entering or leaving picture-in-picture schedules a playback check, then re-runs the
        // three visibility methods, since each reads isPiP.
        startPolling()

        updatePlayerVisibility()

        updateControlsVisibility()

        updateStreamVisibility()
    }

    private fun bindViewModel() {
        viewModel.streamInfoLiveData.observe(viewLifecycleOwner) { streamInfo ->
            streamInfo ?: return@observe

            val stream = streamInfo.info ?: return@observe

            // A null hlsUrl gives a null uri, which is passed on to the player as is.
            val uri = streamInfo
                .params.hlsUrl
                .takeIf { it != null }
                ?.let { Uri.parse(it) }

            streamPlayerInteractor.setStreamUri(uri)

            binding?.apply {
                // The large avatar uses the author's square photo with immediate priority and
                // source-data disk caching; a null or empty url falls back to the anonymous square
                // drawable.
                val photoSquare = stream.author.squarePhotoUrl
                if (!photoSquare.isNullOrEmpty()) {
                    Glide.with(requireActivity())
                        .load(photoSquare)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(avatar)
                } else {
                    Glide.with(requireActivity())
                        .load(R.drawable.profile_anonim_square)
                        .into(avatar)
                }

                AvatarLoader.loadAvatar(requireActivity(), header.avatar, stream.author.photo, stream.author.gender)
                // With no author photo, the badge gets a gender-specific round background, and any
                // other gender value gets the anonymous rectangle drawable.
                if (AvatarLoader.isNoPhoto(stream.author.photo)) {
                    val iconIdRoundBackground = when (stream.author.gender) {
                        Gender.MALE -> R.drawable.ic_no_photo_man_round_background
                        Gender.FEMALE -> R.drawable.ic_no_photo_woman_round_background
                        else -> R.drawable.profile_anonim_rectangle_bounds
                    }
                    header.badge.setImageResource(iconIdRoundBackground)
                }

                header.nameView.setName(stream.author.name)

                header.nameView.setAge(stream.author.age)
            }
        }

        // Null event lists are skipped, so the comments list keeps its previous data.
        viewModel.streamEvents.observe(viewLifecycleOwner) { value ->
            binding
                ?.commentsList
                ?.bindData(value ?: return@observe)
        }

        viewModel.glyphs.observe(viewLifecycleOwner) { glyph ->
            binding
                ?.glyphSky
                ?.addGlyph(glyph)
        }

        viewModel.elapsedTime.observe(viewLifecycleOwner) { text ->
            binding
                ?.elapsedTimeText
                ?.setText(text.toString())
        }

        viewModel.viewersCount.observe(viewLifecycleOwner) { count ->
            binding
                ?.header
                ?.viewersCount
                ?.setCount(count)
        }

        viewModel.diamondsBalance.observe(viewLifecycleOwner) { count ->
            binding
                ?.header
                ?.diamondsBalance
                ?.setCount(count)
        }

        viewModel.complaintSentEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showComplaintSent(requireActivity())
        }

        // Only an explicit true opens the host's block; false or null closes it.
        viewModel.streamActive.observe(viewLifecycleOwner) { isActive ->
            if (isActive == true) {
                playerListener?.openSuspiciousBlock()
            } else {
                playerListener?.closeSuspiciousBlock()
            }
        }

        // Only with a known stream id does the player pause and the dialog appear; without stream
        // info the flag is ignored.
        viewModel.ignored.observe(viewLifecycleOwner) { isPending ->
            if (isPending) {
                viewModel
                    .streamInfo
                    ?.info
                    ?.id
                    ?.also {
                        streamPlayerInteractor.pause()
                        showIgnoredDialog(it)
                    }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            if (it == ViewStreamViewModel.State.ERROR) {
                // On an error the host is asked to close this stream. If no StreamPositionCallback is
                // attached, the activity itself is finished.
                streamErrorListener?.onStreamFinished(arguments?.getInt(KEY_STREAM_ID) ?: 0)
                    ?: requireActivity().finish()
            }
            // Runs after every state change, including ERROR, so visibility still matches the new
            // state while the host closes the stream.
            refreshState()
        }

        viewModel.sending.observe(viewLifecycleOwner) {
            binding
                ?.commentInput
                ?.setPostingEnabled(it)
        }

        viewModel.messageSentEvent.observe(viewLifecycleOwner) {
            binding?.commentInput?.clearText()
        }

        viewModel.messageCompleteEvent.observe(viewLifecycleOwner) {
            // Opens the coin showcase tagged as a premium-comment top-up from the stream view.
            navigator.openCoinsShowcase(
                this,
                12,
                CoubstatFromEvent(CoubstatEventSource.STREAM_VIEW),
                caller = SalesCaller.STREAM_PREMCOMMENT_TOPUP
            )
        }

        viewModel.messageFailedEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showMessageFailed(requireActivity())
        }

        // Only a holder with non-null data is submitted, together with the view model's image
        // formats for gifts.
        viewModel.giftShowcase.observe(viewLifecycleOwner) { holder ->
            holder.data?.apply {
                giftsAdapter.submit(this, viewModel.giftImageFormats)
            }
        }

        // Player state changes also refresh the screen, so the loader and live indicator follow
        // buffering and playing.
        streamPlayerInteractor.playbackState.observe(viewLifecycleOwner) {
            refreshState()
        }

        streamPlayerInteractor.navigationEvent.observe(viewLifecycleOwner) {
            navigator.openStreamList(this)
        }
    }

    private fun updatePlaybackActive() {
        val streamId = arguments?.getInt(KEY_STREAM_ID) ?: 0
        // A resumed fragment always plays. Otherwise it plays only in picture-in-picture while the
        // host's current stream id equals the argument: host 42 and argument 42 plays, argument 0
        // against host 42 stops, and with no host callback the comparison is null against an Int,
        // so it stops.
        val isActive = if (!isResumed) {
            isPiP() && streamErrorListener?.getCurrentStream()?.streamId == streamId
        } else {
            true
        }
        streamPlayerInteractor.setPlaybackActive(isActive)
    }

    /**
     * Each call posts another delayed check without removing earlier ones; extra runs repeat the
     * same decision.
     */
    fun startPolling() {
        mainHandler.postDelayed(delayedUpdate, 1000)
    }

    /**
     * Cancels the pending check and stops playback immediately.
     */
    fun stopPolling() {
        mainHandler.removeCallbacks(delayedUpdate)
        streamPlayerInteractor.setPlaybackActive(false)
    }

    private fun toggleChat(view: View?) {
        chatVisible = !chatVisible

        updateControlsVisibility()

        updateStreamVisibility()

        // Hiding the chat also hides the keyboard; showing it leaves the keyboard closed.
        if (!chatVisible) {
            binding?.commentInput?.hideKeyboard()
        }
    }

    /**
     * Plain and premium user comments open viewer info, a buy-gift message opens the gift
     * showcase, and any other type does nothing.
     */
    private fun handleComment(comment: IStreamComment) {
        when (comment.type) {
            IStreamComment.CommentType.TYPE_USER_COMMENT,
            IStreamComment.CommentType.TYPE_USER_COMMENT_PREMIUM -> {
                handleUserComment(comment as IStreamUserComment)
            }
            IStreamComment.CommentType.TYPE_BUY_GIFT_MESSAGE -> {
                openGiftDialog()
            }
            else -> Unit
        }
    }

    private fun handleUserComment(comment: IStreamUserComment) {
        // Nothing happens until stream info has loaded; taps on the viewer's own messages are
        // ignored.
        val streamInfo = viewModel.streamInfo ?: return
        val author = comment.author

        // Ignore self messages
        if (author.profile.id == viewModel.userId) {
            return
        }

        // Gifts from incognito senders or non-public gifts never open viewer info, so hidden
        // donors stay hidden.
        val isInvisibleDonative: Boolean =
            when (comment) {
                is IStreamGift -> {
                    comment.sender.profile.isIncognitoIsOn || !comment.isPublic
                }
                else -> false
            }

        if (isInvisibleDonative) {
            return
        }

        commentsListener?.showViewerInfo(
            comment,
            viewModel.complaints,
            streamInfo.info.id.toLong()
        )
    }

    private fun openGiftDialog() {
        // Ignored until stream info has loaded; opens the showcase for the stream author without a
        // preselected gift.
        val streamInfo = viewModel.streamInfo ?: return

        navigator.openGiftsShowcase(
            this,
            streamInfo.info.author.id,
            CoubstatFromEvent(CoubstatEventSource.STREAM_VIEW),
            caller = SalesCaller.STREAM_GIFTBUTTON
        )
    }

    /**
     * Shows stream info only when stream info, diamond rates and the coin withdrawal rate are all
     * present. Before their first values, viewers and diamond counts are sent as 0.
     */
    private fun openDonationDialog(view: View) {
        val streamInfo = viewModel.streamInfo ?: return
        val diamondRates = viewModel.diamondRates ?: return
        val minIncomeAmount = diamondRates.diamondToCoinWithdrawalRate ?: return
        val maxIncomeAmount = diamondRates.diamondToCoinWithdrawalRate ?: return

        streamListener?.showStreamInfo(
            streamInfo.info,
            viewModel.complaints,
            viewModel.isIdleOrUnpublished(),
            viewModel.viewersCount.value ?: 0,
            viewModel.diamondsBalance.value ?: 0,
            minIncomeAmount,
            maxIncomeAmount
        )
    }

    private fun showIgnoredDialog(streamId: Int) {
        // The OK button reports the stream as finished to the host. Touches outside cannot close
        // the dialog.
        val builder = AlertDialog.Builder(requireActivity(), R.style.UniversalDialogSingleSelectStyle)
            .setTitle(R.string.stream_view_you_ignored_dialog_title)
            .setMessage(R.string.stream_view_you_ignored_dialog_description)
            .setPositiveButton(R.string.stream_view_you_ignored_dialog_ok) { _, _ ->
                streamErrorListener?.onStreamFinished(streamId)
            }

        // Every dismiss finishes the activity, whether it comes from the button or from back-press
        // cancellation.
        builder.create().apply {
            setCanceledOnTouchOutside(false)
            setOnDismissListener {
                activity?.finish()
            }
        }.show()
    }

    private fun refreshState() {
        // Before the first values arrive, the state reads as INFO_LOADING and the player as
        // CREATED.
        val state = viewModel.state.value ?: ViewStreamViewModel.State.INFO_LOADING
        val playbackState = streamPlayerInteractor.playbackState.value ?: PlaybackState.CREATED

        updatePlayerVisibility()

        updateControlsVisibility()

        updateStreamVisibility()

        binding?.apply {
            // For IDLE and UNPUBLISHED, the avatar is shown until the player is PLAYING or
            // BUFFERING, then the live indicator takes its place. Loading, missing, error and
            // deleted states always show the avatar, and any other state leaves both untouched.
            when (state) {
                ViewStreamViewModel.State.IDLE,
                ViewStreamViewModel.State.UNPUBLISHED -> {
                    if (playbackState != PlaybackState.PLAYING &&
                        playbackState != PlaybackState.BUFFERING
                    ) {
                        avatar.visibility = View.VISIBLE
                        liveIndicator.visibility = View.INVISIBLE
                    } else {
                        avatar.visibility = View.INVISIBLE
                        liveIndicator.visibility = View.VISIBLE
                    }
                }

                ViewStreamViewModel.State.INFO_LOADING,
                ViewStreamViewModel.State.NOT_EXIST,
                ViewStreamViewModel.State.ERROR,
                ViewStreamViewModel.State.DELETED -> {
                    avatar.visibility = View.VISIBLE
                    liveIndicator.visibility = View.INVISIBLE
                }

                else -> Unit
            }
        }
    }

    /**
     * In picture-in-picture the back, scroll and complaint buttons are removed. The scroll button
     * also needs picture-in-picture to be available.
     */
    private fun updateStreamVisibility() {
        val isPiP = isPiP()

        binding?.apply {
            // Back button
            backButton.visibility = if (!isPiP) View.VISIBLE else View.GONE

            // Scroll button
            scrollButton.visibility = if (!isPiP && isPipAvailable()) View.VISIBLE else View.GONE

            // Stream complaint button
            complaintButton.visibility = if (isPiP) View.GONE else View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout's space. With state IDLE and the chat hidden,
     * all these views go invisible and glyph painting stops.
     */
    private fun updateControlsVisibility() {
        val isPiP = isPiP()

        val state = viewModel.state.value
        val isIdleState = state == ViewStreamViewModel.State.IDLE

        val visible = !isPiP && isIdleState && chatVisible
        val visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding?.apply {
            header.actionsLayout.visibility = visibility
            likeButton.visibility = visibility
            elapsedTimeText.visibility = visibility
            commentsList.visibility = visibility
            glyphSky.setGlobalPaintEnabled(visible)
            commentInput.visibility = visibility
            glyphButton.visibility = visibility
            giftsContainer.visibility = visibility
        }

        // Air finished
        val isAirFinished = when (state) {
            // Only NOT_EXIST and DELETED count as a finished broadcast.
            ViewStreamViewModel.State.NOT_EXIST,
            ViewStreamViewModel.State.DELETED -> {
                true
            }
            else -> false
        }

        // Picture-in-picture gets the compact text, full screen gets the container with its label,
        // and the status view is hidden in both cases.
        binding?.apply {
            if (isAirFinished) {
                if (isPiP) {
                    airFinishedContainer.visibility = View.GONE
                    airFinishedText.text = getString(R.string.stream_air_finished)
                    airFinishedText.visibility = View.VISIBLE
                } else {
                    airFinishedContainer.visibility = View.VISIBLE
                    airFinishedLabel.text = getString(R.string.stream_air_finished)
                    airFinishedText.visibility = View.GONE
                }
                statusView.visibility = View.INVISIBLE
            } else {
                airFinishedContainer.visibility = View.GONE
                airFinishedText.visibility = View.GONE
                statusView.visibility = View.VISIBLE
            }
        }
    }

    private fun updatePlayerVisibility() {
        val isPiP = isPiP()

        val state = viewModel.state.value
        // Loading means IDLE while the player buffers, or any UNPUBLISHED or INFO_LOADING state.
        // Every other state, including null, is not loading.
        val isLoading = when {
            state == ViewStreamViewModel.State.IDLE -> {
                streamPlayerInteractor
                    .playbackState.value == PlaybackState.BUFFERING
            }
            state == ViewStreamViewModel.State.UNPUBLISHED -> {
                true
            }
            state == ViewStreamViewModel.State.INFO_LOADING -> {
                true
            }
            else -> {
                false
            }
        }

        // While loading, picture-in-picture shows loadingContainer and full screen shows the error
        // stub's view; when not loading, both are hidden.
        binding?.apply {
            if (isLoading) {
                if (isPiP) {
                    loadingContainer.visibility = View.VISIBLE
                    errorStub.errorView.visibility = View.GONE
                } else {
                    loadingContainer.visibility = View.GONE
                    errorStub.errorView.visibility = View.VISIBLE
                }
            } else {
                loadingContainer.visibility = View.GONE
                errorStub.errorView.visibility = View.GONE
            }
        }
    }

    // region UI listeners
    private fun onShareClick(view: View) {
        // Needs a stream id; the share url may still be null and is passed on that way.
        val streamId = viewModel.streamInfo?.info?.id ?: return
        val shareUrl = viewModel.streamInfo?.info?.shareUrl

        commentsListener?.openViewers(streamId, shareUrl)
    }

    private fun onDonateClick(view: View) {
        val userId = viewModel.streamInfo?.info?.author?.id ?: return
        val streamId = viewModel.streamInfo?.info?.id ?: return
        val diamondRates = viewModel.diamondRates
        val coinRate = diamondRates?.diamondToCoinWithdrawalRate
        val cashRate = diamondRates?.diamondToCashWithdrawalRate
        // Rates are passed only when both the coin and the cash rate exist; otherwise the payment
        // is shown with null rates.
        val withdrawalRates = if (coinRate != null && cashRate != null) {
            DiamondRates(coinRate, cashRate)
        } else {
            null
        }

        donationListener?.showDiamondsPayment(userId, streamId, withdrawalRates)
    }

    private fun onLikeTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // The first glyph is sent at once and the next one is scheduled, with the pressed icon
            // shown while the button is held.
            MotionEvent.ACTION_DOWN -> {
                pollingRunnable.run()
                binding?.likeButton?.setImageResource(R.drawable.ic_like_blue_pressed)
            }

            // Release or cancel stops the glyph loop and restores the icon. Returning true claims
            // the whole gesture so these events arrive.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mainHandler.removeCallbacks(pollingRunnable)
                binding?.likeButton?.setImageResource(R.drawable.ic_like_blue)
            }
        }

        return true
    }

    private fun onFavoriteClick(view: View) {
        binding
            ?.favoriteButton
            ?.apply {
                // Muted follows the flag as it will be after the flip, so the first tap mutes and
                // the view is muted exactly while the button is selected.
                streamPlayerInteractor.setMuted(!isSelected)
                isSelected = !isSelected
            }
    }

    private fun onBackClick(view: View) {
        // Does nothing when the fragment is detached.
        val activity = activity ?: return

        val manager = activity.supportFragmentManager

        // With two or more back stack entries only this screen is popped; with one or none, the
        // activity finishes.
        if (manager.backStackEntryCount > 1) {
            // Not closing activity.
            navigateBack()
        } else {
            activity.finish()
        }
    }

    private fun onScrollButtonClick(view: View) {
        // Entering picture-in-picture is left to the host; with no PipCallback, the tap does
        // nothing.
        backListener?.enterPipMode()
    }

    private fun onComplaintClick(view: View) {
        // Does nothing until complaint types have loaded. The chosen type goes to the view model,
        // and success comes back through complaintSentEvent.
        val complaints = viewModel.complaints ?: return

        ActivityUtils.showComplaintDialog(requireActivity(), complaints) { complaintType ->
            viewModel.sendComplaint(complaintType)
        }
    }
    // endregion

    companion object Factory {
        /**
         * The keys are private, so arguments can only be written through create.
         */
        private const val KEY_STREAM_ID = "rgoirn333"
        private const val KEY_ACCESS_TYPE = "4thn5yn6u"
        private const val KEY_STREAM_PREVIEW_URL = "3rfcccc3d"

        /**
         * The access type is stored as its ordinal and read back through values() in onResume, so
         * reordering StreamAccessType constants changes which type a stored ordinal maps to.
         */
        fun create(accessType: StreamAccessType, streamId: Int, streamPreviewUrl: String?) =
            ViewStreamFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STREAM_ID, streamId)
                    putInt(KEY_ACCESS_TYPE, accessType.ordinal)
                    putString(KEY_STREAM_PREVIEW_URL, streamPreviewUrl)
                }
            }
    }
}
