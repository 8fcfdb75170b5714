/*
 * A Compose screen that lists the user's contacts and turns the user's actions there into
 * navigation, notices and sales showcases. onCreate restores the view model from the fragment
 * arguments and registers result listeners. Those listeners turn answers from the contextual menu,
 * the complaint sheet and the removal confirmation back into ContactUiEvent calls on the view
 * model. onCreateView draws the screen from the view model's state flow and handles its one-off
 * output events by opening routes, notices or promo destinations. Route decides whether the list
 * opens on its own (ignored-only mode) or as the contacts tab of the bottom menu.
 */
package ru.lorrevio.client.v3.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactUiEvent
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactsScreen
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment
import ru.lorrevio.client.v3.ui.contacts.ContactsViewModel.OutputEvents
import ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Presentation layer for section Contacts
 */
class ContactsFragment : MvpFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter

    @Inject
    lateinit var openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor

    @Inject
    lateinit var openGetUpShowcaseInteractor: OpenGetUpShowcaseInteractor

    @Inject
    lateinit var accountGateway: IAccountGateway

    /**
     * The view model is created on first access, which is the restoreState call in onCreate. Every
     * later use, including the Compose content and the result listeners, shares that same
     * instance.
     */
    private val viewModel: ContactsViewModel by lazy { extractViewModel(ContactsViewModel::class.java) }

    override fun getActionId(): ActionId = ActionId.OPEN_CONTACT_LIST

    override fun getActiveScreen(): ActiveScreenProvider.Screen? = ActiveScreenProvider.Screen.CONTACTS

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * One event source is reused for every showcase and VIP screen opened from a promo, so all of
     * them report CONTACTS_LIST as their origin.
     */
    private val coubstatEvent: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.CONTACTS_LIST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be set before onCreate, because requireArguments throws when there
        // are none. Route sets the ignored-only flag for the standalone case.
        viewModel.restoreState(
            onlyIgnored = CommonFragmentBundle.getIgnoredOnly(requireArguments()),
            savedStateRegistry = savedStateRegistry
        )
        // The menu result reaches the view model only when both the contact and the chosen item
        // can be read from the bundle. If either is missing, the result is dropped without notice.
        observeFragmentResult(FragmentResultCode.contextualMenuRequestKey(), this) { _, result ->
            val contact = CommonFragmentBundle.getContact(result)
            if (contact != null) {
                val menuItem = CommonFragmentBundle.getContactContextualMenuItem(result)
                if (menuItem != null) {
                    viewModel.onContactEvent(ContactUiEvent.ContextualMenuClick(contact, menuItem))
                }
            }
        }
        // A complaint result without a contact id is ignored, so the view model only hears about
        // complaints it can tie to a contact.
        observeFragmentResult(FragmentResultCode.complaintRequestKey(), this) { _, result ->
            val contactId = CommonFragmentBundle.getComplainedContactId(result)
            if (contactId != null) {
                viewModel.onContactEvent(ContactUiEvent.ContactComplained(contactId))
            }
        }
        // The credentials are copied into a List. A null or empty result sends nothing, so a
        // removal is never confirmed with zero contacts.
        observeFragmentResult(FragmentResultCode.removeContactsRequestKey(), this) { _, result ->
            val creds: List<ContactCreds>? = CommonFragmentBundle.getContactCreds(result)?.toList()
            if (!creds.isNullOrEmpty()) {
                viewModel.onContactEvent(ContactUiEvent.ContactsRemoveConfirm(creds))
            }
        }
        // Activity results are not handled here; every request code is passed through to the view
        // model unchanged.
        setActivityResultListener { requestCode, resultCode, data: Intent? ->
            viewModel.onActivityResult(requestCode, resultCode, data)
        }

        // The photo upload presenter is bound to this fragment only after all result listeners are
        // registered.
        photoUploadPresenter.initialize(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView(MambaThemeType.LIGHT) {
        // Collection follows the view lifecycle, so each new state value recomposes the screen
        // while the view is at least started.
        val screenState by viewModel.screenState.collectAsStateWithLifecycle()
        // The bottom padding is the navigation bar inset plus 48dp. This keeps the list above the
        // strip that the two spacers below paint over.
        ContactsScreen(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(bottom = 48.dp),
            screenState = screenState,
            onEvent = viewModel::onContactEvent
        )
        // The Box comes after ContactsScreen, so it is drawn on top of it, but it only holds the
        // bottom-aligned Column.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Fills the area under the bottom menu and the navigation bar
            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                val spacerModifier = Modifier
                    .fillMaxWidth()
                    .background(MambaTheme.colors.background.surface1)
                // This spacer's height tracks the bottom navigation bar inset. Together with the
                // 48dp spacer, the painted strip matches the padding given to ContactsScreen
                // exactly.
                Spacer(
                    modifier = spacerModifier.windowInsetsBottomHeight(
                        WindowInsets.navigationBars
                    )
                )
                // The same background modifier is reused, so both spacers share the surface color.
                Spacer(modifier = spacerModifier.height(48.dp))
            }
        }
        // Each output event maps to exactly one action. Because navigationRouter is nullable, the
        // route-based events are skipped when no router is available.
        handleEvent(viewModel.outputEvents) { event ->
            when (event) {
                // The network error uses the light notice style to match the light theme of this
                // view.
                OutputEvents.NetError -> noticeInteractor.showNetworkErrorLight(requireActivity())
                is OutputEvents.ShowContextualMenu -> navigationRouter?.navigateTo(
                    ContactContextualMenuFragment.Route(
                        contactVO = event.contact,
                        canBlock = event.canBlock,
                        menuItems = event.menuItems
                    )
                )
                is OutputEvents.ShowComplaintDialog -> navigationRouter?.navigateTo(
                    ComplaintBottomSheetFragment.Route(
                        complaintType = ComplaintType.ANKETA,
                        profileId = event.contact.profileId,
                        caller = event.contact.contactId,
                        blockContactAvailable = event.canBlock
                    )
                )
                // The requests screen opens with a fresh Route that has no parameters.
                OutputEvents.OpenContactRequests -> navigationRouter?.navigateTo(ContactRequestsFragment.Route())
                is OutputEvents.ShowConfirmContactRemove -> navigationRouter?.navigateTo(
                    ConfirmRemoveContactsBottomSheet.Route(event.creds)
                )
                is OutputEvents.ShowActionNotice -> showActionNotice(event)
                is OutputEvents.ShowInfoNotice -> showInfoNotice(event)
                is OutputEvents.NavigatePromo -> handlePromo(event.promoType)
                is OutputEvents.OpenChat ->
                    navigator.openChat(this@ContactsFragment, event.profileId)
                // The voting and search screens are opened through the navigator and not the
                // router, so they do not depend on navigationRouter being present.
                OutputEvents.OpenEncounters -> navigator.openVoting(this@ContactsFragment)
                OutputEvents.OpenSearch -> navigator.openSearch(this@ContactsFragment)
                // Adding a favourite from contacts feeds the rate trigger presenter with
                // FAVORITES_FROM_CONTACTS.
                OutputEvents.AddToFavouriteRateTrigger ->
                    rateTriggerPresenter.onRateTrigger(RateTrigger.FAVORITES_FROM_CONTACTS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // OnResume is sent on every resume, including returns from chat, showcases or the request
        // screen, so the view model can refresh its state each time.
        viewModel.onContactEvent(ContactUiEvent.OnResume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed only to keep the live data active while the view exists
        viewModel.contactLivePolling.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Chat, gift, photoline and game promos return without doing anything. Every VIP promo goes
     * through openVipScreen with a numeric code.
     */
    private fun handlePromo(promo: PromoType) {
        when (promo) {
            PromoType.PROMO_TYPE_CHAT -> {
                return
            }
            PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                val openShowcaseParameters = OpenShowcaseParameters(
                    source = coubstatEvent,
                    caller = SalesCaller.CONTACTS_PROMO_FCHDPHOTO
                )
                // A null listener means this fragment gets no callback about the outcome of the
                // showcase.
                openFeaturedPhotosShowcaseInteractor.open(
                    lifecycleOwner = this,
                    startPoint = this,
                    parameters = openShowcaseParameters,
                    listener = null
                )
            }
            PromoType.PROMO_TYPE_ADD_PHOTO -> {
                navigator.openUploadContent(this)
                // The screen is tracked as "Messages" right after opening the upload screen, the
                // same name openVipScreen sends as its event name.
                analyticsManager.trackCommonScreen("Messages")
            }
            PromoType.PROMO_TYPE_GIFT -> return
            // Code 9 is not in openVipScreen's table, so both of these promos fall to
            // VipOpeningPlace.DIRECT.
            PromoType.PROMO_TYPE_BUY_VIP_LIKE, PromoType.PROMO_TYPE_BUY_VIP_STATUS ->
                openVipScreen(9)
            PromoType.PROMO_TYPE_GET_UP -> {
                val openShowcaseParameters = OpenShowcaseParameters(
                    source = coubstatEvent,
                    caller = SalesCaller.CONTACTS_PROMO_MAKETOP
                )
                openGetUpShowcaseInteractor.open(
                    lifecycleOwner = this,
                    startPoint = this,
                    parameters = openShowcaseParameters,
                    listener = null
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE ->
                openVipScreen(6)
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS ->
                openVipScreen(7)
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH ->
                openVipScreen(4)
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES ->
                openVipScreen(13)
            // Code 8 maps to VOTES_LIMIT in openVipScreen.
            PromoType.PROMO_TYPE_BUY_VIP_LIMITS ->
                openVipScreen(8)
            PromoType.PROMO_TYPE_RIDE_ON_PHOTOLINE, PromoType.PROMO_TYPE_GAME -> return
        }
    }

    /**
     * The code is turned into an opening place through a fixed table, and any code not listed
     * falls back to DIRECT. For example, 6 gives INCOGNITO_FILTERS, 13 gives FAVOURITE and 9 gives
     * DIRECT. The caller, event source and event name are the same for every code.
     */
    private fun openVipScreen(promoVipType: Int) {
        navigator.openVipShowcase(
            startPoint = this,
            openedFrom = when (promoVipType) {
                4 -> VipOpeningPlace.ADVANCED_FILTERS
                7 -> VipOpeningPlace.STICKERS
                6 -> VipOpeningPlace.INCOGNITO_FILTERS
                14 -> VipOpeningPlace.VOTES_LIMIT
                13 -> VipOpeningPlace.FAVOURITE
                8 -> VipOpeningPlace.VOTES_LIMIT
                15 -> VipOpeningPlace.ADVERTISING
                17 -> VipOpeningPlace.VISITOR
                11 -> VipOpeningPlace.DISLIKE_CANCEL
                else -> VipOpeningPlace.DIRECT
            },
            eventSource = coubstatEvent,
            caller = SalesCaller.CONTACTS_PROMO_VIP,
            eventName = "Messages"
        )
    }

    private fun showActionNotice(event: OutputEvents.ShowActionNotice) {
        noticeInteractor.showWarningNotice(
            requireActivity(),
            title = event.title,
            message = event.message
        )
    }

    private fun showInfoNotice(event: OutputEvents.ShowInfoNotice) {
        noticeInteractor.showNoticeOfType(
            requireActivity(),
            title = event.title,
            message = event.message
        )
    }

    /**
     * With ignoredOnly set to true, the route creates a standalone ContactsFragment whose
     * arguments carry the flag. With false, it hands off entirely to the bottom menu route on the
     * CONTACTS tab.
     */
    class Route(ignoredOnly: Boolean) : FragmentIntentRoute() {

        private val onlyIgnored: Boolean = ignoredOnly

        /**
         * This is computed once when the route is built. Every property below branches on whether
         * it is null.
         */
        private val bottomMenuRoute = when {
            onlyIgnored -> null
            else -> BottomMenuFragment.Route(BottomMenuItem.CONTACTS)
        }

        /**
         * A new Contacts URI carrying the ignored-only flag is built on each access.
         */
        override val uri: NavigationUri.Contacts
            get() = NavigationUri.Contacts(onlyIgnored)

        /**
         * A standalone route uses the default navigation type, while a tab route takes the bottom
         * menu's type.
         */
        override val navigationType: NavigationType =
            bottomMenuRoute?.navigationType ?: NavigationType.Default

        override val arguments: Bundle
            get() = when (bottomMenuRoute) {
                // A new Bundle is built on each access, with only the ignored-only flag set, which
                // is what onCreate reads back.
                null -> Bundle().apply {
                    CommonFragmentBundle.setIgnoredOnly(this, onlyIgnored)
                }
                else -> bottomMenuRoute.arguments
            }

        override fun createFragment(): MvpFragment {
            return when (bottomMenuRoute) {
                // Only the standalone branch constructs this fragment directly. The tab branch
                // returns whatever fragment the bottom menu route creates.
                null -> ContactsFragment()
                else -> bottomMenuRoute.createFragment()
            }
        }
    }


    companion object {

        /**
         * @see ContactsFragment.Route
         */
        fun create(): ContactsFragment {
            // The fragment is returned without arguments, so arguments must be added before
            // onCreate runs, because requireArguments there throws otherwise.
            return ContactsFragment()
        }
    }
}
