/*
 * Shows the search filter screen: a list of filter categories and a save button, driven by
 * SearchFilterViewModel's LiveData streams. onCreate builds two FragmentNavigators, one on the
 * child manager for field editors shown in filter_fragment_container and one on the parent manager
 * for the location picker, then restores view-model state and hooks result callbacks.
 * onViewCreated wires the RecyclerView and subscribes to the view model's streams. Taps go from
 * the adapter into the view model, which answers with events that open editors, the interests
 * screen or the location picker. Edited values come back through updateFilterValue,
 * updateInterests or updateVariantValue, and closing reports whether anything changed.
 */
package ru.lorrevio.client.v3.ui.searchfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applySystemWindowInsets
import kotlinx.coroutines.Dispatchers
import ru.lorrevio.client.util.delayOn
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.formbuilder.model.v6.Variant
import ru.lorrevio.client.v2.view.search.settings.SearchFiltersEnum
import ru.lorrevio.client.v3.mvp.cascade.model.ChangeFieldViewModel
import ru.lorrevio.client.v3.mvp.cascade.model.IFieldValueViewModel
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.mvp.searchfilter.model.SearchFilterViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldValueFragment
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.searchfilter.list.FilterCategoryViewHolder
import ru.lorrevio.client.v3.ui.searchfilter.list.SearchFiltersAdapter
import ru.lorrevio.client.v3.ui.settings.GeoSelectFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widgets.TooltipPopupWindow
import unnamed.FilterItem
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentSearchFiltersBinding
import unnamed.ScreenKey
import unnamed.j14
import unnamed.j24
import androidx.lifecycle.Observer
import androidx.activity.result.ActivityResultLauncher

class SearchFilterFragment : MvpFragment() {
    companion object {
        /**
         * The class's simple name, used as the screen key in SearchFilterScreen.
         */
        val TAG = SearchFilterFragment::class.java.simpleName
    }

    /**
     * Both lateinit fields must be set before onViewCreated: scopes goes to the adapter and
     * noticeInteractor shows network errors.
     */
    lateinit var noticeInteractor: NoticeInteractor
    lateinit var scopes: Scopes

    /**
     * Resolved lazily on first use, which is restoreState in onCreate, so extractViewModel must
     * work by then.
     */
    private val viewModel by lazy {
        extractViewModel(SearchFilterViewModel::class.java)
    }
    private val changeFieldViewModel: IFieldValueViewModel by lazy {
        extractViewModel(ChangeFieldViewModel::class.java)
    }

    /**
     * Must be set before onCreate, which uses it to register the interests launcher.
     */
    lateinit var navigator: Navigator
    /**
     * Holds the goals tooltip built by showGoalsTooltip so onPause can dismiss it.
     */
    var tooltipPopup : TooltipPopupWindow? = null

    private var navigationLauncher: ActivityResultLauncher<Navigator.InterestsRequest>? = null
    private lateinit var childFragmentNavigator: FragmentNavigator
    private lateinit var fragmentNavigator: FragmentNavigator
    private var adapter: SearchFiltersAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through binding?
     * and callbacks that arrive without a view do nothing.
     */
    private var binding: FragmentSearchFiltersBinding? = null

    /**
     * Forwards list taps unchanged to the view model, which decides which editor or event follows.
     */
    private val adapterListener = object : SearchFiltersAdapter.OnFilterClickListener {
        override fun onFilterClick(filter: FilterItem) =
            viewModel.onFilterClicked(filter)
    }

