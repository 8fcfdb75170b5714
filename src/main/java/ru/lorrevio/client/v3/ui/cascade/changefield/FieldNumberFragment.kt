/*
 * Lets the user pick one whole number (height, weight or age) on a slider and hands it back in the
 * unit the field stores. Arguments supply the title, an optional start value, the unit and the
 * art. onCreate turns the start value into slider units through convert, and ComposeViewContent
 * builds the label, the range and a Compose copy of that value. Each slider move updates both the
 * Compose state, which redraws the text, and the fragment field, which currentFieldValue maps back
 * through toNumberValue. The lazy argument reads call requireArguments, so they must not run
 * before arguments are set.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.profile.edit.NumberValue
import ru.lorrevio.client.util.converter.centimetersToMillimeters
import ru.lorrevio.client.util.converter.metersToMillimeters
import ru.lorrevio.client.util.converter.millimetersToCentimeters
import ru.lorrevio.client.util.converter.millimetersToMeters
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.Slider
import ru.lorrevio.client.v3.ui.common.compose.ui.component.SliderState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberSliderState
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit

class FieldNumberFragment : FieldValueFragment<NumberValue>() {

    private val fieldTitle: String by lazy { getTitleArg() }

    val initialValue: Int? by lazy { getInitialValueArg() }

    /**
     * A missing unit argument is treated as HEIGHT.
     */
    val unit: NumberUnit by lazy { getUnitArg() }

    /**
     * Slider position in display units, kept outside composition so currentFieldValue can read it;
     * it is set in onCreate and on every slider change.
     */
    private var value: Int = 0

    /**
     * Falls back to an empty title when the argument is missing.
     */
    private fun getTitleArg(): String {
        return CommonFragmentBundle.getTitle(requireArguments()).orEmpty()
    }

    private fun getInitialValueArg(): Int? {
        return CommonFragmentBundle.getSelectedIntValue(requireArguments())
    }

    private fun getUnitArg(): NumberUnit {
        return CommonFragmentBundle.getNumberUnit(requireArguments()) ?: NumberUnit.HEIGHT
    }

    /**
     * Adds two rows to the lazy list of CascadeBaseFieldScreen, the value text above the slider,
     * and both read the same SliderState.
     */
    private fun buildScreen(state: SliderState, unit: String, scope: LazyListScope) {
        with(scope) {
            item {
                renderValueText(state, unit)
            }

            item {
                renderSlider(state)
            }
        }
    }

    @Composable
    private fun LazyItemScope.renderValueText(state: SliderState, unit: String) {
        // For AGE the unit label is empty, so the text ends in a trailing space, e.g. "25 ".
        BasicText(
            text = "${state.selectedValueState.intValue} $unit",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            style = Typography.bodyLarge.copy(
                color = MambaTheme.colors.text.primary
            )
        )
    }

    @Composable
    private fun LazyItemScope.renderSlider(state: SliderState) {
        Slider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            sliderState = state,
        )
    }

    @Composable
    private fun ColumnScope.ComposeViewContent() {
        // These remember blocks have no keys, so art, label and range are computed once while this
        // content stays in composition.
        val art = remember {
            CommonFragmentBundle.getDatingFieldArt(requireArguments())
        }
        val unitLabel = remember {
            when (unit) {
                NumberUnit.HEIGHT -> getString(R.string.search_setting_dialog_tab_option_centimeter)
                NumberUnit.WEIGHT -> getString(R.string.search_setting_dialog_tab_option_kilogram)
                NumberUnit.AGE -> ""
            }
        }
        val range = remember {
            when (unit) {
                // Range bounds go through the same converters as convert, so the defaults in
                // onCreate land on each range's lower end.
                NumberUnit.HEIGHT -> (millimetersToCentimeters(1500)..millimetersToCentimeters(2200))
                NumberUnit.WEIGHT -> (millimetersToMeters(40_000)..millimetersToMeters(160_000))
                NumberUnit.AGE -> (18..80)
            }
        }
        // Compose copy of the fragment value; writing it triggers recomposition, while the
        // fragment field stays readable outside Compose.
        var value by remember {
            mutableIntStateOf(this@FieldNumberFragment.value)
        }

        // The callback is remembered against the fragment, so the same lambda is passed across
        // recompositions; it writes both copies of the value.
        Screen(
            title = fieldTitle,
            unit = unitLabel,
            range = range,
            value = value,
            art = art,
            onValueChanged = remember(this@FieldNumberFragment) {
                { newValue: Int ->
                    value = newValue
                    this@FieldNumberFragment.value = newValue
                }
            },
        )
    }

    @Composable
    fun Screen(
        title: String,
        unit: String,
        range: IntRange,
        value: Int,
        art: DatingFieldArt?,
        onValueChanged: (Int) -> Unit,
    ) {
        // The slider gets the range, the current value and the callback; the value text reads its
        // selectedValueState.
        val state = rememberSliderState(
            range = range,
            selectedValue = value,
            onValueSelected = onValueChanged
        )
        CascadeBaseFieldScreen(
            art = art,
            title = title,
        ) {
            buildScreen(
                state = state,
                unit = unit,
                scope = this,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate already posts the enabled result from FieldValueFragment before the value
        // is set here.
        super.onCreate(savedInstanceState)
        // Without an initial argument each unit starts at the raw lower bound of its range, e.g.
        // AGE gets 18, and the number is then converted to slider units like the range bounds.
        value = (initialValue ?: when (unit) {
            NumberUnit.HEIGHT -> 1500
            NumberUnit.WEIGHT -> 40_000
            NumberUnit.AGE -> 18
        }).convert()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return this@FieldNumberFragment.composeViewDefault {
            ComposeViewContent()
        }
    }

    override fun initialFieldValue(): NumberValue {
        // Reports the argument as given, without conversion, while currentFieldValue converts back
        // from slider units.
        return NumberValue(initialValue)
    }

    override fun currentFieldValue(): NumberValue {
        return toNumberValue(this.value)
    }

    /**
     * Zero height or weight becomes an empty NumberValue; an age of zero is kept as 0.
     */
    fun toNumberValue(value: Int): NumberValue = when (unit) {
        NumberUnit.HEIGHT -> {
            if (value == 0) {
                NumberValue(null)
            } else {
                NumberValue(centimetersToMillimeters(value))
            }
        }
        NumberUnit.WEIGHT -> {
            if (value == 0) {
                NumberValue(null)
            } else {
                NumberValue(metersToMillimeters(value))
            }
        }
        NumberUnit.AGE -> NumberValue(value)
    }

    /**
     * Maps a stored number to slider units; AGE passes through unchanged, so 18 stays 18.
     */
    private fun Int.convert() = when (unit) {
        NumberUnit.HEIGHT -> millimetersToCentimeters(this)
        NumberUnit.WEIGHT -> millimetersToMeters(this)
        NumberUnit.AGE -> this
    }

    companion object {

        fun createArguments(
            title: String,
            value: Int?,
            unit: NumberUnit,
            art: DatingFieldArt,
        ) = Bundle().apply {
            CommonFragmentBundle.setTitle(this, title)
            // A null value writes no entry, so getInitialValueArg may yield null and onCreate then
            // uses the unit default.
            value?.let { CommonFragmentBundle.setSelectedIntValue(this, it) }
            CommonFragmentBundle.setNumberUnit(this, unit)
            CommonFragmentBundle.setDatingFieldArt(this, art)
        }
    }
}
