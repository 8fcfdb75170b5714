/*
 * Hosts the search tab: an injected fragment that renders the results screen in Compose and passes
 * user actions to the search and geo-restriction view models. In onCreate it starts the
 * geo-restriction flow, registers launchers and listens for results from settings, filter and
 * notice screens, which mostly lead to a reset-and-reload of the search. After the view exists,
 * bindViewModel collects geo state into the search model and forwards settings requests to an
 * intent-sender launcher. Promo clicks are routed by promo type to VIP, featured-photo, get-up or
 * upload screens. Both view models are lazy, so they are first created when a lifecycle callback
 * touches them.
 */
package ru.lorrevio.client.v3.ui.search

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoRestrictionsViewModel
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.DelegateRoute
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Lifecycle order matters here: view-model wiring needs the view lifecycle, so it runs in
 * onViewCreated, while launchers and result listeners are set up earlier in onCreate.
 */
class SearchFragment : MvpFragment() {

    /**
     * Navigation target for this screen: it delegates to the bottom menu route with the SEARCH
     * item selected, so opening it shows the tab inside the bottom-menu host.
     */
    class Route : DelegateRoute(BottomMenuFragment.Route(BottomMenuItem.SEARCH)) {
        override val uri = NavigationUri.SearchTab(false)
    }

    companion object {
        /**
         * Shared by every showcase and VIP opening below, so analytics from this screen always
         * report the SEARCH source.
         */
        private val searchCoubstatEvent =
            CoubstatFromEvent(CoubstatEventSource.SEARCH)

        fun create(): SearchFragment = SearchFragment()
    }

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var searchRepository: SearchRepository
    @Inject
    lateinit var sessionSettingsGateway: ISessionSettingsGateway
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var noticeListener: ApiNoticeListener
    @Inject
    lateinit var scopes: Scopes
    @Inject
    lateinit var accountGateway: IAccountGateway
    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter
    @Inject
    lateinit var openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor
    @Inject
    lateinit var openGetUpShowcaseInteractor: OpenGetUpShowcaseInteractor
    @Inject
    lateinit var adsNativeUiFactory: AdsNativeUiFactory