    /**
     * Reacts only to the "RESULT_REQUEST_CHANGE_ENDED" key, storing the open editor's value before
     * popping it; this is the same sequence the changeFieldViewModel observer runs.
     */
    private val resultListener = j24 { requestKey, result ->
        when (requestKey) {
            "RESULT_REQUEST_CHANGE_ENDED" -> {
                applyChangedFilter()
                childFragmentNavigator.popBackStack()
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)

        // Устанавливаем кастомный тулбар и ставим заголовок
        binding?.toolbarContainer?.run {
            toolbar.setNavigationOnClickListener { closeScreen() }
            title.text = getString(R.string.app_menu_filters)
        }
    }

    /**
     * Nothing is set up here; views are wired in onViewCreated instead.
     */
    override fun initViews(): Unit  = Unit

    /**
     * Needs childFragmentNavigator from onCreate and must run before popBackStack, since it reads
     * the editor that is still in the container.
     */
    fun applyChangedFilter() {
        childFragmentNavigator.fragmentManager.findFragmentById(R.id.filter_fragment_container)?.let {
            // Any other fragment in the container is ignored and no value is written.
            val fragment = it as? FieldValueFragment<*> ?: return
            // Null arguments give 0, as does a missing key through Bundle.getInt, so category 0 is
            // the fallback; the stored int must be a valid FilterCategory ordinal or the array
            // lookup throws.
            val categoryIndex = fragment.arguments?.getInt("ARG_FIELD_TYPE") ?: 0
            val filterFieldCategory = FilterCategory.values()[categoryIndex]
            viewModel.updateFilterValue(filterFieldCategory, fragment.selectedValue())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentNavigator = FragmentNavigator(childFragmentManager, fragmentContainerId())
        fragmentNavigator = FragmentNavigator(parentFragmentManager, fragmentContainerId())
        // Restored before any observer is attached, so the first emissions reflect the saved
        // state.
        viewModel.restoreState(savedInstanceState)
        childFragmentManager.F1("RESULT_REQUEST_CHANGE_ENDED", this, resultListener)
        // A null result, where nothing came back, leaves the interests unchanged.
        navigationLauncher = navigator.registerInterestsLauncher(this) { result: ArrayList<IInterest>? ->
            result?.let {
                viewModel.updateInterests(result)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentSearchFiltersBinding.inflate(inflater, container, false).apply {
            binding = this
            root.applySystemWindowInsets()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        tooltipPopup?.dismiss()
        tooltipPopup = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState in onCreate.
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        adapter = SearchFiltersAdapter(requireContext(), scopes, adapterListener)
        binding?.let {
            layoutManager = LinearLayoutManager(context)
            it.filtersRecyclerView.layoutManager = layoutManager
            it.filtersRecyclerView.adapter = adapter
            it.saveButton.setOnClickListener {
                viewModel.saveFilters()
            }
        }

        viewModel.run {
            loadingState.observe(asLifecycleOwner(), Observer { state ->
                state ?: return@Observer
                binding?.let {
                    // SUCCESS shows the list and save button, LOADING shows only the progress, and
                    // ERROR shows only the retry widget; the Triple slots map to progress, retry
                    // widget, then list plus button.
                    val (loadingProgressVisibility, contentVisibility, retryVisibility) = when (state) {
                        LoadingState.SUCCESS -> Triple(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)
                        LoadingState.LOADING -> Triple(View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                        LoadingState.ERROR -> Triple(View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
                    }
                    it.progress.container.visibility = loadingProgressVisibility
                    it.retryWidget.container.visibility = contentVisibility
                    it.filtersRecyclerView.visibility = retryVisibility
                    it.saveButton.visibility = retryVisibility
                }
            })

            errorEvent.observe(asLifecycleOwner(), Observer {
                // Only shown while attached to an activity; the event value itself is not read.
                activity?.let { noticeInteractor.showNotice(it, R.string.error_title, R.string.network_error_text) }
            })

            listState.observe(asLifecycleOwner(), Observer {
                it ?: return@Observer
                adapter?.updateListState(it)
            })

            fragmentEvent.observe(asLifecycleOwner(), Observer {
                // Replaces, not adds, so at most one editor sits in the container, found again by
                // applyChangedFilter.
                childFragmentNavigator.replaceFragment(it, it.fragmentTag(), R.id.filter_fragment_container)
            })

            interestsEvent.observe(viewLifecycleOwner) {
                // Nothing is sent if the launcher was not registered.
                navigationLauncher?.b(Navigator.InterestsRequest(InterestDestination.SEARCH_FILTER, it))
            }

            locationEvent.observe(asLifecycleOwner(), Observer {
                val variants = it.variants
                if (variants.isEmpty()) {
                    return@Observer
                }
                // When the near-me option is selected, the distance value is taken from the
                // variants instead of the saved location.
                val nearFilterItem = variants.find { it.value == SearchFiltersEnum.FILTER_NEAR.value }
                val isNearFilterChecked = nearFilterItem is Variant && nearFilterItem.isSelected
                val currentValue: String = if (isNearFilterChecked) {
                    // Picks the digit-bearing value with the most characters; for values "a", "10"
                    // and "100" this gives "100", and the stable sort keeps the earlier of equal
                    // lengths. first() throws if no value has a digit.
                    variants
                        .filter { it.value?.matches(".*\\d.*".toRegex()) ?: false }
                        .sortedByDescending { it.value?.length ?: 0 }
                        .first()
                        .value ?: ""
                } else {
                    it.searchSettings.location ?: ""
                }
                // Opened on the parent manager so the picker covers this whole screen.
                fragmentNavigator.addNewFragment(GeoSelectFragment.tag) {
                    GeoSelectFragment.newInstance(
                        getString(R.string.widget_settings_location),
                        currentValue,
                        isNearFilterChecked,
                        CoubstatEventSource.SEARCH_FILTERS
                    ).apply {
                        variantClickListener = object : GeoSelectFragment.VariantClickListener {
                            override fun onVariantClick(variant: IVariant?) {
                                // A null variant is not stored, but the picker is closed either
                                // way.
                                variant?.let { this@run.updateVariantValue(it) }
                                fragmentNavigator.popBackStack()
                            }
                        }
                    }
                }
            })

            closeEvent.observe(asLifecycleOwner(), Observer {
                // The flag from closeEvent is packed under "RESULT_ARG_ANYTHING_CHANGED" and
                // handed on before the screen closes, so the result is in place first.
                j14.b(this@SearchFilterFragment, "RESULT_REQUEST_ANYTHING_CHANGED", Bundle().apply {
                    putBoolean("RESULT_ARG_ANYTHING_CHANGED", it)
                })
                closeScreen()
            })

            savingState.observe(asLifecycleOwner()) {
                binding?.saveButton?.setProgressVisible(it)
            }

            genderMismatchEvent.observe(asLifecycleOwner()) {
                showGoalsTooltip()
            }
        }

        changeFieldViewModel.run {
            // Each emission applies the editor's value and pops it, same as the result-key path.
            navigator.observe(asLifecycleOwner(), Observer {
                applyChangedFilter()
                childFragmentNavigator.popBackStack()
            })
        }
    }

    fun showGoalsTooltip() {
        // Returns early without a view or layout manager, which exist only between onViewCreated
        // and onDestroyView.
        val rv = binding?.filtersRecyclerView ?: return
        val lm = layoutManager ?: return
        // Deferred through delayOn by the medium animation duration on the main dispatcher, since
        // the loop touches views.
        rv.delayOn(resources.getInteger(R.integer.anim_duration_medium).toLong(), Dispatchers.Main) {
            for (index in 0 until lm.T()) {
                val vh = rv.g0(index)
                if (vh is FilterCategoryViewHolder) {
                    // Only the DATING_GOALS row builds a tooltip; if several holders match, the
                    // last one is kept in tooltipPopup.
                    when (vh.category) {
                        FilterCategory.DATING_GOALS ->
                            tooltipPopup = vh.buildGoalsTooltip()
                    }
                }
            }
        }
    }

    override fun initViewModels() {}

    /**
     * Route to this screen, keyed by TAG, with no parameters, creating a new fragment each time.
     */
    class SearchFilterScreen : FragmentRoute() {
        override val key = ScreenKey.Tag(TAG)

        override fun params(): Void? = null

        override fun navigationUri(): NavigationUri.SearchFilter = NavigationUri.SearchFilter.instance

        override fun createFragment(): SearchFilterFragment = SearchFilterFragment()
    }
}
