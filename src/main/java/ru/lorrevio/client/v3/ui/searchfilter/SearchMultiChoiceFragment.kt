/*
 * Shows a multi-choice list for one search filter field and refreshes its items from a shared
 * SearchFilterViewModel. create stores the field type's ordinal next to the base arguments.
 * onViewCreated reads that ordinal back, and on each listState emission it rebuilds that field and
 * pushes its items into the MultiChoiceAdapter.
 */
package ru.lorrevio.client.v3.ui.searchfilter

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.mvp.searchfilter.model.SearchFilterViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldMultiChoiceFragment
import ru.lorrevio.client.v3.ui.common.VMScope
import unnamed.ChoiceItem
import ru.lorrevio.client.v3.ui.settings.adapter.MultiChoiceAdapter

/**
 * [FieldMultiChoiceFragment] for a search filter field, kept in sync with [SearchFilterViewModel].
 */
class SearchMultiChoiceFragment : FieldMultiChoiceFragment() {

    companion object {

        /**
         * category goes into the base arguments, while fieldType alone decides which field
         * onViewCreated rebuilds.
         */
        fun create(
            category: FilterCategory,
            fieldType: FilterCategory,
            items: List<ChoiceItem>,
            selectedItems: List<String>,
            title: String?,
            description: String?,
            canBeEmpty: Boolean,
            maxChoicesCount: Int = -1,
            showToolbar: Boolean = true
        ) = SearchMultiChoiceFragment().apply {
            arguments = FieldMultiChoiceFragment.buildArguments(
                category,
                items,
                selectedItems,
                title,
                description,
                canBeEmpty,
                maxChoicesCount,
                showToolbar
            ).apply {
                // Kept as an ordinal, so it maps to the right field only while FilterCategory
                // keeps its declaration order.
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
        // Tied to this fragment's lifecycle; a back press runs handleBack and then navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
                navigateBack()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments the -1 fallback gives null and the observer skips every update; a
        // missing key reads as 0, the first constant.
        val category = FilterCategory.values().getOrNull(arguments?.getInt("ARG_FIELD_TYPE") ?: -1)
        searchFilterViewModel.listState.observe(viewLifecycleOwner) {
            val adapter = getBinding()?.recyclerView?.adapter as? MultiChoiceAdapter
            // Push the current field items to the list adapter.
            if (adapter != null && category != null) {
                // A null field leaves the adapter's current items in place.
                searchFilterViewModel.buildFilterField(category)?.let {
                    adapter.setItems(it.items)
                }
            }
        }
    }

}
