/*
 * Exercises the single and the multi choice view models with a shared list of three variants. The
 * single choice sheet is composed and driven by taps on its rows, which call the view model. The
 * last event and the checked items are read straight from the view model. The multi choice view
 * model is driven without any UI, through onItemClick, getSelectedValues and hasChanges.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The choice sheets: picking one value, and the limits of picking several. */
@RunWith(AndroidJUnit4::class)
class ChoiceBottomSheetTest {

    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    /**
     * The third argument marks availability: "c" is the disabled variant, as the
     * DisabledItemChoosen event below shows.
     */
    private val variants = listOf(
        Variant("a", "Any", true),
        Variant("b", "Blond", true),
        Variant("c", "Curly", false),
    )

    @Test
    fun tappingARowOfTheSingleChoiceSheetPicksItsValueAlone() {
        // wired as SingleChoiceBottomSheetFragment.ScreenBody wires them
        val viewModel = SingleChoiceBottomSheetViewModel()
        // "a" starts selected, so choosing "b" must also uncheck it.
        viewModel.loadItems(variants, selectedItemValue = "a")
        compose.setContent {
            MambaTheme {
                SingleChoiceBottomSheetScreen(title = "Hair", items = viewModel.items, onItemClick = viewModel::onItemClick)
            }
        }

        // Row tags are indexed from 0, so check_box_1 is "b".
        compose.onNodeWithTag("check_box_1").performClick()

        assertEquals(SingleChoiceBottomSheetViewModel.Event.ItemChoosen("b"), viewModel.events.value)
        assertEquals(listOf("b"), viewModel.items.filter { it.checked }.map { it.value })

        // check_box_2 is the disabled "c": it yields a DisabledItemChoosen event and leaves "b"
        // checked.
        compose.onNodeWithTag("check_box_2").performClick()
        val disabled = viewModel.events.value as SingleChoiceBottomSheetViewModel.Event.DisabledItemChoosen
        assertEquals("c", disabled.item.value)
        assertEquals(listOf("b"), viewModel.items.filter { it.checked }.map { it.value })
    }

    @Test
    fun theMultiChoiceSheetKeepsItsLimitAndItsLastRequiredChoice() {
        val viewModel = MultiChoiceBottomSheetViewModel()
        // Only "a" and "b" are offered, with "a" selected, an empty selection forbidden and at
        // most one choice allowed.
        viewModel.initialize(variants.take(2), selectedValues = listOf("a"), canBeEmpty = false, maxChoosenCount = 1)

        // Unchecking "a" would leave no choice, which canBeEmpty = false refuses.
        viewModel.onItemClick(viewModel.variants[0])
        assertEquals(listOf("a"), viewModel.getSelectedValues())

        // Adding "b" would make two choices against a limit of one, so it is refused too.
        viewModel.onItemClick(viewModel.variants[1])
        assertEquals(listOf("a"), viewModel.getSelectedValues())
        // The selection still equals the initial one, so no change is reported.
        assertEquals(false, viewModel.hasChanges.value)
    }
}
