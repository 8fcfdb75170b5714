/*
 * Shows a bottom sheet where the user picks several variants, configured by the Bundle that Route
 * builds. onCreate passes those arguments to the view model, ScreenBody renders its state and
 * forwards clicks, and saving or a disabled-item event sends a fragment result and dismisses the
 * sheet. Route and the fragment must read and write the same CommonFragmentBundle entries.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class MultiChoiceBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first access, which is the initialize call in onCreate, using the factory
     * supplied by the fragment.
     */
    private val viewModel: MultiChoiceBottomSheetViewModel by lazy { createViewModel(this@MultiChoiceBottomSheetFragment) }

    @Composable
    override fun ScreenBody() {
        val items = viewModel.variants
        // remember keeps these argument lookups from repeating on every recomposition; a missing
        // title becomes empty text.
        val title = remember { CommonFragmentBundle.getTitle(requireArguments()).orEmpty() }
        // A huge list gets the bottom bar; a missing flag counts as false.
        val isHugeList = remember { CommonFragmentBundle.getIsHugeList(requireArguments()) ?: false }
        // Save is enabled only while the view model reports changes, and collecting the flow
        // updates the button on each emission.
        val hasChanges by viewModel.hasChanges.collectAsState()
        val events = viewModel.events

        MultiChoiceBottomSheetScreen(
            title = title,
            items = items,
            hasBottomBar = isHugeList,
            isSaveEnabled = hasChanges,
            onItemClick = viewModel::onItemClick,
            onSavePressed = ::sendSelectionResult,
        )

        events.handleEvent(::handleEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with (viewModel) {
            val bundle = requireArguments()
            // Missing lists default to empty and a missing canBeEmpty defaults to true; this runs
            // on every onCreate, including after recreation.
            initialize(
                items = CommonFragmentBundle.getSimpleVariants(bundle) ?: emptyList(),
                selectedValues = CommonFragmentBundle.getSelectedValues(bundle) ?: emptyList(),
                canBeEmpty = CommonFragmentBundle.getCanBeEmpty(bundle) ?: true,
                maxChoosenCount = CommonFragmentBundle.getMaxChooseCount(bundle)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is null until it has been created, and the cast throws if it is not a
        // BottomSheetDialog.
        dialog?.let {
            it as BottomSheetDialog
        }?.apply {
            // The sheet opens fully expanded, and skipCollapsed makes hiding skip the collapsed
            // peek state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    /**
     * maxChoosenCount defaults to Int.MAX_VALUE, so there is no effective limit unless a caller
     * sets one.
     */
    class Route(
        private val items: List<Variant>,
        private val selectedValues: List<String>,
        private val title: String,
        private val canBeEmpty: Boolean,
        private val maxChoosenCount: Int = Int.MAX_VALUE,
        private val tag: BottomSheetTag,
        private val isHugeList: Boolean = false
    ) : FragmentRoute() {

        /**
         * The getter builds a new Bundle on each access, copying the lists into ArrayList for the
         * bundle setters.
         */
        override val arguments get() = Bundle().apply {
            CommonFragmentBundle.setSimpleVariants(this, ArrayList(items))
            CommonFragmentBundle.setSelectedValues(this, ArrayList(selectedValues))
            CommonFragmentBundle.setTitle(this, title)
            CommonFragmentBundle.setBottomSheetTag(this, tag)
            CommonFragmentBundle.setCanBeEmpty(this, canBeEmpty)
            CommonFragmentBundle.setMaxChooseCount(this, maxChoosenCount)
            CommonFragmentBundle.setIsHugeList(this, isHugeList)
        }

        override val navigationType = NavigationType.TransparentDialog(
            tag.dataKey
        )

        override fun createFragment() = MultiChoiceBottomSheetFragment()

    }

    private fun sendSelectionResult() {
        // Null values from the view model are dropped before sending.
        val selectedValues = viewModel.getSelectedValues().filterNotNull()
        val bundle = requireArguments()
        // Without a tag nothing is sent and the sheet stays open.
        val tag = CommonFragmentBundle.getBottomSheetTag(bundle) ?: return

        val result = Bundle().apply {
            CommonFragmentBundle.setBottomSheetKey(this, tag.dataKey)
            CommonFragmentBundle.setSelectedValues(this, ArrayList(selectedValues))
        }
        // The tag's dataKey goes inside the result so a listener on resultRequestKey can tell
        // which sheet answered.
        setFragmentResult(tag.resultRequestKey, result)
        dismiss()
    }

    private fun handleEvent(event: MultiChoiceBottomSheetViewModel.Event) {
        when (event) {
            is MultiChoiceBottomSheetViewModel.Event.DisabledItemChoosen -> {
                val bundle = requireArguments()
                val tag = CommonFragmentBundle.getBottomSheetTag(bundle) ?: return
                val result = Bundle().apply {
                    CommonFragmentBundle.setBottomSheetKey(this, tag.dataKey)
                }
                // This result uses a shared request code rather than the tag's, so dataKey is the
                // only thing that identifies the sheet.
                setFragmentResult(FragmentResultCode.disabledItemChosen(), result)
                dismiss()
            }
        }::class
    }

    private fun createViewModel(fragment: MultiChoiceBottomSheetFragment) =
        ViewModelProvider(fragment, fragment.viewModelFactory).get(MultiChoiceBottomSheetViewModel::class.java)

}
