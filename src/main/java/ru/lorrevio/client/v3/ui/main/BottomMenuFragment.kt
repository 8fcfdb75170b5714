/*
 * Hosts a bottom tab bar drawn with Compose above a container that shows one child screen at a
 * time, and swaps that child when the selected tab changes. The tab to open first comes from the
 * fragment arguments. The nested Route writes those arguments through BundleOptions, and
 * ENCOUNTERS is used when no tab is set. Selection is kept in NavigationMenuViewModel: tab clicks
 * report a position to it, and a collector started in onCreate maps each emitted state back to a
 * tab and opens that tab's screen. The first setup in onViewCreated and later tab changes both go
 * through invalidateFragment, which does nothing when there is no view, after state is saved, or
 * when the tab's tag is already present.
 */
package ru.lorrevio.client.v3.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentBottomMenuBinding
import ru.lorrevio.client.navigation.setScreenLevel
import ru.lorrevio.client.store.ExtendedPushAvailabilityChecker
import ru.lorrevio.client.store.ProprietaryServiceCheckListener
import ru.lorrevio.client.store.ProprietarySoftInformation
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewModel
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.event.AccountEventsFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.search.SearchFragment

class BottomMenuFragment : MvpFragment() {

    @Inject
    lateinit var accountGateway: IAccountGateway

    @Inject
    lateinit var initializationController: IInitializationController

    @Inject
    lateinit var proprietarySoftInformation: ProprietarySoftInformation

    /**
     * Lazy, so the view model is first fetched in onCreate by restoreState rather than when the
     * fragment is constructed.
     */
    private val viewModel by lazy { this.extractViewModel(NavigationMenuViewModel::class.java) }
    /**
     * Non-null only between onCreateView and onDestroyView; every helper that touches the
     * container returns early while it is null.
     */
    private var binding: FragmentBottomMenuBinding? = null
    /**
     * Read from the arguments on each access, and requireArguments throws if the fragment has
     * none; a missing item falls back to ENCOUNTERS.
     */
    private val initialMenuItem: BottomMenuItem
        get() {
            val defaultOption = BottomMenuItem.ENCOUNTERS
            return with(BundleOptions) { requireArguments().bottomMenuItem } ?: defaultOption
        }
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
    private var pushAvailabilityChecker: ExtendedPushAvailabilityChecker? = null
    /**
     * Cleared after the first onStart, so the checker is attached to the activity once per
     * fragment instance, not on every restart.
     */
    private var pendingPushCheck: Boolean = true

    override fun attachPresenter() = Unit

    override fun releaseResources() = Unit

    private fun selectMenuItem(menuItem: BottomMenuItem) {
        viewModel.selectItemOfType(menuItem)
    }

    /**
     * Called from onViewCreated to open the tab named in the arguments, or ENCOUNTERS by default.
     */
    private fun initializeTab() {
        logTrace("initializeWithArguments")

        // Если он уже был инициализирован, то выполнять это не нужно и
        // лучше не трогать существующий фрагмент.
        val fragmentContainer = binding?.fragmentContainer ?: return
        val fragment = childFragmentManager.findFragmentById(fragmentContainer.id)
        if (fragment != null) {
            logTrace("already initialized")
            return
        }

        val codeToOpen = initialMenuItem
        val (newFragment, tag) = when (codeToOpen) {
            BottomMenuItem.ACCOUNT_EVENTS -> AccountEventsFragment.newInstance() to
                    "TAG_EVENTS"

            BottomMenuItem.ENCOUNTERS -> EncountersFragment.create() to
                    "TAG_ENCOUNTERS"

            BottomMenuItem.SEARCH -> SearchFragment.create() to
                    "TAG_SEARCH"

            BottomMenuItem.CONTACTS -> ContactsFragment.create() to
                    "TAG_CONTACTS"

            // Only this path passes the redirection and photo id from the arguments; choosing the
            // account tab by click builds AccountFragment with both set to null.
            BottomMenuItem.ACCOUNT -> with(BundleOptions) {
                AccountFragment.Route(
                    redirectionEssence = requireArguments().accountRedirection,
                    photoId = requireArguments().redirectionPhotoId
                ).buildFragment()
            } to "TAG_ACCOUNT"
        }

        // Syncs the view model selection with the tab being opened so the tab bar highlights it;
        // the state collector from onCreate may then call onTabSelected for the same tab.
        selectMenuItem(codeToOpen)

        invalidateFragment(newFragment, tag)
    }

