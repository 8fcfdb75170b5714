/*
 * Tells DiffUtil how two holder snapshots differ, so replacing the holder updates only the rows
 * that changed. Row identity comes from the view type, and for score rows also from the score id.
 * Contents compare only the values each row shows.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter

import androidx.recyclerview.widget.DiffUtil

internal class TeamoResultDiffCallback(
    private val oldHolder: TeamoResultDataHolder,
    private val newHolder: TeamoResultDataHolder
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldHolder.itemCount()
    override fun getNewListSize() = newHolder.itemCount()
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val currViewType = oldHolder.viewTypeAt(oldItemPosition)
        val nextViewType = newHolder.viewTypeAt(newItemPosition)
        // Rows of different types are never the same item; for example, old position 1 (points)
        // against new position 3 (score) returns false at once.
        if (currViewType != nextViewType) {
            return false
        }
        return when (currViewType) {
            ITEM_TYPE_SCORE -> {
                oldHolder.scoreAt(oldItemPosition)?.id == newHolder.scoreAt(newItemPosition)?.id
            }

            else -> true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the new view type
        // equals the old one here.
        return when (newHolder.viewTypeAt(newItemPosition)) {
            ITEM_TYPE_POINTS -> {
                oldHolder.compatibilityScore() == newHolder.compatibilityScore() &&
                    oldHolder.isCompatibilityUnknown() == newHolder.isCompatibilityUnknown()
            }
            ITEM_TYPE_SCORE -> {
                // Only points are compared, so a score whose title or description changed but
                // whose points did not is not reported as changed.
                oldHolder.scoreAt(oldItemPosition)?.points == newHolder.scoreAt(newItemPosition)?.points
            }
            else -> {
                // The title depends on whether the compatibility is known.
                oldHolder.isCompatibilityUnknown() == newHolder.isCompatibilityUnknown()
            }
        }
    }
}
