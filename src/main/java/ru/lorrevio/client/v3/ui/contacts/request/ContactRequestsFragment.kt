package ru.lorrevio.client.v3.ui.contacts.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentV3ContactRequestsBinding
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.contacts.model.request.ContactRequestViewModel
import ru.lorrevio.client.v3.mvp.contacts.model.request.IContactRequestViewModel
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment
import ru.lorrevio.client.v3.ui.contacts.request.adapter.ContactRequestCardStackAdapter
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard
import ru.lorrevio.client.v3.ui.contacts.request.adapter.holder.ContactRequestViewHolder
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.cardstackview.CancelAnimationSettings
import ru.lorrevio.client.v3.ui.widget.cardstackview.CardStackLayoutManager
import ru.lorrevio.client.v3.ui.widget.cardstackview.CardStackListener
import ru.lorrevio.client.v3.ui.widget.cardstackview.Direction
import ru.lorrevio.client.v3.ui.widget.cardstackview.StackFrom
import ru.lorrevio.client.v3.ui.widget.cardstackview.SwipeAnimationSetting
import ru.lorrevio.client.v3.ui.widget.cardstackview.SwipeableMethod

/**
 * Экран заявок в контакты
 */
class ContactRequestsFragment: MvpFragment() {

    companion object {
        val TAG = ContactRequestsFragment::class.java.simpleName
    }

    class Route: FragmentIntentRoute() {
        override val arguments: Nothing? get() = null
        override val uri = NavigationUri.ContactRequests
        override val navigationType = NavigationType.ClearTop(TAG)
        override fun createFragment() = ContactRequestsFragment()
    }

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: IContactRequestViewModel by lazy { createViewModel() }
    private var binding: FragmentV3ContactRequestsBinding? = null
    private var cardStackLayoutManager: CardStackLayoutManager? = null
    private var adapter: ContactRequestCardStackAdapter? = null
    private lateinit var fragmentNavigator: FragmentNavigator

    private val cardStackListener = object : CardStackListener {
        // Set while the user drags and cleared on cancel or when a new card appears, so at swipe
        // time it tells a hand-dragged card from one swiped by a button or complaint; it is only
        // logged.
        private var swipedByFling = false

        override fun onCardCanceled() {
            logTrace(this, "onCardCanceled")
            swipedByFling = false
            updateCardProgress(0f)
        }

        override fun onCardDragging(direction: Direction?, ratio: Float) {
            logInfo(this, "onCardDragging direction: $direction, ratio: $ratio")
            swipedByFling = true
            updateCardProgress(ratio)
        }

        override fun onCardDisappeared(view: View?, position: Int) {
            logTrace(this, "onCardDisappeared, position: $position, byFling: $swipedByFling")
        }

        override fun onCardAppeared(view: View?, position: Int) {
            logTrace(this, "onCardAppeared, position: $position")
            swipedByFling = false
            onCardEntered(position)
        }

        override fun onCardSwiped(direction: Direction?) {
            // topPosition has already advanced past the swiped card when this fires, so the swiped
            // card sits one index back; with no layout manager the swipe is ignored.
            val position = cardStackLayoutManager?.topPosition?.minus(1) ?: return
            logTrace(this, "onCardSwiped direction: $direction, byFling: $swipedByFling, pos: $position")
            val card = adapter?.getCard(position) ?: return
            // Only horizontal swipes are acted on: left declines and right likes; any other or
            // null direction does nothing.
            when (direction) {
                Direction.LEFT -> processCardSwipe(card, false)
                Direction.RIGHT -> processCardSwipe(card, true)
                else -> Unit
            }
        }

        override fun onCardRewound() {
            logTrace(this, "onCardRewound")
        }
    }

    private val adapterListener = object : ContactRequestCardStackAdapter.PhotoCardClickListener {
        override fun onApproveClick(card: ContactRequestCard) {
            logInfo(this, "ContactRequestCard: OnApprove ❤️")
            // The approve button swipes the card right and the decline button swipes it left, so
            // both go through onCardSwiped like a manual swipe and reach the view model the same
            // way.
            swipeCardAnimated(false)
        }

        override fun onDeclineClick(card: ContactRequestCard) {
            logInfo(this, "ContactRequestCard: onDeclineClick 💔️")
            swipeCardAnimated(true)
        }

        override fun onExpandChanged(isExpanded: Boolean) {
            // While a card is expanded, vertical scrolling of the stack is turned off so it does
            // not compete with scrolling inside the card; onCardEntered turns it back on for each
            // new card.
            cardStackLayoutManager?.setCanScrollVertical(!isExpanded)
        }

        override fun onProfileClick(cardItem: ContactRequestCard) {
            navigator.openProfile(this@ContactRequestsFragment, cardItem.request.userId, PlaceCode.DIRECT)
        }
    }