    private val openSearchAction: ActionId = ActionId.OPEN_SEARCH
    /**
     * Null until onCreate assigns it, so openHitlist does nothing if a promo is clicked before
     * that.
     */
    private var hitlistLauncher: ActivityResultLauncher<Unit>? = null
    override fun getActiveScreen(): ActiveScreenProvider.Screen? = ActiveScreenProvider.Screen.SEARCH
    /**
     * Default false; isActionInProgress reports its current value.
     */
    var searchTabActive: Boolean = false
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Registered in a property initializer so registration happens before the fragment is created;
     * the callback hands the settings dialog's outcome back to the geo view model.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { activityResult ->
        geoRestrictionsViewModel.onActivityResult(activityResult)
    }

    private val searchViewModel: SearchViewModel by lazy {
        extractViewModel(
            SearchViewModel::class.java
        )
    }

    private val geoRestrictionsViewModel: GeoRestrictionsViewModel by lazy {
        extractViewModel(
            GeoRestrictionsViewModel::class.java
        )
    }

    /**
     * Must run after the view exists, since viewLifecycleOwner is unavailable before onViewCreated
     * and after the view is destroyed.
     */
    private fun bindViewModel() {
        searchViewModel.promoItemsLiveData.observe(viewLifecycleOwner) { provider -> }
        // An empty-result event triggers the same reset path as a settings change.
        searchViewModel.noDataEventLiveData.observe(viewLifecycleOwner) {
            reloadResults()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start, so no updates arrive in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every geo resolution state is pushed into the search view model, which can
                    // then adapt its query or block view.
                    geoRestrictionsViewModel
                        .resolutionState
                        .onEach(searchViewModel::setGeoResolution)
                        .collect()
                }
                // Each settings request emitted by the geo model is launched through
                // intentSenderLauncher, whose result loops back via onActivityResult.
                launch {
                    geoRestrictionsViewModel
                        .settingsRequests
                        .onEach(intentSenderLauncher::launch)
                        .collect()
                }
            }
        }
    }

    /**
     * Hides any inline notice stub first, so a stale notice does not cover the fresh results.
     */
    private fun reloadResults() {
        getInlineNoticeRegistry().hideStub()
        searchViewModel.resetAndReload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the geo model this fragment and the activity; releasePermissionsResolver in
        // onDestroy ends this pairing.
        geoRestrictionsViewModel.onCreate(this, CoubstatEventSource.SEARCH, requireActivity())

        // Only a true upload result marks the account as VIP; false or null is just logged.
        hitlistLauncher = navigator.createMessageLauncher(this) {
            logTrace("On content upload result, success: $it")
            if (it == true) {
                accountGateway.setHasVip(true)
            }
        }
        photoUploadPresenter.initialize(this)

        // A search-settings change from another screen clears the list and reloads it.
        observeFragmentResult(
            FragmentResultCode.searchSettingsChanged, this
        ) { _, _ ->
            logTrace("On search settings changed")
            reloadResults()
        }

        // Only request code 10047 is handled; other codes are ignored.
        setActivityResultListener { requestCode, resultCode, data ->
            when (requestCode) {
                // result of the notice screen
                10047 -> {
                    val noticeId = NoticeContainerActivity.parseActivityResult(data).noticeId
                    // The geo-disabled reload happens only for a USER_BANNED notice that returned
                    // RESULT_OK; any other notice or result code leaves the search untouched.
                    if (noticeId == NoticeId.USER_BANNED && resultCode == Activity.RESULT_OK) {
                        searchViewModel.disableGeoAndReload()
                    }
                }
            }
        }
        // A geo-settings change always reloads with geo turned off, unlike the settings result
        // above, which keeps geo.
        observeFragmentResult(FragmentResultCode.geoSettingsChanged, this) { _, _ ->
            searchViewModel.disableGeoAndReload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Kotlin's infix or evaluates all three operands, so the stub status is consumed and the
        // pending search is checked on every start, even when an earlier operand is already true.
        if (
            getInlineNoticeRegistry().consumeStubStatus() or
            searchRepository.hasPendingSearch() or
            searchViewModel.isGeoCheckPassed
        ) {
            searchViewModel.disableGeoAndReload()
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react to each return to the foreground.
        searchViewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what onCreate set up in the geo model; the lazy model is already created by
        // then.
        geoRestrictionsViewModel.releasePermissionsResolver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(MambaThemeType.LIGHT) {
        // collectAsState recomposes SearchScreen on every new state the view model emits.
        val screenState = searchViewModel.screenState.collectAsState()

        // All screen callbacks point back to the view models or the navigator. A filters click
        // with no navigationRouter does nothing.
        SearchScreen(
            viewState = screenState,
            onPullToRefresh = searchViewModel::onPullToRefresh,
            onLoadMore = searchViewModel::loadNextPage,
            onProfileClick = { profile ->
                navigator.openProfile(
                    this,
                    profile.anketaId,
                    PlaceCode.fromCode(profile.placeCode.placeCode),
                    null,
                    true
                )
            },
            onPromoClick = { onPromoAdClicked(it) },
            onGeoBlockClick = geoRestrictionsViewModel::startResolving,
            onFiltersClick = { navigationRouter?.navigateTo(SearchFilterFragment.Route()) }
        )
    }

    override fun isActionInProgress(): Boolean = searchTabActive

    override fun getActionId(): ActionId = openSearchAction

    /**
     * Non-promo ads and promos without a type fall through without action, as does any type not
     * listed.
     */
    private fun onPromoAdClicked(promoItem: IAd) {
        (promoItem as? IPromoAd)?.promoType?.let { promoType ->
            when (promoType) {
                // Each VIP promo type maps to a number and uses the same caller; for example,
                // PROMO_TYPE_BUY_VIP_LIKE and PROMO_TYPE_BUY_VIP_STATUS both map to 9.
                PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE ->
                    openVipPurchase(6, SalesCaller.SEARCH_PROMO_VIP)
                PromoType.PROMO_TYPE_BUY_VIP_STICKERS ->
                    openVipPurchase(7, SalesCaller.SEARCH_PROMO_VIP)
                PromoType.PROMO_TYPE_BUY_VIP_LIMITS ->
                    openVipPurchase(8, SalesCaller.SEARCH_PROMO_VIP)
                PromoType.PROMO_TYPE_BUY_VIP_LIKE,
                PromoType.PROMO_TYPE_BUY_VIP_STATUS ->
                    openVipPurchase(9, SalesCaller.SEARCH_PROMO_VIP)
                PromoType.PROMO_TYPE_BUY_VIP_FAVORITES ->
                    openVipPurchase(13, SalesCaller.SEARCH_PROMO_VIP)
                PromoType.PROMO_TYPE_BUY_VIP_SEARCH ->
                    openVipPurchase(4, SalesCaller.SEARCH_PROMO_VIP)
                // Featured-photo and get-up promos differ only in their interactor and sales
                // caller; both are opened with this fragment twice and the search analytics event.
                PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                    openFeaturedPhotosShowcaseInteractor.open(
                        this,
                        this,
                        OpenShowcaseParameters(
                            searchCoubstatEvent,
                            SalesCaller.SEARCH_PROMO_FCHDPHOTO,
                        ),
                        null
                    )
                }
                // The add-photo promo opens the upload flow, whose result arrives in the
                // hitlistLauncher callback set in onCreate.
                PromoType.PROMO_TYPE_ADD_PHOTO -> {
                    openHitlist()
                }
                PromoType.PROMO_TYPE_GET_UP -> {
                    openGetUpShowcaseInteractor.open(
                        this,
                        this,
                        OpenShowcaseParameters(
                            searchCoubstatEvent,
                            SalesCaller.SEARCH_PROMO_MAKETOP,
                        ),
                        null
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The screen is tracked even if the launcher is still null and nothing opens.
     */
    private fun openHitlist() {
        hitlistLauncher?.launch(Unit)
        analyticsManager.trackCommonScreen("Hitlist")
    }

    /**
     * Opens the VIP showcase from the DIRECT place, using the search analytics event, the given
     * caller and the "Search" label.
     */
    private fun openVipPurchase(promoTypeAdvSearch: Int, caller: SalesCaller) {
        navigator.openVipShowcase(
            this,
            VipOpeningPlace.DIRECT,
            searchCoubstatEvent,
            caller,
            "Search",
        )
    }
}
