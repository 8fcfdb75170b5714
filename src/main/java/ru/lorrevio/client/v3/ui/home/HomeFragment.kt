/*
 * Hosts the two top-level home pages in a ViewPager with a tab strip above it, and swaps the pager
 * for a geo-restriction panel or an error page depending on state. onCreate passes the screen
 * arguments to HomeViewModel and sets up the pager adapter, the permission launcher and the push
 * popup. onViewCreated wires the pager and tabs, then bindViewModel sends the combined view state
 * and geo decor into renderState and sends page changes into setPage. Page index 0 is search and 1
 * is encounters; that index picks the settings screen, the geo source, the paging lock and the
 * navigation uri. Views are reached through the nullable binding, which exists only between
 * onCreateView and onDestroyView.
 */
package ru.lorrevio.client.v3.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mamba.lite.R
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.geo.GeoViewModel
import ru.lorrevio.client.ui.geo.IGeoViewModel
import ru.lorrevio.client.v2.utils.DEBUG_GROUP
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.showInsteadOf
import ru.lorrevio.client.v2.view.showInsteadOfAll
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.home.model.HomeScreensType
import ru.lorrevio.client.v3.mvp.home.model.HomeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment
import ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment
import ru.lorrevio.client.v3.ui.widget.tabs.TabsAdapter
import unnamed.BundleBoolean
import unnamed.BundleInt
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.GeoHost
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.IntentSenderRequest
import ru.lorrevio.client.databinding.HomeBinding
import unnamed.HomePagerAdapter
import unnamed.Logger
import ru.lorrevio.client.data.promo.IPromotionRepository

/**
 * Hosting fragment containing top level screens.
 */
class HomeFragment : MvpFragment(), GeoHost {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var locationInteractor: LocationUpdateInteractor
    @Inject
    lateinit var pushPopupInteractor: PushPopupInteractor

    /**
     * Created once per fragment instance in onCreate and attached to the pager again each time the
     * view is created in onViewCreated.
     */
    private lateinit var pagerAdapter: HomePagerAdapter
    @Inject
    lateinit var promoRepo: IPromotionRepository

    /**
     * Both view models are resolved on first access; viewModel is first touched in onCreate,
     * geoViewModel in onResume or bindViewModel.
     */
    private val viewModel by lazy { extractViewModel(HomeViewModel::class.java) }
    private val geoViewModel: IGeoViewModel by lazy { extractViewModel(GeoViewModel::class.java, false) }

    // Results of this launcher are handled by locationInteractor
    private lateinit var permissionLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks arriving after the view
     * is gone find null and do nothing.
     */
    private val binding: HomeBinding?
        get() = _binding

    /**
     * Looked up by id on each access rather than cached, so it yields null whenever there is no
     * view.
     */
    private val tabsRecyclerView: RecyclerView?
        get() = binding?.root?.findViewById(R.id.tabs_recycler_view)

    private var _binding: HomeBinding? = null

    // Handling menu item selection
    private fun handleMenuItem(item: MenuItem): Boolean {
        // Returns false even when settings are opened, so the click is reported as not consumed.
        if (item.itemId == R.id.action_settings) {
            openSettings()
        }
        return false
    }

    /**
     * Blocking and gentle primary buttons make the same resolve call; only the current source,
     * derived from the selected tab, varies.
     */
    private fun onBlockingButtonClick(view: View) {
        geoViewModel.goToResolve(false, source, this)
    }

    private fun onGentleButtonClick(view: View) {
        geoViewModel.goToResolve(false, source, this)
    }

