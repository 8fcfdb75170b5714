/*
 * Holds the options for the single-choice sheet and reports taps as events. loadItems fills the
 * shared items list, and onItemClick rewrites it. Only the latest event is kept, because events is
 * a StateFlow.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class SingleChoiceBottomSheetViewModel @Inject constructor() : BaseViewModel() {

    val items: SnapshotStateList<ListVariantVO> = mutableStateListOf()

    val events: MutableStateFlow<Event?> = MutableStateFlow(null)

    fun findSelectedItem(): ListVariantVO? {
        return items.find { it.checked }
    }

    /**
     * Appends without clearing, so a second call adds the options again. A null selectedItemValue
     * passes an empty list to toListVariants.
     */
    fun loadItems(items: List<Variant>, selectedItemValue: String?) {
        val result = selectedItemValue?.let {
            listOf(it)
        } ?: emptyList()
        this.items.addAll(items.toListVariants(result))
    }

    fun onItemClick(item: ListVariantVO) {
        if (item.enabled) {
            val id = item.value
            // Rebuilds every entry so only matching values are checked. For values a, b and c,
            // tapping b leaves just b checked.
            val updated = items.map {
                it.copy(checked = it.value == id)
            }
            items.clear()
            items.addAll(updated)
            // StateFlow skips values equal to the current one, so picking the same value twice
            // emits once.
            events.update { Event.ItemChoosen(item.value) }
        } else {
            events.update {
                // Null value or name becomes an empty string in the rebuilt Variant.
                Event.DisabledItemChoosen(
                    Variant(
                        value = item.value ?: "",
                        name = item.name ?: "",
                        enabled = false,
                        requiredAction = item.requiredAction
                    )
                )
            }
        }
    }

    sealed class Event {
        data class ItemChoosen(val value: String?): Event()
        data class DisabledItemChoosen(val item: Variant) : Event()
    }
}
