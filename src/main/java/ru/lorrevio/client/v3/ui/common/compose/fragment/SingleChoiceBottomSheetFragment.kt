/*
 * Shows a single-choice bottom sheet. Route packs the items, selected value, title and tag into
 * the arguments, and onCreate hands the items and selection to the view model. ScreenBody renders
 * them and turns view model events into fragment results. Either event sets a result carrying the
 * tag's dataKey and then closes the sheet, which opens fully expanded.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class SingleChoiceBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Created on first use and scoped to this fragment through the injected factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SingleChoiceBottomSheetViewModel::class.java]
    }

    @Composable
    override fun ScreenBody() {
        val items = viewModel.items
        // remember reads the title from the arguments once instead of on every recomposition; a
        // missing title shows as empty.
        val title = remember { CommonFragmentBundle.getTitle(requireArguments()) ?: "" }

        SingleChoiceBottomSheetScreen(
            title = title,
            items = items,
            onItemClick = viewModel::onItemClick
        )

        handleEvent(viewModel.events) { event ->
            when (event) {
                is SingleChoiceBottomSheetViewModel.Event.DisabledItemChoosen -> {
                    // Without a tag in the arguments, no result is set and the sheet stays open.
                    val tag = CommonFragmentBundle.getBottomSheetTag(requireArguments()) ?: return@handleEvent

                    // Disabled choices are reported under the shared FragmentResultCode key, not
                    // the caller's request key, and carry only the dataKey.
                    setFragmentResult(
                        FragmentResultCode.disabledItemChoosen, Bundle().apply {
                            CommonFragmentBundle.setBottomSheetKey(this, tag.dataKey)
                        }
                    )
                    dismiss()
                }

                is SingleChoiceBottomSheetViewModel.Event.ItemChoosen -> {
                    val tag = CommonFragmentBundle.getBottomSheetTag(requireArguments()) ?: return@handleEvent

                    // The caller receives the chosen value under its own resultRequestKey,
                    // together with the dataKey that tells sheets apart.
                    setFragmentResult(
                        tag.resultRequestKey, Bundle().apply {
                            CommonFragmentBundle.setBottomSheetKey(this, tag.dataKey)
                            CommonFragmentBundle.setSelectedItemValue(this, event.value)
                        }
                    )
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            // Runs in onCreate, before ScreenBody reads viewModel.items; missing items give an
            // empty list.
            viewModel.loadItems(
                items = CommonFragmentBundle.getSimpleVariants(this) ?: emptyList(),
                selectedItemValue = CommonFragmentBundle.getSelectedItemValue(this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            val bottomSheetDialog = it as BottomSheetDialog
            // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it
            // instead of stopping at the collapsed height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
        }
    }

    class Route(
        private val items: List<Variant>,
        private val selectedItemValue: String?,
        private val title: String,
        private val tag: BottomSheetTag,
    ) : FragmentRoute() {

        /**
         * The same dataKey that tags results also keys the transparent dialog navigation.
         */
        private val dialogNavigationType = NavigationType.TransparentDialog(tag.dataKey)

        /**
         * This is a getter, so each read builds a new Bundle holding the fields that onCreate and
         * ScreenBody read back.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                // Copies the items into an ArrayList, the list type the bundle setter takes.
                CommonFragmentBundle.setSimpleVariants(
                    this,
                    ArrayList(items)
                )
                CommonFragmentBundle.setSelectedItemValue(this, selectedItemValue)
                CommonFragmentBundle.setTitle(this, title)
                CommonFragmentBundle.setBottomSheetTag(this, tag)
            }
        }

        override fun createFragment(): SingleChoiceBottomSheetFragment {
            return SingleChoiceBottomSheetFragment()
        }

        override val navigationType get() = dialogNavigationType
    }
}
