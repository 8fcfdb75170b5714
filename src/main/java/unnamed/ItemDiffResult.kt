/*
 * Lets DiffUtil compare two ChoiceSettingsState snapshots, reading sizes, row types and rows
 * through the states' getters.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two settings choice lists: header rows match by type, items by id.
 */
class ItemDiffResult(
    private val oldState: ChoiceSettingsState,
    private val newState: ChoiceSettingsState
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldState.getCount()

    override fun getNewListSize(): Int = newState.getCount()

    /**
     * Rows of different types never match; rows of type 1 or 2 match on type alone, so only their
     * contents can differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldType = oldState.getItemType(oldItemPosition)
        if (oldType != newState.getItemType(newItemPosition)) return false
        return when (oldType) {
            1, 2 -> true
            else -> oldState.getItem(oldItemPosition).id == newState.getItem(newItemPosition).id
        }
    }

    /**
     * DiffUtil asks this only for matched rows, so both share the old type; type 1 compares
     * titles, type 2 descriptions, other rows the items by equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        when (oldState.getItemType(oldItemPosition)) {
            1 -> oldState.getTitle() == newState.getTitle()
            2 -> oldState.getDescription() == newState.getDescription()
            else -> oldState.getItem(oldItemPosition) == newState.getItem(newItemPosition)
        }
}
