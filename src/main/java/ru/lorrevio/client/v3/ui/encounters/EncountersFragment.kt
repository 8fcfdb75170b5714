/*
 * Hosts the encounters card-swiping screen as a Compose view and connects it to its view models,
 * dialogs and navigation. User actions from EncountersScreen are first handled here (card
 * animations, super-like payment, geo resolving) and then always forwarded to encountersViewModel.
 * Side effects emitted by that view model are turned into screens, dialogs or card animations.
 * Results from those dialogs, payments and activities come back through listeners registered in
 * onCreate, and mostly end in a view-model event or refreshAll. fragmentNavigator is set in
 * onCreate before onViewCreated passes it to the super-like navigator, and super-like side effects
 * are dropped while that navigator is still null.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.products.viewmodel.InlineSuperLikePaymentEvent
import ru.lorrevio.client.core_module.products.viewmodel.InlineSuperLikePaymentNavigator
import ru.lorrevio.client.core_module.products.viewmodel.InlineSuperLikePaymentViewModel
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewModel
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.mvp.encounters.EncountersSideEffect
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewModel
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoRestrictionsViewModel
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.DelegateRoute
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment
import ru.lorrevio.client.v3.ui.sales.setResultListener
import ru.lorrevio.client.v3.ui.sharing.SharingFragment
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import javax.inject.Inject

class EncountersFragment : MvpFragment() {

    /**
     * Injected fields are lateinit, so reading any of them before injection has filled it throws
     * UninitializedPropertyAccessException; onCreate already relies on pushPopupInteractor and
     * photoUploadPresenter being set.
     */
    @Inject
    lateinit var urlInteractor: UniNoticeUrlInteractor

    @Inject
    lateinit var serviceSalesController: ServiceSalesController

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var adsNativeUiFactory: AdsNativeUiFactory

    @Inject
    lateinit var pushPopupInteractor: PushPopupInteractor

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter

    /**
     * These three overrides describe this screen to the MvpFragment base class: the action id, the
     * active screen and the inset handling it uses.
     */
    override fun getActionId(): ActionId = ActionId.OPEN_ENCOUNTERS
    override fun getActiveScreen(): ActiveScreenProvider.Screen? = ActiveScreenProvider.Screen.ENCOUNTERS
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Assigned in onCreate with parentFragmentManager, so every dialog shown through it is placed
     * in the parent's fragment manager. Side-effect dialogs and the super-like navigator depend on
     * it having been created first.
     */
    private lateinit var fragmentNavigator: FragmentNavigator
    /**
     * Stays null when onViewCreated finds no router; the super-like side-effect collector calls it
     * through a safe call, so those effects are silently skipped.
     */
    internal var superLikePaymentNavigator: InlineSuperLikePaymentNavigator? = null
    /**
     * Set by setFeaturedPhotoInteractor during onCreate; openShowcase does nothing while it is
     * null.
     */
    private var featuredPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor? = null
    /**
     * Lazy view models are created on first access, which for these happens in onCreate or later.
     */
    internal val encountersViewModel by lazy { extractViewModel(EncountersViewModel::class.java, true) }
    /**
     * Taken from the parent fragment's scope, so selecting a menu item here changes the bottom
     * menu shared with the parent.
     */
    private val navigationMenuViewModel by lazy {
        getViewModel(NavigationMenuViewModel::class.java, VMScope.PARENT_FRAGMENT)
    }
    internal val superLikePaymentViewModel by lazy {
        extractViewModel(InlineSuperLikePaymentViewModel::class.java, true)
    }
    internal val geoRestrictionsViewModel by lazy { extractViewModel(GeoRestrictionsViewModel::class.java, false) }

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created; each result is handed to onIntentSenderResult and from there to the geo
     * restrictions view model.
     */
    internal val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onIntentSenderResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popup check runs with the HOME source type each time this fragment is created.
        pushPopupInteractor.attach(this, this, null)
        pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.HOME)
        // When an inline notice arrives it is turned into an InlineNoticeReceived event by
        // onInlineNoticeReceived.
        getInlineNoticeRegistry().loadNotice(inlineNoticeProvider, noticeActionExecutorFactory, ::onInlineNoticeReceived)
        // The geo and super-like view models get the saved-state registry owner so they can
        // register saved state while the fragment is being created.
        geoRestrictionsViewModel.onCreate(this, CoubstatEventSource.ENCOUNTERS, savedStateRegistryOwner)
        superLikePaymentViewModel.attachCaller(SalesCaller.ENCOUNTERS_SUPERLIKE, savedStateRegistryOwner)
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        photoUploadPresenter.initialize(this)
        // A changed encounters filter only sends SettingsUpdated; the view model decides how to
        // reload.
        observeFragmentResult(FragmentResultCode.encountersFiltersChanged, this) { _, _ ->
            encountersViewModel.onEvent(EncountersEvent.SettingsUpdated)
        }
        // Only a successful VIP purchase leads to a refresh; the issue argument is handed on but
        // not read.
        setResultListener(FragmentResultCode.vipPayment) { isSuccess, issue ->
            onVipPurchaseResult(isSuccess, issue)
        }
        // Must come before any OpenGuaranteedViews side effect, because openShowcase uses the
        // interactor created here.
        setFeaturedPhotoInteractor()
        // Complaint, more-actions and match results come from dialogs opened by side effects
        // below, and each is routed back into the view model.
        observeFragmentResult(FragmentResultCode.complaintSelected, this, ::onComplaintSelectedResult)
        observeFragmentResult(FragmentResultCode.moreActions, this, ::onMoreActionsResult)
        observeFragmentResult(FragmentResultCode.encountersMatch, this, ::onMatchDialogResult)
        // A reloadEncounters result always calls refreshAll, without looking at the bundle.
        observeFragmentResult(FragmentResultCode.reloadEncounters, this) { _, _ ->
            encountersViewModel.refreshAll()
        }
        // Activity results are filtered by request code inside onNoticeActivityResult.
        setActivityResultListener(::onNoticeActivityResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setBackgroundColor(Color.Transparent.toArgb())
            setContent {
                // The card stack state belongs to the view model, so user gestures and side-effect
                // animations move the same stack.
                val cardStackState = encountersViewModel.cardStackState
                val viewState by encountersViewModel.viewState.collectAsStateWithLifecycle()
                // The Lottie composition loads asynchronously and is null until ready;
                // playLikeAnimation passes it on unchanged.
                val likeComposition by rememberLottieComposition(
                    LottieCompositionSpec.Asset("lottie/heart_icons_like.json")
                )
                // The running animation jobs are kept so that a new right swipe can cancel
                // unfinished ones before starting fresh ones.
                var likeAnimationJob by remember { mutableStateOf<Job?>(null) }
                var arcAnimationJob by remember { mutableStateOf<Job?>(null) }
                val scope = rememberCoroutineScope()
                val density = LocalDensity.current

                // Nudges the top card sideways by 100dp and back
                suspend fun showArcAnimation(toLeft: Boolean) {
                    // Does nothing unless the view state currently holds data.
                    val data = viewState.asData() ?: return
                    // With toLeft false the target is +100dp; on a screen with density 2.75 that
                    // is 275px, reached in 150ms and then brought back to 0 in another 150ms.
                    val offset = (if (toLeft) -100 else 100).dp
                    data.outwardAnimationOffset.animateTo(
                        with(density) { offset.toPx() },
                        tween(durationMillis = 150, easing = LinearEasing)
                    )
                    data.outwardAnimationOffset.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
                }

                // A no-op when the state has no data or no like animation.
                suspend fun playLikeAnimation() {
                    viewState.asData()?.likeAnimation?.animate(likeComposition)
                }

                MambaTheme(MambaThemeType.LIGHT) {
                    EncountersScreen(
                        viewState,
                        adsNativeUiFactory,
                        this@EncountersFragment,
                        noticeActionExecutorFactory,
                        urlInteractor,
                        cardStackState
                    ) { event ->
                        when (event) {
                            is EncountersEvent.SwipeRight -> {
                                // Cancelling first keeps two arc animations from driving
                                // outwardAnimationOffset at once during fast repeated swipes.
                                likeAnimationJob?.cancel()
                                arcAnimationJob?.cancel()
                                likeAnimationJob = scope.launch { playLikeAnimation() }
                                arcAnimationJob = scope.launch { showArcAnimation(false) }
                            }

                            is EncountersEvent.SuperLikeClick -> {
                                // Super-like clicks go to the payment view model with the literal
                                // 1, the same value given to the navigator in onViewCreated.
                                superLikePaymentViewModel.handleEvent(
                                    InlineSuperLikePaymentEvent.SuperLikeClick(event.userId, event.photoId, 1)
                                )
                            }

                            is EncountersEvent.OnGeoBlockClick -> {
                                geoRestrictionsViewModel.startResolving()
                            }

                            else -> Unit
                        }
                        // Every event, including the three handled above, is also sent to
                        // encountersViewModel.
                        encountersViewModel.onEvent(event)
                    }
                }

                // Side effects are collected for as long as this composition lives, and each one
                // is logged before it is handled.
                CollectEvent(encountersViewModel.sideEffects) { effect ->
                    this@apply.logDebug("SideEffect: $effect")
                    when (effect) {
                        is EncountersSideEffect.OpenPhotoViewer -> {
                            navigator.openPhotoViewer(this@EncountersFragment, effect.userId, effect.photoId)
                        }

                        EncountersSideEffect.OpenEncountersSettings -> {
                            // Does nothing when there is no navigation router.
                            navigationRouter?.navigateTo(EncountersFiltersFragment.Route())
                        }

                        is EncountersSideEffect.OpenBuyVip -> {
                            // openVipScreen also marks the encounters list as needing a refresh.
                            openVipScreen(effect.vipOpeningPlace, effect.caller)
                        }

                        is EncountersSideEffect.OpenMoreActions -> {
                            // The chosen action comes back through the moreActions result handled
                            // in onMoreActionsResult.
                            fragmentNavigator.showDialog(FragmentTag.moreActions) {
                                MoreActionsBottomSheetFragment.newInstance(effect.canBlock)
                            }
                        }

                        is EncountersSideEffect.ShowComplaintDialog -> {
                            // The complaint result returns through complaintSelected and becomes
                            // ComplaintSelected in the view model.
                            fragmentNavigator.showDialog(FragmentTag.complaint) {
                                // The complaint route is passed 0L in the third position, so no
                                // identifier other than the profile is supplied.
                                ComplaintBottomSheetFragment.Route(
                                    ComplaintType.ENCOUNTERS,
                                    effect.profileId,
                                    0L,
                                    blockContactAvailable = effect.canBlock
                                ).createFragment()
                            }
                        }

                        EncountersSideEffect.SwipeLeft -> {
                            // A left swipe from the view model animates the card away in 300ms,
                            // with no like or arc animation.
                            scope.launch { cardStackState.animateToNext(SwipeDirection.Left, tween(300)) }
                        }

                        is EncountersSideEffect.SwipeRight -> {
                            // The like and arc animations run as children of this coroutine, in
                            // parallel with the 300ms card animation. Unlike the SwipeRight event
                            // above, these jobs are not stored, so a later swipe does not cancel
                            // them.
                            scope.launch {
                                launch { playLikeAnimation() }
                                launch { showArcAnimation(false) }
                                cardStackState.animateToNext(SwipeDirection.Right, tween(300))
                            }
                        }

                        is EncountersSideEffect.OpenShareScreen -> {
                            showSharingDialog(effect.sharingContent)
                        }

                        is EncountersSideEffect.SwipeBack -> {
                            // The swipe-back animation object is built from the stack state and
                            // the effect, then invoked with the launched coroutine scope.
                            scope.launch { EncountersSwipeBackAnimation(cardStackState, effect)(this) }
                        }

                        EncountersSideEffect.OpenSearch -> {
                            // Opening search switches the shared bottom menu to its SEARCH item
                            // instead of navigating directly.
                            navigationMenuViewModel.selectItemOfType(BottomMenuItem.SEARCH)
                        }

                        is EncountersSideEffect.OpenChat -> {
                            navigator.openChat(this@EncountersFragment, effect.userId, openedFromEncounter = true)
                        }

                        is EncountersSideEffect.OpenCommunicationRequestDetails -> {
                            fragmentNavigator.showDialog(FragmentTag.communicationRequest) {
                                CommunicationRequestDialogFragment.newInstance(
                                    effect.name,
                                    effect.age,
                                    effect.pictureUrl,
                                    effect.isVerified,
                                    effect.isOnline,
                                    effect.text
                                )
                            }
                        }

                        is EncountersSideEffect.Match -> {
                            // The match screen reports back through encountersMatch; nothing is
                            // shown if there is no activity router.
                            activityRouter?.navigateTo(
                                EncountersMatchFragment.Route(effect.initiatorImage, effect.matcherImage, effect.title)
                            )
                        }

                        is EncountersSideEffect.OpenGuaranteedViews -> {
                            // The featured-photo showcase opens through the interactor, and a
                            // successful purchase comes back to onFeaturePhotoBought.
                            openShowcase(SalesCaller.ENCOUNTERS_PROMO_FCHDPHOTO)
                        }

                        EncountersSideEffect.VipLimitReached -> {
                            // Hitting the vote limit opens the VIP showcase with fixed place and
                            // caller values.
                            openVipScreen(VipOpeningPlace.VOTES_LIMIT, SalesCaller.ENCOUNTERS_VOTELIMIT_VIP)
                        }

                        is EncountersSideEffect.OpenUrl -> {
                            navigator.openUrlView(this@EncountersFragment, effect.url)
                        }

                        EncountersSideEffect.OpenVipActivationDialog -> {
                            // Ignored when no activity router is available.
                            activityRouter?.navigateTo(MobileVipActivateFragment.Route(true))
                        }

                        is EncountersSideEffect.TriggerEvent -> {
                            rateTriggerPresenter.onRateTrigger(effect.trigger)
                        }

                        is EncountersSideEffect.OpenCompatibilityDialog -> {
                            activityRouter?.navigateTo(
                                CompatibilityBottomSheetFragment.Route(effect.compatibilityPercent, effect.target)
                            )
                        }
                    }
                }

                // Keyed on Unit, so collection starts once for this composition and is cancelled
                // when the composition is disposed.
                LaunchedEffect(Unit) {
                    superLikePaymentViewModel.sideEffects.collect { event ->
                        superLikePaymentNavigator?.handleSideEffect(event)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the geo view model lets go of its permission resolver when
        // the fragment itself is destroyed, not just its view.
        geoRestrictionsViewModel.releasePermissionsResolver()
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react each time the screen returns to the foreground, for example
        // after the VIP showcase opened by openVipScreen, which marked a refresh as needed.
        encountersViewModel.onResume()
    }

    /**
     * Navigating to this route goes through the bottom menu's encounters route, and its uri is the
     * encounters tab.
     */
    class Route : DelegateRoute(BottomMenuFragment.Route.forEncounters()) {
        override val uri: NavigationUri.EncountersTab
            get() = NavigationUri.EncountersTab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation router is preferred and the activity router is the fallback; with
        // neither, no super-like navigator is built.
        val router = navigationRouter ?: activityRouter
        if (router != null) {
            superLikePaymentNavigator = InlineSuperLikePaymentNavigator(
                this,
                router,
                fragmentNavigator,
                navigator,
                superLikePaymentViewModel,
                1,
                SalesCaller.ENCOUNTERS_SUPERLIKE,
                CoubstatFromEvent(CoubstatEventSource.ENCOUNTERS)
            )
        }
        // Both geo observers are launched once the view exists, so they are bound to the view
        // lifecycle.
        observeGeoRestrictions()
        observeGeoRestrictionResults()
    }

    /**
     * repeatOnLifecycle calls resolveSettings each time the view reaches STARTED and cancels it
     * when the view drops below STARTED; the returned Job ends with the view lifecycle.
     */
    fun observeGeoRestrictions() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            geoRestrictionsViewModel.resolveSettings()
        }
    }

    /**
     * Opens the VIP showcase with the shared event and the "Voting" label, then marks the list as
     * needing a refresh so it can be reloaded after a purchase.
     */
    fun openVipScreen(vipOpeningPlace: VipOpeningPlace, caller: SalesCaller) {
        navigator.openVipShowcase(this@EncountersFragment, vipOpeningPlace, COUBSTAT_EVENT, caller, "Voting")
        encountersViewModel.markRefreshNeeded()
    }

    /**
     * The interactor is stored for openShowcase; if it exposes no onActivityResultEvent, purchase
     * results are not observed.
     */
    private fun setFeaturedPhotoInteractor() {
        val interactor =
            OpenFeaturedPhotosShowcaseInteractor(this, serviceSalesController, navigator, scopes)
                .also { featuredPhotosShowcaseInteractor = it }
        interactor
            .onActivityResultEvent
            ?.observe(this@EncountersFragment, this@EncountersFragment::onFeaturePhotoBought)
    }

    /**
     * Both the VIP and showcase paths send the same COUBSTAT_EVENT, paired with the caller given
     * here.
     */
    private fun openShowcase(caller: SalesCaller) {
        val params = OpenShowcaseParameters(COUBSTAT_EVENT, caller)
        featuredPhotosShowcaseInteractor?.open(this, this, params, null)
    }

    /**
     * When fragmentManager is null the sharing dialog is not shown.
     */
    private fun showSharingDialog(sharingContent: SharingContent) {
        fragmentManager?.let {
            SharingFragment
                .newInstance(sharingContent)
                .show(it, null)
        }
    }

    /**
     * Every intent-sender result goes to the geo restrictions view model, without any filtering
     * here.
     */
    private fun onIntentSenderResult(result: ActivityResult) {
        geoRestrictionsViewModel.onActivityResult(result)
    }

    /**
     * The bundle is not read; any complaint result counts as a selection.
     */
    private fun onComplaintSelectedResult(requestKey: String, bundle: Bundle) {
        encountersViewModel.onEvent(EncountersEvent.ComplaintSelected)
    }

    /**
     * SHARE is compared by equality and Complaint by type, so any Complaint variant leads to
     * ComplaintClick. Any other action, or none, is ignored.
     */
    private fun onMoreActionsResult(requestKey: String, bundle: Bundle) {
        val action = with(MoreActionsBottomSheetFragment.BundleResult) { bundle.selectedItem }
        if (action == MoreActionsBottomSheetFragment.Action.SHARE) {
            encountersViewModel.onEvent(EncountersEvent.ShareClick)
        } else if (action is MoreActionsBottomSheetFragment.Action.Complaint) {
            encountersViewModel.onEvent(EncountersEvent.ComplaintClick)
        }
    }

    /**
     * chatButtonClicked may be null, and only true opens the chat. The rate trigger fires on every
     * match dialog result, whether or not chat was chosen.
     */
    private fun onMatchDialogResult(requestKey: String, bundle: Bundle) {
        val chatButtonClicked = with(EncountersMatchFragment.BundleResult) { bundle.chatButtonClicked }

        if (chatButtonClicked == true) {
            encountersViewModel.onEvent(EncountersEvent.MatchChatClick)
        }

        rateTriggerPresenter.onRateTrigger(RateTrigger.MUTUAL_LIKE_CLOSE_DIALOG)
    }

    /**
     * Callback given to loadNotice in onCreate.
     */
    private fun onInlineNoticeReceived(data: NoticeFormInfo) {
        encountersViewModel.onEvent(EncountersEvent.InlineNoticeReceived(data))
    }

    /**
     * A failed purchase does nothing here, whatever the issue is.
     */
    private fun onVipPurchaseResult(isActivatedVip: Boolean, issue: IAdvancedPaymentResultViewModel.Issue?) {
        if (isActivatedVip) {
            logDebug("Vip activated. Invalidate")
            encountersViewModel.refreshAll()
        }
    }

    /**
     * null and false are both treated as no purchase.
     */
    private fun onFeaturePhotoBought(success: Boolean?) {
        if (success == true) {
            logDebug("Feature photo was bought. Invalidating...")
            encountersViewModel.refreshAll()
        }
    }

    private fun onNoticeActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Result of the notice screen
        if (requestCode != 10047) return

        // The notice id is read from the returned intent. For RATING_ADVANCED_FILTERS_RESTRICTED,
        // OK refreshes at once and any other result only marks a refresh as needed. For
        // USER_BANNED, only OK refreshes, and other ids are ignored.
        when (NoticeContainerActivity.parseActivityResult(intent).noticeId) {
            NoticeId.RATING_ADVANCED_FILTERS_RESTRICTED -> {
                if (resultCode == Activity.RESULT_OK) {
                    encountersViewModel.refreshAll()
                } else {
                    encountersViewModel.markRefreshNeeded()
                }
            }

            NoticeId.USER_BANNED -> {
                if (resultCode == Activity.RESULT_OK) {
                    encountersViewModel.refreshAll()
                }
            }

            else -> Unit
        }

    }

    companion object {
        /**
         * Shared by openVipScreen and openShowcase so that both report the encounters source.
         */
        private val COUBSTAT_EVENT = CoubstatFromEvent(CoubstatEventSource.ENCOUNTERS)

        /**
         * Creates a fragment with no arguments, since everything the screen needs comes from
         * injection and view models.
         */
        fun create(): EncountersFragment {
            return EncountersFragment()
        }
    }
}
