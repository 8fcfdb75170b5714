package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two single-choice list states: rows match by type, choices by value; a choice row
 * changes when its name, enabled flag or chosen flag does, the title row when its text does.
 */
class ChoiceDiffCallback(
    private val oldHolder: ChoiceListState,
    private val newHolder: ChoiceListState
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldHolder.itemCount()

    override fun getNewListSize(): Int = newHolder.itemCount()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldType = oldHolder.viewType(oldItemPosition)
        if (oldType != newHolder.viewType(newItemPosition)) return false
        return oldType == 1 ||
            oldHolder.choiceAt(oldItemPosition).first.value == newHolder.choiceAt(newItemPosition).first.value
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldHolder.viewType(oldItemPosition) == 1) return oldHolder.title() == newHolder.title()
        val (oldItem, oldChosen) = oldHolder.choiceAt(oldItemPosition)
        val (newItem, newChosen) = newHolder.choiceAt(newItemPosition)
        return oldItem.name == newItem.name && oldItem.isEnabled == newItem.isEnabled && oldChosen == newChosen
    }
}
