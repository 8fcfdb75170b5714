/*
 * Shows a settings screen where the DND period's start and end time are picked with four spinners
 * for hours and minutes. Each spinner selection is sent to the view model, and the view model's
 * dndTimeFrom and dndTimeTo values flow back through the observers in bindViewModel. Those
 * observers reselect items and narrow the other spinners' ranges so the start cannot pass the end.
 * Back presses and toolbar navigation go to viewModel.close(). Only finishEvent posts the fragment
 * result and leaves the screen.
 */
package ru.lorrevio.client.v3.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult

import com.mamba.lite.R

import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.DndViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment

import ru.lorrevio.client.databinding.FragmentV3DndTimeSettingBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.IDndViewModel
import ru.lorrevio.client.FragmentResultCode

class DndTimeSettingFragment : MvpFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding?.run below does nothing
     * while no view exists.
     */
    private var binding: FragmentV3DndTimeSettingBinding? = null

    /**
     * Created on first access, which happens from onCreate's back callback, the toolbar listener
     * or bindViewModel.
     */
    val viewModel: IDndViewModel by lazy {
        extractViewModel(DndViewModel::class.java)
    }

    /**
     * The toolbar title is cleared here and the visible heading is set later in onViewCreated;
     * navigation clicks take the same close path as the back callback.
     */
    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.apply {
            title = ""
            setNavigationOnClickListener {
                viewModel.close()
            }
        }
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, as onViewCreated does. Hours
     * are applied before minutes because updateHoursFrom and updateHoursTo reshape the minute
     * ranges that the minute selection then indexes into.
     */
    fun bindViewModel(): Unit = viewModel.run {
        viewState.observe(viewLifecycleOwner) { updateProgressState(it) }
        dndTimeFrom.observe(viewLifecycleOwner) {
            // A missing time, or a missing hour or minute part, skips the whole update so the
            // spinners keep their current state.
            if (it == null) return@observe
            val hours = it.hours ?: return@observe
            val minutes = it.minutes ?: return@observe
            updateHoursFrom(hours)
            updateMinutesFrom(minutes)
        }
        dndTimeTo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val hours = it.hours ?: return@observe
            val minutes = it.minutes ?: return@observe
            updateHoursTo(hours)
            updateMinutesTo(minutes)
        }
        finishEvent.observe(viewLifecycleOwner) {
            // An empty bundle under DND_PERIOD_SETTING_DONE tells the listener only that the
            // setting finished.
            this@DndTimeSettingFragment.setFragmentResult(FragmentResultCode.DND_PERIOD_SETTING_DONE, Bundle())
            navigateBack()
        }
    }

    /**
     * Every selection reaches onItemSelected with this spinner's own adapter, so the callback
     * reads values from the current, possibly narrowed, range.
     */
    private fun setupSpinner(
        spinner: Spinner,
        min: Int,
        max: Int,
        onItemSelected: (adapter: RangeSpinnerAdapter, position: Int) -> Unit
    ) {
        val adapter = RangeSpinnerAdapter(spinner.context, min, max)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(onItemSelected, adapter)
    }

    /**
     * Makes the end hours start at the chosen start hour and, when both hours match, limits
     * minutes. For example, with start 22 and end 23:15, the end hours become 22..23 and 23 is
     * reselected at index 1. Because the hours differ, both minute spinners get the full range up
     * to 59.
     */
    private fun updateHoursFrom(value: Int) {
        binding?.run {
            (spinnerHoursFrom.adapter as? RangeSpinnerAdapter)?.run {
                spinnerHoursFrom.setSelection(indexOfValue(value))
            }
            val dndTimeTo = viewModel.dndTimeTo.value
            val dndTimeFrom = viewModel.dndTimeFrom.value
            (spinnerHoursTo.adapter as? RangeSpinnerAdapter)?.run {
                setMinValue(value)
                spinnerHoursTo.setSelection(indexOfValue(dndTimeTo?.hours ?: 0))
            }
            (spinnerMinutesFrom.adapter as? RangeSpinnerAdapter)?.run {
                // Same hour on both sides: start minutes may only go up to the end minute, e.g.
                // end 23:15 with start hour 23 gives 0..15.
                if (dndTimeTo?.hours == value) {
                    setMaxValue(dndTimeTo?.minutes ?: 0)
                } else {
                    setMaxValue(59)
                }
            }
            (spinnerMinutesTo.adapter as? RangeSpinnerAdapter)?.run {
                // Same hour: end minutes begin at the start minute and the end minute is
                // reselected in the new list.
                if (dndTimeTo?.hours == value) {
                    setMinValue(dndTimeFrom?.minutes ?: 0)
                    spinnerMinutesTo.setSelection(indexOfValue(dndTimeTo?.minutes ?: 0))
                } else {
                    // Different hours: end minutes get the full 0..59 again.
                    setMaxValue(59)
                    setMinValue(0)
                }
            }
        }
    }

    private fun updateMinutesFrom(value: Int) {
        binding?.run {
            (spinnerMinutesFrom.adapter as? RangeSpinnerAdapter)?.run {
                spinnerMinutesFrom.setSelection(indexOfValue(value))
            }
        }
    }

    /**
     * Mirror of updateHoursFrom: start hours are capped at the chosen end hour. With equal hours,
     * minutes are bounded by each other's current values; otherwise they are reset to 0..59.
     */
    private fun updateHoursTo(value: Int) {
        binding?.run {
            (spinnerHoursTo.adapter as? RangeSpinnerAdapter)?.run {
                spinnerHoursTo.setSelection(indexOfValue(value))
            }
            val dndTimeTo = viewModel.dndTimeTo.value
            val dndTimeFrom = viewModel.dndTimeFrom.value
            (spinnerHoursFrom.adapter as? RangeSpinnerAdapter)?.run {
                setMaxValue(value)
                spinnerHoursFrom.setSelection(indexOfValue(dndTimeFrom?.hours ?: 0))
            }
            (spinnerMinutesTo.adapter as? RangeSpinnerAdapter)?.run {
                if (dndTimeFrom?.hours == value) {
                    setMinValue(dndTimeFrom?.minutes ?: 0)
                } else {
                    setMinValue(0)
                }
            }
            (spinnerMinutesFrom.adapter as? RangeSpinnerAdapter)?.run {
                if (dndTimeFrom?.hours == value) {
                    setMaxValue(dndTimeTo?.minutes ?: 0)
                    spinnerMinutesFrom.setSelection(indexOfValue(dndTimeFrom?.minutes ?: 0))
                } else {
                    setMaxValue(59)
                    setMinValue(0)
                }
            }
        }
    }

    private fun updateMinutesTo(value: Int) {
        binding?.run {
            (spinnerMinutesTo.adapter as? RangeSpinnerAdapter)?.run {
                spinnerMinutesTo.setSelection(indexOfValue(value))
            }
        }
    }

    /**
     * States -1 and 1 hide the indicator; any other value, null included, leaves it as it is.
     */
    private fun updateProgressState(state: Int?) {
        binding?.apply {
            // The progress indicator is visible only while the state is 0
            when (state) {
                0 -> pageProgress.progressAnim.show()
                -1 -> pageProgress.progressAnim.hide()
                1 -> pageProgress.progressAnim.hide()
            }
        }
    }

    /**
     * Registered with this fragment as lifecycle owner, so the callback only acts while the
     * fragment is started and is removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?): Unit = super.onCreate(savedInstanceState).run {
        requireActivity().onBackPressedDispatcher.addCallback(this@DndTimeSettingFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.close()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentV3DndTimeSettingBinding.inflate(inflater, container, false)
        binding?.root!!.applyWindowInsets()
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * bindViewModel runs before the spinners have adapters; the as? casts in the update methods
     * make any update that arrives earlier a no-op.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar(view)
        bindViewModel()
        binding?.apply {
            toolbar.title.setText(getString(R.string.setting_dnd))
            setupSpinner(spinnerHoursFrom, 0, 23) { adapter, position ->
                viewModel.setHoursFrom(adapter.getValueAt(position))
            }
            setupSpinner(spinnerMinutesFrom, 0, 59) { adapter, position ->
                viewModel.setMinutesFrom(adapter.getValueAt(position))
            }
            setupSpinner(spinnerHoursTo, 0, 23) { adapter, position ->
                viewModel.setHoursTo(adapter.getValueAt(position))
            }
            setupSpinner(spinnerMinutesTo, 0, 59) { adapter, position ->
                viewModel.setMinutesTo(adapter.getValueAt(position))
            }
        }
    }

    /**
     * Shows every integer from rangeStart to rangeEnd inclusive as a two-digit string. The values
     * list, not the ArrayAdapter's own storage, backs count and items. For example, 0..23 gives 24
     * items and 5 shows as "05".
     */
    class RangeSpinnerAdapter(
        context: Context,
        private var rangeStart: Int,
        private var rangeEnd: Int
    ) : ArrayAdapter<String>(
        context,
        R.layout.simple_spinner_item_gray
    ) {
        /**
         * If rangeStart is greater than rangeEnd, the range is empty and so is the list, which
         * gives the spinner zero items.
         */
        private var values = (rangeStart..rangeEnd).toList()

        fun setMinValue(value: Int) {
            rangeStart = value
            updateValues()
        }

        fun setMaxValue(value: Int) {
            rangeEnd = value
            updateValues()
        }

        override fun getCount() = values.size

        override fun getItem(position: Int) = String.format("%02d", values[position])

        /**
         * Returns -1 when the value lies outside the current range.
         */
        fun indexOfValue(value: Int) = values.indexOf(value)

        fun getValueAt(position: Int) = values[position]

        /**
         * Each bound change rebuilds the whole list and tells the spinner to redraw, so positions
         * from before the change may point to different values.
         */
        private fun updateValues() {
            values = (rangeStart..rangeEnd).toList()
            notifyDataSetChanged()
        }
    }

    companion object

    /**
     * Route that opens this screen; it passes no arguments, and all state comes from the view
     * model.
     */
    class Screen : FragmentRoute() {
        override val arguments: Bundle? get() = null

        override fun createFragment() = DndTimeSettingFragment()
    }

    /**
     * Selections set in code with setSelection also reach this listener when they change the
     * selected item. In that case the values picked by the update methods are sent back to the
     * view model.
     */
    class SpinnerItemSelectedListener(
        private val onSelected: (adapter: RangeSpinnerAdapter, position: Int) -> Unit,
        private val adapter: RangeSpinnerAdapter
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) = onSelected(adapter, position)

        /**
         * Losing the selection changes nothing in the view model.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
