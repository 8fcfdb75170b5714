/*
 * Keeps the state of a multi-choice list sheet. initialize fills variants once, and onItemClick
 * toggles entries within the canBeEmpty and maxChoosenCount limits. After each toggle the whole
 * list is rebuilt so that enabled, prevChecked and nextChecked match the new checks. The flows
 * report changes, whether anything is checked, and clicks on disabled entries, and
 * getSelectedValues reads the checked entries back.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import javax.inject.Inject

class MultiChoiceBottomSheetViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Lets initialize run only on its first call, so later calls keep the user's current choices.
     */
    private var initialized = false

    val variants = mutableStateListOf<ListVariantVO>()
    val events = MutableStateFlow<Event?>(null)
    val hasChanges = MutableStateFlow(false)
    val hasSelection = MutableStateFlow(false)

    private var canBeEmpty: Boolean = true
    /**
     * Until initialize sets them, these defaults allow an empty selection and set no upper limit.
     */
    private var maxChoosenCount: Int = Int.MAX_VALUE

    fun initialize(items: List<Variant>, selectedValues: List<String>, canBeEmpty: Boolean, maxChoosenCount: Int) {
        if (initialized) return
        initialized = true

        this.canBeEmpty = canBeEmpty
        this.maxChoosenCount = maxChoosenCount

        if (variants.isNotEmpty()) {
            variants.clear()
        }

        variants += items.toListVariants(selectedValues)

        updateHasSelection()
    }

    /**
     * Возвращает список значений выбранных элементов
     */
    fun getSelectedValues(): List<String?> {
        return variants
            .filter { it.checked }
            .map { it.value }
    }

    fun updateHasSelection() {
        val hasChecked = variants.any { it.checked }
        hasSelection.update { hasChecked }
    }

    fun onItemClick(item: ListVariantVO) {
        // Entries are found by equality, so a click on an item that no longer equals a stored
        // entry is ignored.
        val index = variants.indexOf(item)
        if (index < 0) return

        if (item.enabled) {
            val checkedCount = variants.count { it.checked }

            // Refuses to uncheck the only checked entry when an empty selection is not allowed.
            if (checkedCount == 1 && item.checked && !canBeEmpty) {
                return
            }
            // Refuses to check another entry once the limit is reached: with maxChoosenCount 2 and
            // two entries checked, a third click does nothing here.
            if (checkedCount >= maxChoosenCount && !item.checked) {
                return
            }

            variants[index] = item.copy(checked = !item.checked)

            // With a limit of 2, checking a second entry gives a count of 2, so enabled is false
            // and every unchecked entry becomes disabled. A later click on one of those goes to
            // the disabled branch and emits an event, and unchecking any entry enables them again.
            val enabled = variants.count { it.checked } < maxChoosenCount

            // Новые значения считаются по текущему списку, после чего он очищается и заполняется заново
            variants += variants
                .mapIndexed { enabledIndex, variantVO ->
                    if (!variantVO.checked) {
                        variantVO.copy(
                            enabled = enabled,
                            prevChecked = variants.isPreviousEnabled(enabledIndex),
                            nextChecked = variants.isNextEnabled(enabledIndex),
                        )
                    } else {
                        // Checked entries stay enabled so that they can always be unchecked.
                        variantVO.copy(
                            enabled = true,
                            prevChecked = variants.isPreviousEnabled(enabledIndex),
                            nextChecked = variants.isNextEnabled(enabledIndex),
                        )
                    }
                }
                .run {
                    // The mapped list is built from the old entries before clear runs, and += then
                    // adds it, so the list is replaced rather than doubled.
                    variants.clear()
                    this
                }
            hasChanges.update { true }
        } else {
            // A null value or name becomes an empty string in the reported Variant.
            events.update {
                Event.DisabledItemChoosen(
                    listVariant = Variant(
                        value = item.value ?: "",
                        name = item.name ?: "",
                        enabled = false,
                        requiredAction = item.requiredAction
                    )
                )
            }
        }
        updateHasSelection()
    }

    @Immutable
    sealed class Event {

        /**
         * Событие, что был выбран недоступный элемент списка
         */
        data class DisabledItemChoosen(val listVariant: Variant) : Event()
    }
}
