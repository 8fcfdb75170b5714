/*
 * Shows a single-choice list for one search filter field and refreshes its items from a shared
 * SearchFilterViewModel. The field type's ordinal travels in the arguments from create to
 * onViewCreated. There, each listState emission rebuilds that field and hands its items to the
 * SingleChoiceAdapter. resetFilters only asks the view model to reload.
 */
package ru.lorrevio.client.v3.ui.searchfilter

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.mvp.searchfilter.model.SearchFilterViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldSingleChoiceFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.adapter.SingleChoiceAdapter
import ru.lorrevio.client.v3.ui.common.VMScope
import unnamed.ChoiceItem

/**
 * [FieldSingleChoiceFragment] for a search filter field, kept in sync with [SearchFilterViewModel].
 */
class SearchSingleChoiceFragment : FieldSingleChoiceFragment() {

    companion object {

        /**
         * Unlike the multi-choice variant, there is no empty or max-count option; category feeds
         * the base arguments and fieldType picks the field to rebuild.
         */
        fun create(
            category: FilterCategory,
            fieldType: FilterCategory,
            items: List<ChoiceItem>,
            selectedItem: String?,
            title: String?,
            showToolbar: Boolean = true
        ) = SearchSingleChoiceFragment().apply {
            arguments = FieldSingleChoiceFragment.buildArguments(
                category,
                items,
                selectedItem,
                title,
                showToolbar
            ).apply {
                putInt("ARG_FIELD_TYPE", fieldType.ordinal)
            }
        }
    }

    private val searchFilterViewModel: SearchFilterViewModel by lazy {
        obtainViewModel(SearchFilterViewModel::class.java, VMScope.PARENT_FRAGMENT)
    }

    override fun resetFilters() {
        searchFilterViewModel.retryLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback calls only handleBack, without the navigateBack that the multi-choice
        // fragment adds.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, an argument of 2 selects values()[2]; null arguments give -1 and so a null
        // category, which turns off the observer's updates.
        val category = FilterCategory.values().getOrNull(arguments?.getInt("ARG_FIELD_TYPE") ?: -1)
        searchFilterViewModel.listState.observe(viewLifecycleOwner) {
            // Any other adapter type, or a missing binding, makes the cast null and the update is
            // skipped.
            val adapter = getBinding()?.recyclerView?.adapter as? SingleChoiceAdapter
            // Push the current field items to the list adapter.
            if (adapter != null && category != null) {
                searchFilterViewModel.buildFilterField(category)?.let {
                    adapter.setItems(it.items)
                }
            }
        }
    }

}
