/*
 * Shows two spinners for picking the lower and upper bound of a numeric range (age, height or
 * weight) and returns the chosen range to the caller as a fragment result. The VariantRange passed
 * in the arguments fills both spinners, each backed by a SpinnerRangeAdapter over
 * data.min..data.max. A selection in either spinner goes to the view model, whose range LiveData
 * calls onRangeResult. That call re-selects both spinners, narrows the opposite spinner's list so
 * from cannot pass to, and publishes the range under "RESULT_REQUEST_RANGE". Save, the toolbar
 * arrow and system back each just pop the back stack.
 */
package ru.lorrevio.client.v3.ui.common

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlin.math.max
import kotlin.math.roundToInt
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentListSettingsVariantsRangeToolbarBinding
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.IVariantRangeViewModel
import ru.lorrevio.client.v3.mvp.common.model.VariantRange
import ru.lorrevio.client.v3.mvp.common.model.VariantRangeViewModel
import ru.lorrevio.client.v3.ui.widgets.numbervalue.Formatter
import ru.lorrevio.client.v3.ui.widgets.numbervalue.HeightFormatter
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit
import ru.lorrevio.client.v3.ui.widgets.numbervalue.WeightFormatter

class VariantRangeFragment : MvpFragment() {

    companion object {
        val TAG = VariantRangeFragment::class.java.simpleName

        /**
         * Stores the range in the arguments bundle through the BundleOptions delegate, so
         * onViewCreated can read it back, including after the fragment is recreated.
         */
        fun newInstance(data: VariantRange): VariantRangeFragment = VariantRangeFragment().apply {
            arguments = Bundle().apply { with(BundleOptions) { this@apply.data = data } }
        }
    }

    object BundleOptions {
        /**
         * Источник данных
         */
        var Bundle.data: VariantRange? by BundleExtra.Parcelable()
    }

    /**
     * Formatter that renders a value as its plain decimal number; the three constructor values are
     * only handed back through getMin, getMax and getInitialValue.
     */
    class SimpleFormatter(
        private val minValue: Int,
        private val maxValue: Int,
        private val initValue: Int
    ) : Formatter {

        override fun getInitialValue(): Int = initValue

        override fun formatValue(value: Int, resources: Resources): String {
            return value.toString()
        }

        override fun getMax(): Int = maxValue

        override fun getMin(): Int = minValue

    }