    /**
     * Dismisses the panel and then rechecks restrictions, so a changed decor reaches renderState
     * again through the combined flow in bindViewModel.
     */
    private fun onSecondaryButtonClick(view: View) {
        geoViewModel.onGeoBlockDismissed()
        geoViewModel.checkRestrictions(requireContext())
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            // Clearing first keeps repeated initToolbar calls from stacking duplicate menu items.
            menu.clear()
            inflateMenu(R.menu.menu_home)
            setOnMenuItemClickListener { handleMenuItem(it) }
        }
    }

    fun onInitViews() {
    }

    private fun bindViewModel() {
        // Collecting and presenting ViewState changes
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits once both sources have a value and again when either changes;
            // distinctUntilChanged drops a pair equal to the previous one, so an unchanged state
            // and decor are not re-rendered. The coroutine lives in the view lifecycle scope and
            // is cancelled when the view is destroyed.
            viewModel.state.asFlow()
                    .combine(geoViewModel.getRequestingDecor().asFlow()) { state, decor ->
                        state to decor
                    }
                .distinctUntilChanged()
                .collect {
                    Logger.debugTagged(this, "HomeFragment", "collected state: ${it.first}; restriction: ${it.second}")
                    renderState(it.first, it.second)
                }
        }

        // Collect changes of HomeScreens page
        viewModel.pageLive.observe(viewLifecycleOwner, ::setPage)

        // Any message, whatever its content, only triggers the upload dialog request.
        viewModel.getMessages().observe(viewLifecycleOwner) {
            viewModel.getUploadPhotoInteractor().requestUploadDialog()
        }

        // Any action emission navigates to the mobile VIP activation screen with true.
        viewModel.getActions().observe(viewLifecycleOwner) {
            activityRouter?.navigateTo(MobileVipActivateFragment.Route(true))
        }

        viewModel.getUploadPhotoInteractor().uploadScreen.observe(viewLifecycleOwner) {
            navigator.openUploadContent(this, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
        }
    }

    /**
     * Selected tab 0 gives SEARCH; any other position, or no TabsAdapter attached yet, gives
     * ENCOUNTERS.
     */
    private val source: IGeoViewModel.Source
        get() {
            val tabsAdapter = tabsRecyclerView?.adapter as? TabsAdapter
            return if (tabsAdapter != null) {
                if (tabsAdapter.selectedPosition == 0) {
                    IGeoViewModel.Source.SEARCH
                } else {
                    IGeoViewModel.Source.ENCOUNTERS
                }
            } else {
                IGeoViewModel.Source.ENCOUNTERS
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ScreenArgs scope brings the Bundle extension properties into reach; requireArguments
        // throws if the fragment was created without arguments.
        with(ScreenArgs) {
            viewModel.openPage(
                page = requireArguments().argPage,
                isReminderJump = requireArguments().argReminderJump
            )
        }

        // Uses the child fragment manager, so the page fragments are owned by this fragment.
        pagerAdapter = HomePagerAdapter(requireContext(), childFragmentManager, getContainerId())
        // Activity result launchers must be registered before the fragment is created; registering
        // in onCreate meets that, and results go to locationInteractor.
        permissionLauncher = registerForActivityResult(StartIntentSenderForResult(), locationInteractor)
        pushPopupInteractor.attach(this, this, null)
        pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.HOME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which a fragment can outlive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restrictions are rechecked on each resume, and only while a context is attached.
        context?.also {
            geoViewModel.checkRestrictions(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        binding?.apply {
            // Existing listeners are removed before adding this one, so exactly one listener
            // forwards page selections.
            pager?.also { viewPager ->
                viewPager.clearOnPageChangeListeners()
                viewPager.setAnimation(null)

                viewPager.setAdapter(pagerAdapter)
                // Starts on the page the view model already holds, or on the default page when it
                // has no value yet.
                viewPager.setCurrentItem(viewModel.pageLive.value ?: HomeScreensType.default())
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {
                        // Nothing t do
                    }

                    // Swipes are reported to the view model, the same entry point the tab clicks
                    // use below.
                    override fun onPageSelected(position: Int) {
                        viewModel.applyPage(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // Nothing t do
                    }
                })

                // Label order matches page indices: search at 0, encounters at 1. The icon list
                // has no icon for search and the confetti drawable for encounters only while a
                // promo is active, checked once per view creation.
                tabsRecyclerView?.also { rv: RecyclerView ->
                    rv.setAdapter(
                        TabsAdapter(
                            viewPager.context,
                            listOf(getString(R.string.app_menu_search), getString(R.string.app_menu_encounters)),
                            viewModel.pageLive.value ?: HomeScreensType.default(),
                            false,
                            listOf(null,
                                if (promoRepo.isPromoActive()) {
                                    ResourcesCompat.getDrawable(viewPager.getResources(), R.drawable.confetti, null)
                                } else {
                                    null
                                }
                            ),
                            { page ->
                                viewModel.applyPage(page)
                            }
                        )
                    )
                }
            }
        }

        // Bound after the pager and tabs are set up, so the first setPage and renderState calls
        // find them in place.
        bindViewModel()
    }

    private fun openEncountersSettings() {
        activityRouter?.navigateTo(EncountersFiltersFragment.Route())
    }

    private fun openSearchSettings() {
        activityRouter?.navigateTo(SearchFilterFragment.Route())
    }

    private fun openSettings() {
        // Returns without navigating when no page is known; indices other than 0 and 1 open
        // nothing.
        viewModel.publishCurrentPage()
        when (viewModel.pageLive.value ?: return) {
            0 -> {
                Logger.debug(this, "Go to search settings")
                openSearchSettings()
            }

            1 -> {
                Logger.debug(this, "Go to encounters settings")
                openEncountersSettings()
            }
        }
    }

    /**
     * Keeps the pager and the tab highlight on the same index. For example page 1 shows
     * encounters, selects tab 1 and turns swiping off, while page 0 turns it back on; other values
     * leave paging as it was.
     */
    private fun setPage(page: Int?) {
        if (page == null) return

        binding?.also { home ->
            home.pager?.also {
                it.setCurrentItem(page)
                (tabsRecyclerView?.adapter as? TabsAdapter)?.selectedPosition = page

                when (page) {
                    0 -> {
                        it.setPagingEnabled(true)
                    }
                    // On `encounters` tab paging would be switched off
                    1 -> {
                        it.setPagingEnabled(false)
                    }
                }
            }
        }
    }

    private fun renderState(state: HomeViewModel.ViewState?, decor: IGeoViewModel.RequestingDecor) {
        // A null state is skipped, leaving the last rendered views untouched.
        if (state == null) return

        binding?.also {
            when (state) {
                HomeViewModel.ViewState.PageSelected,
                HomeViewModel.ViewState.Initial -> renderRestriction(state, it, decor)
                HomeViewModel.ViewState.Reset -> {
                    // The error page replaces both the geo panel and the pager; listOfNotNull
                    // drops the pager when the layout has none.
                    it.pageErrorV2.pageError.showInsteadOfAll(*listOfNotNull<View>(it.geoContainer, it.pager).toTypedArray())
                }
            }
        }
    }

    private fun renderRestriction(
        state: HomeViewModel.ViewState,
        binding: HomeBinding,
        decor: IGeoViewModel.RequestingDecor
    ) {
        // The error page is hidden for every decor, so leaving the Reset state clears it.
        binding.pageErrorV2.pageError.hide()
        val s = "Home. No location restrictions to show"
        // ANNOYING and NONE show the pager instead of the panel; GENTLE shows the panel with both
        // buttons; BLOCKING shows it with only the primary button. Click listeners are set again
        // on every render.
        when (decor) {
            IGeoViewModel.RequestingDecor.ANNOYING,
            IGeoViewModel.RequestingDecor.NONE -> {
                Logger.debugGroup(
                    binding, DEBUG_GROUP.LOCATION, s
                )
                binding.pager?.showInsteadOf(binding.geoContainer)
            }
            IGeoViewModel.RequestingDecor.GENTLE -> {
                Logger.debugGroup(
                    binding, DEBUG_GROUP.LOCATION, "Home. Gentle restrictions"
                )
                // Without a pager the panel is simply shown.
                binding.pager?.let { binding.geoContainer.showInsteadOf(it) } ?: binding.geoContainer.show()
                binding.geoContainer.findViewById<Button>(R.id.button_primary)?.also { button ->
                    button.setOnClickListener {
                        onGentleButtonClick(it)
                    }
                }
                binding.geoContainer.findViewById<Button>(R.id.button_secondary)?.also { button ->
                    button.show()
                    button.setOnClickListener {
                        onSecondaryButtonClick(it)
                    }
                }
            }

            IGeoViewModel.RequestingDecor.BLOCKING -> {
                Logger.debugGroup(
                    binding, DEBUG_GROUP.LOCATION, "Home. Blocking restrictions"
                )
                binding.pager?.let { binding.geoContainer.showInsteadOf(it) } ?: binding.geoContainer.show()
                // Hiding the secondary button leaves resolving as the only way out of the blocking
                // panel.
                binding.geoContainer.findViewById<Button>(R.id.button_secondary)?.apply {
                    hide()
                }
                binding.geoContainer.findViewById<Button>(R.id.button_primary)?.apply {
                    setOnClickListener {
                        onBlockingButtonClick(it)
                    }
                }
            }

            else -> {
            }
        }
    }

    fun clearViewCache() {
    }

    /**
     * Navigation route that writes the page and reminder flag into the arguments read back in
     * onCreate.
     */
    class Destination(
        private val page: Int,
        private val reminderJump: Boolean,
    ) : FragmentRoute() {

        override fun createFragment() = HomeFragment()

        override val arguments: Bundle get() {
            return Bundle().also {
                with(ScreenArgs) {
                    it.argPage = page
                    it.argReminderJump = reminderJump
                }
            }
        }

        fun getNavigationUri(): NavigationUri {
            // Page 0 maps to the search tab carrying the reminder flag, page 1 to the encounters
            // tab, and any other index to the plain home uri.
            return when(page) {
                0 -> NavigationUri.SearchTab(reminderJump)
                1 -> NavigationUri.EncountersTab
                else -> NavigationUri.Home
            }
        }
    }

    /**
     * The same delegated Bundle extension properties write arguments in Destination and read them
     * in onCreate, so both sides stay in step.
     */
    object ScreenArgs {
        var Bundle.argPage: Int by BundleInt(null, null, -1)

        var Bundle.argReminderJump: Boolean by BundleBoolean(null, null, false)
    }
}
