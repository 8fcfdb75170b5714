/*
 * Shows two number pickers for choosing a from–to range of age, height or weight, and returns the
 * choice as a NumberRangeValue. newInstance stores the title, both ends and the unit ordinal in
 * arguments. onCreate picks converters for the unit, onViewCreated sets up the pickers and labels,
 * and currentFieldValue reads the pickers back. Each picker's change moves the other's limit, so
 * the from end cannot pass the to end.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mamba.lite.R
import com.shawnlin.numberpicker.NumberPicker

import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit

import unnamed.AgeValueFormatter
import ru.lorrevio.client.databinding.FragmentFieldNumberRangeBinding
import unnamed.HeightValueFormatter
import unnamed.NumberRangeValue
import unnamed.NumberUnitConverter
import unnamed.UnitValueFormatter
import unnamed.WeightValueFormatter

class FieldNumberRangeFragment : FieldValueFragment<NumberRangeValue>() {

    fun getTagName(): String = FieldNumberRangeFragment::class.java.simpleName

    /**
     * Returns the stored range without unit conversion. DEF_VALUE (-1) appears only when there are
     * no arguments, since Bundle.getInt gives 0 for a missing key.
     */
    override fun initialFieldValue(): NumberRangeValue {
        val from: Int = arguments?.getInt(ARG_VALUE_FROM) ?: DEF_VALUE
        val to: Int = arguments?.getInt(ARG_VALUE_TO) ?: DEF_VALUE
        return NumberRangeValue(from, to)
    }

    /**
     * Set in onCreate and used only by currentFieldValue; being lateinit, reading it before
     * onCreate throws.
     */
    private lateinit var convertFromUiToReturnValue: (value: Int) -> Int
    private lateinit var valueToUiConverter: (value: Int) -> Int
    private var _binding: FragmentFieldNumberRangeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unit is stored as its ordinal, so this lookup relies on the enum order being
        // unchanged. A missing ARG_UNIT gives index 0, the first declared constant.
        val unitType = NumberUnit.values()[arguments?.getInt(ARG_UNIT, 0) ?: 0]

        // converters between picker values and the values returned to the caller
        convertFromUiToReturnValue = when (unitType) {
            NumberUnit.AGE -> { v -> v }
            NumberUnit.HEIGHT -> { v -> NumberUnitConverter.heightUiToValue(v)  }
            NumberUnit.WEIGHT -> { v -> NumberUnitConverter.weightUiToValue(v) }
        }
        valueToUiConverter = when (unitType) {
            NumberUnit.AGE -> { v -> v }
            NumberUnit.HEIGHT -> { v -> NumberUnitConverter.heightValueToUi(v)  }
            NumberUnit.WEIGHT -> { v -> NumberUnitConverter.weightValueToUi(v) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFieldNumberRangeBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Clears the binding so no destroyed views are kept; currentFieldValue then falls back to the
     * arguments.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val localBinding = _binding ?: return

        val laImagesTitle = arguments?.getString(ARG_TITLE)
        if (laImagesTitle.isNullOrEmpty()) {
            localBinding.titleL.title.gone()
        } else {
            localBinding.titleL.title.text = laImagesTitle
        }

        val unitType = NumberUnit.values()[arguments?.getInt(ARG_UNIT, 0) ?: 0]

        val uiValueFrom = arguments?.getInt(ARG_VALUE_FROM) ?: DEF_VALUE
        val uiValueTo = arguments?.getInt(ARG_VALUE_TO) ?: DEF_VALUE

        val minimalValue = when (unitType) {
            NumberUnit.AGE -> MINIMAL_AGE_VALUE_UI
            NumberUnit.HEIGHT -> MINIMAL_HEIGHT_VALUE_UI
            NumberUnit.WEIGHT -> MINIMAL_WEIGHT_VALUE_UI
        }

        val maximalValue = when (unitType) {
            NumberUnit.AGE -> MAXIMAL_AGE_VALUE_UI
            NumberUnit.HEIGHT -> MAXIMAL_HEIGHT_VALUE_UI
            NumberUnit.WEIGHT -> MAXIMAL_WEIGHT_VALUE_UI
        }

        // The from picker is capped at the to value and the to picker is floored at the from
        // value, so they start unable to cross. For example, age 25..30 gives the from picker
        // 18..30 and the to picker 25..80.
        setupPicker(
            numberPicker = localBinding.numberPickerFrom,
            unitType = unitType,
            currentValue = uiValueFrom,
            minValue = minimalValue,
            maxValue = uiValueTo
        )

        setupPicker(
            numberPicker = localBinding.numberPickerTo,
            unitType = unitType,
            currentValue = uiValueTo,
            minValue = uiValueFrom,
            maxValue = maximalValue
        )
        // Keeps the to picker's floor equal to the from value; in the age example, picking 27
        // makes the to picker 27..80.
        localBinding.numberPickerFrom.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == newVal) return@setOnValueChangedListener

            // change min value of the "to" picker to prevent picking incorrect ranges
            localBinding.numberPickerTo.minValue = newVal
        }
        // Mirror of the listener above: the to value becomes the from picker's ceiling.
        localBinding.numberPickerTo.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == newVal) return@setOnValueChangedListener

            // change max value of the "from" picker to prevent picking incorrect ranges
            localBinding.numberPickerFrom.maxValue = newVal
        }

        // Age gets localized from, to and year labels. Height and weight leave the from and unit
        // labels empty and show a dash between the pickers.
        val (fromTitle, toTitle, valueEnding) = when (unitType) {
            NumberUnit.AGE -> Triple(
                getString(R.string.from_years),
                getString(R.string.to_years),
                getString(R.string.search_setting_dialog_tab_option_year)
            )
            NumberUnit.HEIGHT -> Triple("", "-", "")
            NumberUnit.WEIGHT -> Triple("", "-", "")
        }

        localBinding.fromText.text = fromTitle
        localBinding.toText.text = toTitle
        localBinding.unitText.text = valueEnding
    }

    /**
     * While the view exists, both picker values pass through the UI-to-return converter. Without a
     * view, the arguments come back unconverted, as in initialFieldValue.
     */
    override fun currentFieldValue(): NumberRangeValue {
        _binding?.let {
            val from = convertFromUiToReturnValue.invoke(it.numberPickerFrom.value)
            val to = convertFromUiToReturnValue.invoke(it.numberPickerTo.value)
            return NumberRangeValue(from, to)
        }

        // in case of null _binding
        val from = arguments?.getInt(ARG_VALUE_FROM) ?: DEF_VALUE
        val to = arguments?.getInt(ARG_VALUE_TO) ?: DEF_VALUE
        return NumberRangeValue(from, to)
    }

    /**
     * The picker's min, max and current value come from the unit's formatter, not straight from
     * the arguments. A display formatter is attached only for a non-default format, and it reads
     * the fragment's resources each time a value is drawn.
     */
    private fun setupPicker(numberPicker: NumberPicker, unitType: NumberUnit, currentValue: Int, minValue: Int, maxValue: Int) {
        val valueFormatter: UnitValueFormatter = when (unitType) {
            NumberUnit.AGE -> AgeValueFormatter(currentValue, minValue, maxValue)
            NumberUnit.HEIGHT -> HeightValueFormatter(currentValue, minValue, maxValue)
            NumberUnit.WEIGHT -> WeightValueFormatter(currentValue, minValue, maxValue)
        }
        if (!valueFormatter.isDefaultFormat()) {
            numberPicker.formatter = NumberPicker.Formatter {
                valueFormatter.format(it, resources)
            }
        }
        numberPicker.minValue = valueFormatter.getMin()
        numberPicker.maxValue = valueFormatter.getMax()
        // The value is set last, after the range it must fall within.
        numberPicker.value = valueFormatter.getCurrentValue()
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_VALUE_FROM = "ARG_VALUE_FROM"
        private const val ARG_VALUE_TO = "ARG_VALUE_TO"
        private const val ARG_UNIT = "ARG_UNIT"

        private const val DEF_VALUE = -1

        /**
         * Per-unit bounds in picker scale: the from picker's minimum and the to picker's maximum.
         */
        private const val MINIMAL_AGE_VALUE_UI = 18
        private const val MAXIMAL_AGE_VALUE_UI = 80
        private const val MINIMAL_HEIGHT_VALUE_UI = 1500
        private const val MAXIMAL_HEIGHT_VALUE_UI = 2200
        private const val MINIMAL_WEIGHT_VALUE_UI = 40000
        private const val MAXIMAL_WEIGHT_VALUE_UI = 160000

        fun newInstance(
            title: String,
            valueFrom: Int?,
            valueTo: Int?,
            unitType: NumberUnit
        ) = FieldNumberRangeFragment().apply {
            // Null ends are stored as 0, so later reads get 0, not DEF_VALUE.
            val from = valueFrom ?: 0
            val to = valueTo ?: 0
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_VALUE_FROM, from)
                putInt(ARG_VALUE_TO, to)
                putInt(ARG_UNIT, unitType.ordinal)
            }
        }
    }
}
