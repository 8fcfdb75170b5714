/*
 * Tells DiffUtil how two SettingsDataHolder snapshots relate, so the settings list updates only
 * the rows that moved or changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.lorrevio.client.v3.ui.settings.adapter.SettingsDataHolder

/**
 * Diff of two settings lists: category rows match by category, dividers by position.
 */
class SettingsDiffCallback(
    private val oldHolder: SettingsDataHolder,
    private val newHolder: SettingsDataHolder
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldHolder.itemCount

    override fun getNewListSize(): Int = newHolder.itemCount

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldType = oldHolder.getItemType(oldItemPosition)
        if (oldType != newHolder.getItemType(newItemPosition)) return false
        // Type 1 rows are read through getItem and matched by category, so a moved row keeps its
        // identity: old position 3 and new position 5 with the same category count as one row.
        return if (oldType == 1) {
            oldHolder.getItem(oldItemPosition).category == newHolder.getItem(newItemPosition).category
        } else {
            oldItemPosition == newItemPosition
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks this only for matched rows, so the types agree; rows of other types have
        // nothing to compare and are never redrawn.
        if (oldHolder.getItemType(oldItemPosition) != 1) return true
        val oldItem = oldHolder.getItem(oldItemPosition)
        val newItem = newHolder.getItem(newItemPosition)
        // A change of state, for example NORMAL to ACTIVE, or of title makes the row rebind.
        return oldItem.titleResId == newItem.titleResId && oldItem.getState() == newItem.getState()
    }
}
