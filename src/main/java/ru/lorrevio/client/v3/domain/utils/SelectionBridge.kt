/*
 * Holds shared selection state: chosen ids in insertion order plus LiveData for selection mode,
 * whether anything is selected and the count, each exposed read-only beside its mutable source for
 * subclasses to update.
 */
package ru.lorrevio.client.v3.domain.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

abstract class SelectionBridge {
    /** Параметры программного выбора */
    val selectedIds = LinkedHashSet<Long>()
    val selectionModeState = MutableLiveData<Boolean>()
    val selectionMode: LiveData<Boolean> = selectionModeState
    /**
     * No value is set here, so observers get nothing until a source is added or a value is set.
     */
    val hasSelectionState = MediatorLiveData<Boolean>()
    val hasSelection: LiveData<Boolean> = hasSelectionState
    val selectedCountState = MutableLiveData<Int>()
    val selectedCount: LiveData<Int> = selectedCountState

    /**
     * Mode starts off and count at zero so observers get a defined first value.
     */
    init {
        selectionModeState.value = false
        selectedCountState.value = 0
    }
}
