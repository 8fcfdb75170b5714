package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they have the same view type and field type; their contents are
 * the same when the fields are equal.
 */
class DatingFieldsDiffCallback(
    private val newState: DatingFieldsState,
    private val oldState: DatingFieldsState
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldState.size()

    override fun getNewListSize(): Int = newState.size()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldState.getViewType(oldItemPosition) == newState.getViewType(newItemPosition) &&
            oldState.getField(oldItemPosition)?.type == newState.getField(newItemPosition)?.type

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldState.getField(oldItemPosition) == newState.getField(newItemPosition)
}
