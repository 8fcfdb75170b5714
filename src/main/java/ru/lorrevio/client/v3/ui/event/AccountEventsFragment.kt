/*
 * Shows the account events screen as Compose content inside a fragment, sending user actions and
 * lifecycle signals to AccountEventsViewModel and turning its side effects into navigation.
 * onCreate subscribes to the make-more-swipes dialog result and builds the FragmentNavigator. Each
 * resume sends OnResume. The composable collects viewState for rendering and, in a LaunchedEffect,
 * collects sideEffects into handleSideEffect. Tab switches go through the parent fragment's
 * NavigationMenuViewModel, while Navigator opens showcases, settings and profiles.
 */
package ru.lorrevio.client.v3.ui.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewModel
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsSideEffect
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewModel
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.DelegateRoute

class AccountEventsFragment : MvpFragment() {

    @Inject
    lateinit var accountGateway: IAccountGateway

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter

    @Inject
    lateinit var adsNativeUiFactory: AdsNativeUiFactory

    @Inject
    lateinit var promoRepo: IPromotionRepository

    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Resolved on first use, which is either a dialog result, onResume or composition, so it is
     * never built before onCreate has run.
     */
    private val accountEventsViewModel: AccountEventsViewModel by lazy {
        extractViewModel(AccountEventsViewModel::class.java, true)
    }

    private val navigationMenuViewModel by lazy {
        // Taken from the parent fragment's scope, so selecting an item here changes the parent's
        // bottom menu rather than a private copy.
        getViewModel(NavigationMenuViewModel::class.java, VMScope.PARENT_FRAGMENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result of the "make more swipes" bottom sheet
        observeFragmentResult(FragmentResultCode.makeMoreSwipesResultKey(), this) { requestKey, bundle ->
            onSwipesResult(requestKey, bundle)
        }
        // Built on the parent fragment manager with this fragment's container id. It must be
        // assigned here, before any OpenMakeMoreSwipesBottomSheet effect reaches showDialog, or
        // the lateinit access throws.
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
    }

    /**
     * Maps the dialog's chosen action to a view model event; requestKey is ignored. For example,
     * BUY_VIP becomes BuyVipClicked, while a null parsed action returns early and sends nothing.
     */
    private fun onSwipesResult(requestKey: String, result: Bundle) {
        val action = MakeMoreSwipesDialogFragment.BundleResult.parseAction(result)
        val event: AccountEventsEvent = when (action) {
            MakeMoreSwipesDialogFragment.Action.OPEN_ENCOUNTERS -> AccountEventsEvent.OpenEncountersClicked
            MakeMoreSwipesDialogFragment.Action.BUY_VIP -> AccountEventsEvent.BuyVipClicked
            null -> return
        }
        accountEventsViewModel.onEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from a showcase or settings screen opened by
        // this fragment, so the view model can refresh after those screens.
        accountEventsViewModel.onEvent(AccountEventsEvent.OnResume)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed ties disposal of the composition to the view's
        // lifecycle instead of window detach. That keeps the composition alive while the
        // fragment's view exists.
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setBackgroundColor(Color.TRANSPARENT)
            setContent {
                ThemedContent()
            }
        }
    }

    @Composable
    private fun ThemedContent() {
        // Collection pauses while the lifecycle is below STARTED, so state updates are not
        // collected while the screen is in the background.
        val viewState = accountEventsViewModel.viewState.collectAsStateWithLifecycle()
        MambaTheme(theme = MambaThemeType.LIGHT) {
            ScreenContent(viewState = viewState)
        }
        // Keyed on Unit, so one collector runs for the life of this composition and is cancelled
        // when the composition is disposed.
        LaunchedEffect(Unit) {
            accountEventsViewModel.sideEffects.collect { effect ->
                handleSideEffect(effect)
            }
        }
    }

    @Composable
    private fun ScreenContent(
        viewState: State<AccountEventsViewState>
    ) {
        // Reading value inside this composable ties its recomposition to viewState changes.
        val state = viewState.unwrapViewState()
        AccountEventsScreen(
            viewState = state,
            onEvent = accountEventsViewModel::onEvent
        )
    }

    private fun State<AccountEventsViewState>.unwrapViewState() = this.value

    private fun handleSideEffect(effect: AccountEventsSideEffect) {
        // The when covers each AccountEventsSideEffect handled here. OpenEncounters switches the
        // bottom tab instead of pushing a new screen.
        when (effect) {
            is AccountEventsSideEffect.OpenEncounters -> {
                navigationMenuViewModel.selectItemOfType(BottomMenuItem.ENCOUNTERS)
            }

            AccountEventsSideEffect.OpenFeaturePhoto -> {
                navigator.openVotingShowcase(
                    startPoint = this,
                    source = CoubstatFromEvent(CoubstatEventSource.EVENTS),
                    caller = SalesCaller.EVENTS_PROMO_GETFEACHEDPHOTO
                )
            }

            AccountEventsSideEffect.OpenGetUp -> {
                navigator.openBoostShowcase(
                    startPoint = this,
                    source = CoubstatFromEvent(CoubstatEventSource.EVENTS),
                    caller = SalesCaller.EVENTS_PROMO_MAKETOP
                )
            }

            AccountEventsSideEffect.OpenVisibilitySettings -> {
                navigator.openHideVisitsSetting(this)
            }

            is AccountEventsSideEffect.OpenMakeMoreSwipesBottomSheet -> {
                // The tag identifies the dialog in the parent fragment manager. The lambda builds
                // the dialog with the screen type carried by the effect.
                fragmentNavigator.showDialog(FragmentTag.makeMoreSwipesDialog) {
                    MakeMoreSwipesDialogFragment.newInstance(effect.screenType)
                }
            }

            is AccountEventsSideEffect.OpenVipShowcase -> {
                // Unlike the other showcase branches, this one reuses the companion's fromEvent
                // and passes the fixed eventName "Hitlist".
                navigator.openVipShowcase(
                    startPoint = this,
                    openedFrom = effect.from,
                    eventSource = fromEvent,
                    caller = SalesCaller.EVENTS_PROMO_VIP,
                    eventName = "Hitlist"
                )
            }

            is AccountEventsSideEffect.OpenProfile -> {
                // The qualified this is written out here, and the profile is opened with the
                // HITLIST place code.
                navigator.openProfile(
                    startPoint = this@AccountEventsFragment,
                    userId = effect.profileId,
                    placeCode = PlaceCode.HITLIST,
                )
            }
        }
    }

    /**
     * Delegates to the bottom menu route for account events, so this URI resolves to the bottom
     * menu with this tab selected.
     */
    class Route : DelegateRoute(BottomMenuFragment.Route.forAccountEvents()) {
        override val uri: NavigationUri.AccountEvents
            get() = NavigationUri.AccountEvents
    }

    companion object {
        /**
         * A single instance is shared by every VIP showcase launch from this screen.
         */
        private val fromEvent = CoubstatFromEvent(CoubstatEventSource.EVENTS)

        fun newInstance() = AccountEventsFragment()
    }
}