    /**
     * Replaces the child in the container unless a fragment with this tag is already registered,
     * so a repeated state for the current tab does not rebuild its screen. The transaction is not
     * added to the back stack, so the previous tab's fragment is removed rather than kept.
     */
    private fun invalidateFragment(fragment: Fragment, tag: String) {
        logTrace("invalidateFragment, tag = $tag")

        val fragmentContainer = binding?.fragmentContainer ?: return
        // A commit after onSaveInstanceState would throw IllegalStateException, so the switch is
        // dropped instead.
        if (isStateSaved) {
            logDebug("Can't perform Fragment Transaction after saved state")
            return
        }

        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            fragment.setScreenLevel(getContainerId())
            childFragmentManager
                .beginTransaction()
                .replace(fragmentContainer.id, fragment, tag)
                .commit()
        }
    }

    /**
     * Maps a tab bar item to a new child fragment and tag; the tags are the same ones
     * initializeTab uses, so each path's tag check also covers fragments added by the other.
     */
    private fun onTabSelected(
        item: TabBarItem,
    ) {
        logTrace("onTabSelected")
        val (newFragment, newTag) = when (item.type) {
            BottomMenuItem.ACCOUNT_EVENTS -> {
                AccountEventsFragment.newInstance() to "TAG_EVENTS"
            }

            BottomMenuItem.ENCOUNTERS -> {
                EncountersFragment.create() to "TAG_ENCOUNTERS"
            }

            BottomMenuItem.SEARCH -> {
                SearchFragment.create() to "TAG_SEARCH"
            }

            BottomMenuItem.CONTACTS -> {
                ContactsFragment.create() to "TAG_CONTACTS"
            }

            BottomMenuItem.ACCOUNT -> {
                AccountFragment.Route(null, null).buildFragment() to "TAG_ACCOUNT"
            }
        }

        invalidateFragment(newFragment, newTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeds the view model with the tab from the arguments before the collector below starts
        // reading its state.
        viewModel.restoreState(this, initialMenuItem)

        // The listener ignores the result; the checker is kept so that onStart can attach it and
        // onDestroy can release it.
        pushAvailabilityChecker = proprietarySoftInformation.createPushAvailabilityChecker(
            listener = object : ProprietaryServiceCheckListener {
                override fun onAvailabilityChecked(available: Boolean) = Unit
            }
        )

        // Starts before any view exists; emissions that arrive while binding is null are dropped
        // in invalidateFragment, and initializeTab opens the first screen once the view is
        // created.
        lifecycleScope.launch {
            viewModel.state.collect {
                // Example: with selectedItemPosition 2, items[2] is chosen and its screen opened;
                // a position outside the list gives null, and nothing happens.
                val selectedItem = it.items.getOrNull(it.selectedItemPosition)

                selectedItem?.let {
                    onTabSelected(selectedItem)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentBottomMenuBinding.inflate(inflater, container, false)

        this.binding = binding

        binding.composeView.setContent {
            // Recomposes the menu on every state change; a click only reports its position to the
            // view model, and the actual switch happens in the collector from onCreate.
            val viewState by viewModel.state.collectAsState()

            MambaTheme(MambaThemeType.LIGHT) {
                NavigationMenu(
                    state = viewState,
                    onItemClick = { item, position -> viewModel.selectItem(position) }
                )
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        // Released with the fragment rather than the view, matching its creation in onCreate.
        pushAvailabilityChecker?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not retained while the fragment instance
        // lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (pendingPushCheck) {
            pushAvailabilityChecker?.attach(requireActivity())
            pendingPushCheck = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView has set binding, since initializeTab reads the container
        // from it; the message count below is observed with the view lifecycle, so it stops when
        // the view is destroyed.
        initializeTab()

        // Отслеживаем событие новых сообщений.
        accountGateway
            .observeNewMessagesCount()
            .observe(viewLifecycleOwner) { messagesCount ->
                viewModel.setMessagesCount(messagesCount!!)
            }
    }

    /**
     * Typed Bundle extension properties shared by Route, when writing arguments, and by the
     * fragment, when reading them.
     */
    object BundleOptions {

        var Bundle.bottomMenuItem: BottomMenuItem? by BundleExtra.Parcelable<BottomMenuItem>()

        var Bundle.homePage: Int? by BundleExtra.Int()

        var Bundle.accountRedirection: AccountFragment.RedirectionEssence?
                by BundleExtra.Parcelable<AccountFragment.RedirectionEssence>()

        var Bundle.redirectionPhotoId: Long? by BundleExtra.Long()
    }

    companion object

    /**
     * Opens this fragment as a root screen with a given tab preselected; homePage, the account
     * redirection and the photo id default to null.
     */
    class Route(
        val bottomMenuItem: BottomMenuItem,
        val homePage: Int? = null,
        val accountRedirection: AccountFragment.RedirectionEssence? = null,
        val redirectionPhotoId: Long? = null
    ) : FragmentIntentRoute() {
        override val navigationType = NavigationType.RootScreen

        /**
         * Resolves to the URI of the selected tab's own screen; only ACCOUNT forwards the
         * redirection and photo id.
         */
        override val uri: NavigationUri get() {
            return when (bottomMenuItem) {
                BottomMenuItem.ACCOUNT_EVENTS -> AccountEventsFragment.Route().uri
                BottomMenuItem.SEARCH -> SearchFragment.Route().uri
                BottomMenuItem.ENCOUNTERS -> EncountersFragment.Route().uri
                BottomMenuItem.CONTACTS -> ContactsFragment.Route(false).uri
                BottomMenuItem.ACCOUNT -> AccountFragment.Route(accountRedirection, redirectionPhotoId).uri
            }
        }

        /**
         * Built anew on each read; every field, nulls included, is written through BundleOptions
         * so that the fragment reads the same entries.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                with(BundleOptions) {
                    this@apply.bottomMenuItem = this@Route.bottomMenuItem
                    this@apply.homePage = this@Route.homePage
                    this@apply.accountRedirection = this@Route.accountRedirection
                    this@apply.redirectionPhotoId = this@Route.redirectionPhotoId
                }
            }
        }

        /**
         * The instance has no arguments here; the bundle from arguments must be set on it before
         * onCreate, because initialMenuItem calls requireArguments.
         */
        override fun createFragment(): BottomMenuFragment {
            return BottomMenuFragment()
        }

        /**
         * One shortcut per tab; only forAccount takes extra data, and none of them set homePage.
         */
        companion object {
            fun forAccountEvents() = Route(bottomMenuItem = BottomMenuItem.ACCOUNT_EVENTS)

            fun forSearch() = Route(bottomMenuItem = BottomMenuItem.SEARCH)

            fun forEncounters() = Route(bottomMenuItem = BottomMenuItem.ENCOUNTERS)

            fun forContacts() = Route(bottomMenuItem = BottomMenuItem.CONTACTS)

            fun forAccount(
                accountRedirection: AccountFragment.RedirectionEssence?,
                redirectionPhotoId: Long?
            ) = Route(
                bottomMenuItem = BottomMenuItem.ACCOUNT,
                accountRedirection = accountRedirection,
                redirectionPhotoId = redirectionPhotoId
            )
        }
    }
}