    /**
     * Adapter listing every integer from minValue to maxValue inclusive, one item per value;
     * setMinValue and setMaxValue rebuild that list so the two spinners can bound each other.
     */
    private class SpinnerRangeAdapter(
        context: Context,
        private var minValue: Int,
        private var maxValue: Int,
        private val formatter: Formatter
    ) : ArrayAdapter<String>(context, R.layout.simple_spinner_item_gray) {

        /**
         * Kept as a list so a position maps straight to a value: with min 18 and max 80 it has 63
         * entries and position 7 is 25. The list is empty when min is above max.
         */
        private var values = (minValue..maxValue).toList()

        fun setMinValue(value: Int) {
            minValue = value
            refreshValues()
        }

        fun setMaxValue(value: Int) {
            maxValue = value
            refreshValues()
        }

        private var cachedWidth = 0
        /**
         * Widest text width among the values, measured on the first call and then returned from
         * the cache on every later call, so every row gets the same width.
         */
        fun measureMaxWidth(itemPaint: TextPaint): Int {
            if (cachedWidth > 0) {
                return cachedWidth
            }
            var maxWidth = 0f
            values.forEach { value ->
                maxWidth = max(maxWidth, itemPaint.measureText(value.toString()))
            }
            cachedWidth = maxWidth.roundToInt()
            return cachedWidth
        }

        /**
         * Text for an item comes from the formatter here, while getView below writes the raw
         * number into the row.
         */
        override fun getItem(position: Int): String {
            val value = values[position]
            return formatter.formatValue(value, context.resources)
        }

        /**
         * Returns -1 when the value is not in the current list, for example after setMinValue has
         * cut it off.
         */
        fun indexOfValue(value: Int): Int = values.indexOf(value)

        fun getValueAt(position: Int): Int = values[position]

        /**
         * notifyDataSetChanged makes the spinner recount and redraw with the new bounds.
         */
        fun refreshValues() {
            values = (minValue..maxValue).toList()
            notifyDataSetChanged()
        }

        override fun getCount(): Int = values.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            // A row layout without this text view is returned unchanged; otherwise the row is
            // sized to the widest value.
            view.findViewById<TextView?>(R.id.text)?.also { textView ->
                textView.layoutParams?.width = measureMaxWidth(textView.paint)
                textView.text = getValueAt(position).toString()
            }
            return view
        }
    }

    private val viewModel: IVariantRangeViewModel by lazy { createViewModel() }

    private var binding: FragmentListSettingsVariantsRangeToolbarBinding? = null

    private fun createViewModel(): VariantRangeViewModel {
        return extractViewModel(VariantRangeViewModel::class.java)
    }

    /**
     * Shared setup for both spinners; the callback receives the adapter so the handler can turn a
     * position back into a value.
     */
    private fun initSpinner(
        spinner: Spinner,
        data: VariantRange,
        formatter: Formatter,
        onSelected: (adapter: SpinnerRangeAdapter, position: Int) -> Unit,
    ) {
        val context = spinner.context
        val adapter = SpinnerRangeAdapter(context, data.min, data.max, formatter)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(adapter, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun bindRange(data: VariantRange) {
        // Returns without doing anything once the view is destroyed, because binding is null then.
        val binding = binding ?: return

        binding.titleLayout.title.text = when (data.unit) {
            NumberUnit.AGE -> getString(R.string.widget_settings_age)
            NumberUnit.HEIGHT -> getString(R.string.widget_settings_height)
            else -> ""
        }

        binding.saveButton.setOnClickListener(::onCloseButtonClick)

        // Has no else branch, so it must stay exhaustive over NumberUnit; the one formatter object
        // is shared by both spinners.
        val formatter = when (data.unit) {
            NumberUnit.AGE -> SimpleFormatter(data.from, 18, 80)
            NumberUnit.HEIGHT -> HeightFormatter(data.from, 1500, 2200)
            NumberUnit.WEIGHT -> WeightFormatter(data.from, 40000, 160000)
        }
        initSpinner(binding.spinnerFrom, data, formatter, ::onFromItemSelected)
        initSpinner(binding.spinnerTo, data, formatter, ::onToItemSelected)
        // Runs after both adapters exist; setFromValue also raises the to spinner's minimum to
        // data.from. If the view model holds no range yet, the to spinner is selected only by
        // setToValue on the next line.
        setFromValue(data.from)
        setToValue(data.to)
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving ranges once the view is
     * destroyed.
     */
    private fun observeRange(data: VariantRange) {
        viewModel.also { viewModel ->
            viewModel.range.observe(
                viewLifecycleOwner,
                ::onRangeResult
            )
            viewModel.setRange(data)
        }
    }

    /**
     * Selects value in the from spinner, then makes value the lowest entry of the to spinner and
     * re-selects the view model's current to, whose position shifts with the new minimum. Example:
     * list 18..80 and from 25 gives from position 7; the to list becomes 25..80 and a to of 30
     * moves to position 5.
     */
    private fun setFromValue(value: Int) {
        val binding = binding ?: return

        (binding.spinnerFrom.adapter as? SpinnerRangeAdapter)?.also { adapter ->
            binding.spinnerFrom.setSelection(adapter.indexOfValue(value))
        }

        (binding.spinnerTo.adapter as? SpinnerRangeAdapter)?.also { adapter ->
            adapter.setMinValue(value)
            // This return leaves setFromValue entirely when the view model holds no range yet.
            val max = viewModel.range.value?.to ?: return
            binding.spinnerTo.setSelection(adapter.indexOfValue(max))
        }
    }

    /**
     * Mirror of setFromValue: caps the from spinner's list at value and re-selects the current
     * from, so it keeps its value after the list shrinks.
     */
    private fun setToValue(value: Int) {
        val binding = binding ?: return

        (binding.spinnerTo.adapter as? SpinnerRangeAdapter)?.also { adapter ->
            binding.spinnerTo.setSelection(adapter.indexOfValue(value))
        }

        (binding.spinnerFrom.adapter as? SpinnerRangeAdapter)?.also { adapter ->
            adapter.setMaxValue(value)
            val min = viewModel.range.value?.from ?: return
            binding.spinnerFrom.setSelection(adapter.indexOfValue(min))
        }
    }

    /**
     * saveButton click
     */
    private fun onCloseButtonClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * arrow click on toolbar
     */
    private fun onNavigationClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * A selection only updates the view model; the spinners are repositioned later through
     * onRangeResult.
     */
    private fun onFromItemSelected(adapter: SpinnerRangeAdapter, position: Int) {
        val value = adapter.getValueAt(position)
        viewModel.setFrom(value)
    }


    private fun onToItemSelected(adapter: SpinnerRangeAdapter, position: Int) {
        val value = adapter.getValueAt(position)
        viewModel.setTo(value)
    }

    /**
     * Every range the view model emits is applied to the spinners and also sent as the fragment
     * result, so the caller gets the latest range without a separate confirm step; null emissions
     * are ignored.
     */
    private fun onRangeResult(range: VariantRange?) {
        if (null == range) return
        setFromValue(range.from)
        setToValue(range.to)
        setFragmentResult(
            "RESULT_REQUEST_RANGE",
            bundleOf("RESULT_ARG_VARIANT_RANGE" to range)
        )
    }

    override fun attachPresenter() {
    }

    override fun releaseResources() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and pops the back stack the same way
        // as the save button and the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentListSettingsVariantsRangeToolbarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so later callbacks find a null binding and return
        // early.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        val arguments = arguments ?: return
        // Without arguments or a stored range, only the toolbar is set up and the view model gets
        // no range.
        val range = with(BundleOptions) { arguments.data } ?: return
        bindRange(range)
        observeRange(range)
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.run {
            title = ""
            setNavigationOnClickListener(::onNavigationClick)
        }
    }
}
