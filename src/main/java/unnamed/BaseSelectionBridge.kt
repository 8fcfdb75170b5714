package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * Selection of list items by id: the ids checked so far and whether any is checked. A subclass
 * says which ids may be checked and which ids of its list are selectable.
 */
abstract class BaseSelectionBridge {

    private val checked = LinkedHashSet<Long>()

    private val selectionState = MediatorLiveData<Boolean>().apply { value = false }

    /** The ids of the current list that may be checked. */
    abstract val selectedIds: List<Long>

    abstract fun isSelectable(id: Long): Boolean

    /** True while at least one id is checked; subclasses add their list as a source. */
    fun selectable(): MediatorLiveData<Boolean> = selectionState

    /** The checked ids, in the order they were checked. */
    fun checkedIds(): List<Long> = checked.toList()

    fun isChecked(id: Long): Boolean = checked.contains(id)

    /**
     * Checks the id when it is selectable and not checked yet; returns whether it was added.
     */
    fun check(id: Long): Boolean {
        if (!isSelectable(id) || !checked.add(id)) return false
        selectionState.value = true
        return true
    }

    fun uncheck(id: Long): Boolean {
        if (!checked.remove(id)) return false
        selectionState.value = checked.isNotEmpty()
        return true
    }

    open fun reset() {
        checked.clear()
        selectionState.value = false
    }
}
