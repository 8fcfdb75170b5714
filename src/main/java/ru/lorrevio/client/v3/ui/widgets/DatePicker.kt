/*
 * Combines day, month and year spinners into one date input whose ranges depend on each other and,
 * when the first styled attribute is set, on an age window of 18 to 80 years before today. Each
 * spinner uses a ValueSpinnerAdapter that turns a SpinnerRange into a list of integers and formats
 * them for display. setOnDateChangedListener installs those adapters and chains the selections: a
 * year change rebuilds months and then days, and a month change rebuilds days. setCurrentDate and
 * the update methods only replace ranges on spinners that already have that adapter, so the
 * listener must be set before a date is applied.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.mamba.lite.R
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import ru.lorrevio.client.databinding.DatePickerBinding
import unnamed.SpinnerRange
import unnamed.getMonthString

/**
 * Wrapper for three spinners and a corresponding logic.
 */
class DatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Month range in Calendar's zero-based months, 0 to 11 by default; format passes value + 1, so
     * index 0 reaches getMonthString as month 1.
     */
    class MonthValue(
        private val context: Context,
        initValue: Int,
        minValue: Int = 0,
        maxValue: Int = 11
    ) : NumericRange(minValue, maxValue, initValue) {
        override fun format(value: Int, resources: Resources): String {
            return getMonthString(context, value + 1)
        }
    }

    enum class SpinnerType { DAY, MONTH, YEAR }

    class ValueSpinnerAdapter(
        context: Context,
        val spinnerType: SpinnerType
    ) : ArrayAdapter<String>(context, R.layout.simple_spinner_item) {
        private var formatter: SpinnerRange? = null
        private var values: List<Int> = listOf()

        fun indexOfValue(value: Int) = values.indexOf(value)

        fun getValueAt(position: Int) = values[clampPosition(position)]

        /**
         * Out-of-range positions, such as Spinner's -1 for no selection, fall back to the first
         * value.
         */
        fun clampPosition(position: Int): Int {
            return if (position >= 0 && position < values.size) position else 0
        }

        /**
         * Expands the range inclusively, so min 1 and max 30 give 30 entries; a null range leaves
         * the spinner empty.
         */
        fun setFormatter(value: SpinnerRange?) {
            this.formatter = value
            values = value?.let { (value.min..value.max).toList() } ?: listOf()
            notifyDataSetChanged()
        }

        override fun getCount(): Int = values.size

        override fun getItem(position: Int): String? {
            return formatter?.run {
                val value = values[clampPosition(position)]
                format(value, context.resources)
            }
        }
    }

    open class NumericRange(
        override val min: Int,
        override val max: Int,
        private val initValue: Int
    ) : SpinnerRange {
        override var label: String? = null

        override fun showsLabel() = false
        override fun initialValue() = initValue
        override fun format(value: Int, resources: Resources): String {
            return value.toString()
        }
    }

    interface OnDateChangedListener {
        fun onDayChanged()
        fun onMonthChanged()
        fun onYearChanged()
    }

    private val binding = DatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var limitAge = false
    private val currentCalendar = Calendar.getInstance()
    private val todayCalendar = Calendar.getInstance()
    private var currentDate: Date? = null

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, ru.lorrevio.client.R.styleable.DatePicker, defStyleAttr, 0)

        // Index 0 is the first attribute of the DatePicker styleable; it turns the age window on
        // and defaults to off.
        limitAge = styledAttrs.getBoolean(0, false)

        styledAttrs.recycle()
    }

    /**
     * Reads the integer behind the selected row, or 0 when the spinner has no ValueSpinnerAdapter.
     */
    fun Spinner.getSpinnerValue() = (adapter as? ValueSpinnerAdapter)
        ?.getValueAt(selectedItemPosition) ?: 0

    fun setupSpinner(
        spinner: Spinner,
        context: Context,
        spinnerType: SpinnerType,
        onSelected: () -> Unit
    ) {
        spinner.apply {
            adapter = ValueSpinnerAdapter(context, spinnerType).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    onSelected()
                }
            }
        }
    }

    fun Spinner.applyFormatter(formatter: SpinnerRange) {
        (adapter as? ValueSpinnerAdapter)?.run {
            setFormatter(formatter)
            // Once the range is replaced the old row index means nothing, so the spinner moves to
            // the row that holds the range's initial value.
            this@applyFormatter.setSelection(indexOfValue(formatter.initialValue()))
        }
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        val ctx = context ?: return

        with(binding) {
            setupSpinner(
                    spinnerDay,
                    ctx,
                    SpinnerType.DAY
            ) {
                listener.onDayChanged()
            }

            setupSpinner(
                    spinnerMonth,
                    ctx,
                    SpinnerType.MONTH
            ) {
                // The number of days depends on the month, so days are rebuilt before the listener
                // hears of the change.
                updateDays()
                listener.onMonthChanged()
            }

            setupSpinner(
                    spinnerYear,
                    ctx,
                    SpinnerType.YEAR
            ) {
                // Months are narrowed first because the day range reads the month spinner's value.
                updateMonths()
                updateDays()
                listener.onYearChanged()
            }
        }
    }

    fun updateDays() {
        val year = binding.spinnerYear.getSpinnerValue()
        val month = binding.spinnerMonth.getSpinnerValue()
        val day = binding.spinnerDay.getSpinnerValue()

        // Day 1 of the chosen month, used only to ask how long that month is, for example 29 for
        // February in a leap year.
        val auxCalendar = Calendar.getInstance().apply {
            set(year, month, 1)
        }

        var minDate = 1
        var maxDate = auxCalendar.getActualMaximum(Calendar.DATE)

        if (limitAge) {
            // In the oldest allowed year (today's year minus 80), if the chosen month is the
            // current one, days before today are cut off. In the youngest allowed year (minus 18)
            // and the current month, days after today are cut off. If today is the 15th, the range
            // becomes 15 to the month's end in the first case and 1 to 15 in the second.
            if (year == todayCalendar.get(Calendar.YEAR) - ageRange.second) {
                if (month == todayCalendar.get(Calendar.MONTH)) {
                    minDate = todayCalendar.get(Calendar.DATE)
                }
            } else if (year == todayCalendar.get(Calendar.YEAR) - ageRange.first) {
                if (month == todayCalendar.get(Calendar.MONTH)) {
                    maxDate = todayCalendar.get(Calendar.DATE)
                }
            }
        }

        // Keeps the chosen day where possible: a 31 chosen before switching to a 30-day month
        // becomes 30.
        binding.spinnerDay.applyFormatter(NumericRange(minDate, maxDate, min(day, maxDate)))
    }

    fun getCurrentValue(): Calendar {
        val calendar = Calendar.getInstance()
        val year = binding.spinnerYear.getSpinnerValue()
        val month = binding.spinnerMonth.getSpinnerValue()
        val dayOfMonth = binding.spinnerDay.getSpinnerValue()

        // Index-set form of Calendar.set(year, month, day); the hour, minute and second keep the
        // values from when getInstance was called.
        calendar[year, month] = dayOfMonth
        return calendar
    }

    /**
     * Обновляет доступные месяца в зависимости от выбранного года
     */
    fun updateMonths() {
        if (!limitAge) return
        val year = binding.spinnerYear.getSpinnerValue()
        val month = binding.spinnerMonth.getSpinnerValue()

        when (year) {
            // In the youngest allowed year months stop at the current one: with today's month
            // index 5, the list becomes 0..5 and a selection of 8 becomes 5.
            todayCalendar.get(Calendar.YEAR) - ageRange.first -> {
                val currMonth = todayCalendar.get(Calendar.MONTH)
                binding.spinnerMonth.applyFormatter(
                    MonthValue(
                        context, min(month, currMonth), 0, currMonth
                    )
                )
            }
            // In the oldest allowed year months start at the current one and run to 11, and a
            // smaller selection is raised to it.
            todayCalendar.get(Calendar.YEAR) - ageRange.second -> {
                val currMonth = todayCalendar.get(Calendar.MONTH)
                binding.spinnerMonth.applyFormatter(
                    MonthValue(
                        context, max(month, currMonth), currMonth
                    )
                )
            }
            else -> {
                binding.spinnerMonth.applyFormatter(
                    MonthValue(
                        context, month, 0
                    )
                )
            }
        }
    }

    fun setCurrentDate(currentDate: Date) {
        this.currentDate = currentDate
        currentCalendar.time = currentDate

        val todayCalendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, 0)
        }
        val minYearCalendar = Calendar.getInstance()
        val maxYearCalendar = Calendar.getInstance().apply {
            time = currentDate
            add(Calendar.YEAR, 0)
            add(Calendar.DAY_OF_MONTH, -1)
        }
        minYearCalendar.add(Calendar.YEAR, -100)

        // With the age window the year spinner spans today's year minus 80 to today's year minus
        // 18; without it, it spans 1940 to the current year.
        val maxYear = todayCalendar.get(Calendar.YEAR) - if (limitAge) ageRange.first else 0
        val minYear = if (limitAge) this.todayCalendar.get(Calendar.YEAR) - ageRange.second else 1940
        // Length of the month containing the day before currentDate, so a date on the 1st yields
        // the previous month's length.
        val maxDate =  maxYearCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        context?.run {
            binding.spinnerDay.applyFormatter(
                NumericRange(
                    1,
                    maxDate,
                    currentCalendar.get(Calendar.DAY_OF_MONTH)
                )
            )

            binding.spinnerMonth.applyFormatter(MonthValue(this, currentCalendar.get(Calendar.MONTH)))
            binding.spinnerYear.applyFormatter(
                NumericRange(
                    minYear,
                    maxYear,
                    currentCalendar.get(Calendar.YEAR)
                )
            )
        }
    }

    companion object {
        val visibleItemCount = 8
        /**
         * first is the minimum age and bounds the latest selectable year; second is the maximum
         * age and bounds the earliest one.
         */
        val ageRange = Pair(18, 80)
    }
}