    private fun createViewModel(): ContactRequestViewModel {
        return getViewModel(ContactRequestViewModel::class.java, VMScope.OWN)
    }

    private fun updateCardProgress(scrollProgressPercent: Float) {
        val position = cardStackLayoutManager?.topPosition ?: return
        // The dragging ratio is doubled before reaching the holder, so a drag ratio of 0.5 already
        // gives a progress of 1.0; a holder that is not laid out or not a ContactRequestViewHolder
        // is skipped.
        val cardVh = binding?.cardStackView?.findViewHolderForAdapterPosition(position)
        (cardVh as? ContactRequestViewHolder)?.applyDragAlpha(scrollProgressPercent * 2)
    }

    private fun onCardsUpdated() {
        // Scrolls the stack to the view model's position when the top card differs from it
        val newPosition = cardStackLayoutManager?.topPosition ?: return
        // The top card is treated as entered again after every card update, so its progress, swipe
        // method and vertical scrolling are reset even when the position did not change.
        onCardEntered(newPosition)
        // The view model's stack position is the reference, so a rebuilt list returns to the card
        // the user had reached instead of staying at the layout manager's position.
        if (newPosition != viewModel.cardsProvider.count()) {
            binding?.cardStackView?.scrollToPosition(viewModel.cardsProvider.count())
        }
    }

    private fun showErrorState() {
        binding?.apply {
            cardStackView.setGone()
            progressL.progressAnim.setGone()
            pageErrorV2.root.show()
        }
    }

    private fun showCardsState() {
        binding?.apply {
            pageErrorV2.root.setGone()
            progressL.progressAnim.setGone()
            cardStackView.show()
        }
    }

    private fun showLoadingState() {
        // Loading leaves the card stack's visibility unchanged, so cards already shown stay under
        // the progress indicator during a refresh.
        binding?.apply {
            progressL.progressAnim.show()
            pageErrorV2.root.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        // A sent complaint swipes the current card to the left, the same as declining it, so the
        // reported profile leaves the stack.
        observeFragmentResult(
            FragmentResultCode.complaintSent,
            this
        ) { requestKey, result -> onFragmentResult(requestKey, result) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentV3ContactRequestsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        // onCardsUpdated is passed as the adapter's callback so the stack position is checked
        // again after each setCards.
        adapter = ContactRequestCardStackAdapter(requireContext(), scopes, viewModel.photoSelection, adapterListener, ::onCardsUpdated)
        cardStackLayoutManager = CardStackLayoutManager(requireContext(), cardStackListener).apply {
            setStackFrom(StackFrom.NONE)
            setScaleInterval(0.95f)
            // With a threshold of 0.15, a card released after moving 15% of the swipe distance is
            // swiped; below that it is cancelled and springs back with the overshoot animation.
            setSwipeThreshold(0.15f)
            setMaxDegree(30f)
            setDirections(Direction.horizontal())
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AUTOMATIC_AND_MANUAL)
            setOverlayInterpolator(LinearInterpolator())
            this.setCancelAnimationSetting(CancelAnimationSettings(interpolator = OvershootInterpolator(1.5f)))
        }
        binding?.apply {
            cardStackView.layoutManager = cardStackLayoutManager
            cardStackView.adapter = adapter
            (cardStackView.itemAnimator as? DefaultItemAnimator)?.apply { supportsChangeAnimations = false }
            cardStackView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cover is shown for as long as the stack is scrolling or animating
                        // and hidden only when scrolling stops.
                        cardStackCover.setGone()
                    } else {
                        cardStackCover.show()
                    }
                }
            })
            pageErrorV2.refreshButton.setOnClickListener(::onRefreshClick)
        }

        viewModel.apply {
            stateLiveData.observe(viewLifecycleOwner, ::onViewStateChanged)
            cards.observe(viewLifecycleOwner) { onRequestsReady(viewModel, it) }

            viewLifecycleOwner.lifecycleScope.launch {
                // Effects are collected only while the fragment is at least STARTED, so a
                // complaint sheet is never opened on a stopped fragment; collection starts again
                // when it restarts.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    effects
                        .collect { effect ->
                            when (effect) {
                                is ContactRequestViewModel.Effect.ComplaintRequest ->
                                    openComplaintSheet(effect.userId, effect.canBlock)
                            }
                        }
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.contact_request_badge_title_more)

    private fun swipeCardAnimated(toLeft: Boolean) {
        // The flag names the swipe direction, so approve passes false to go right and decline
        // passes true to go left.
        val direction = when (toLeft) {
            true -> SwipeAnimationSetting(Direction.LEFT)
            false -> SwipeAnimationSetting(Direction.RIGHT)
        }
        // The animation setting must be in place before swipe(), which uses the setting that is
        // current.
        cardStackLayoutManager?.setSwipeAnimationSetting(direction)
        binding?.cardStackView?.swipe()
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.setNavigationOnClickListener(::onNavigationClick)
    }

    //region Event Handlers
    private fun onNavigationClick(v: View) {
        navigateBack()
    }

    private fun onRefreshClick(view: View) {
        viewModel.refreshAll()
    }

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        swipeCardAnimated(true)
    }

    private fun onViewStateChanged(state: IContactRequestViewModel.State) {
        renderState(state)
    }
    private fun onRequestsReady(model: IContactRequestViewModel, requests: List<StackCard>) {
        logInfo(model, "onRequestsReady: $requests")
        adapter?.setCards(requests)
    }
    //endregion Event Handlers

    /**
     * Called when card's view has become active
     */
    private fun onCardEntered(position: Int) {
        adapter?.getCard(position)?.let { item ->
            logTrace(this, "onCardEntered $item")
            updateCardProgress(0f) // reset progress
            val manager = cardStackLayoutManager
            // A card that cannot be dragged also turns off button-driven swipes, because
            // SwipeableMethod.NONE blocks both the manual and the automatic swipe.
            if (item.isDraggable) {
                manager?.setSwipeableMethod(SwipeableMethod.AUTOMATIC_AND_MANUAL)
            } else {
                manager?.setSwipeableMethod(SwipeableMethod.NONE)
            }
            cardStackLayoutManager?.setCanScrollVertical(true) // reset expanded state
        }
    }

    private fun processCardSwipe(card: StackCard, swipeRight: Boolean) {
        logError(this, "Process card swipe $card")
        // Cards of any other StackCard type are logged but send nothing to the view model.
        if (card is ContactRequestCard) {
            // The photo sent with the action is the one picked in the shared photo selection for
            // this card, not a fixed photo.
            val photoId = viewModel.photoSelection.getSelectedPhotoId(card)
            sendSwipeAction(
                photoId,
                card.request.userId,
                swipeRight
            )
        }
    }

    /**
     * Отправляет действие свайпа в вью модель
     */
    private fun sendSwipeAction(
        photoId: Long,
        userId: Long,
        isLike: Boolean
    ) {
        if (isLike) {
            viewModel.approveRequest(userId, photoId)
        } else {
            viewModel.declineRequest(userId, photoId)
        }
    }

    private fun openComplaintSheet(profileId: Long, canBlock: Boolean) {
        fragmentNavigator.showDialog(FragmentTag.complaintSheet) {
            createComplaintSheet(profileId, canBlock)
        }
    }

    private fun createComplaintSheet(profileId: Long, canBlock: Boolean): DialogFragment =
        ComplaintBottomSheetFragment.Route(ComplaintType.ENCOUNTERS, profileId, blockContactAvailable = canBlock).buildFragment() as ComplaintBottomSheetFragment

    private fun handleEmptyResults(state: IContactRequestViewModel.State) {
        when (state) {
            IContactRequestViewModel.State.ERROR_EMPTY_RESULTS -> {
                viewModel.updateCardError(CardErrorType.NO_RESULTS)
            }
            else -> Unit // noop
        }
    }

    private fun renderState(state: IContactRequestViewModel.State) {
        when (state) {
            IContactRequestViewModel.State.INIT,
            IContactRequestViewModel.State.LOADING -> {
                logInfo(this, "Show loading state as result")
                showLoadingState()
            }
            IContactRequestViewModel.State.IDLE -> {
                logInfo(this, "Show idle state as result")
                // The view model is told about the idle state before the cards are shown.
                viewModel.clearCardError()
                showCardsState()
            }
            IContactRequestViewModel.State.ERROR_EMPTY_RESULTS,
            IContactRequestViewModel.State.ERROR -> {
                // Only a real error shows the error page; an empty result keeps the card stack
                // visible and reports NO_RESULTS as a card error.
                when (state) {
                    IContactRequestViewModel.State.ERROR -> {
                        showErrorState()
                    }
                    else -> {
                        showCardsState()
                    }
                }
                handleEmptyResults(state)
            }
        }.let { } // exhaustive when
    }
}
