/*
 * Reacts to every kind of adapter change on the chat list by scheduling the fragment's scroll UI
 * recalculation on the recycler's message queue, instead of running it inside the adapter
 * notification.
 */
package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.ui.databinding.EccFragmentChatBinding

class ChatFragmentAdapterObserver(
    private val binding: EccFragmentChatBinding,
    private val fragment: ChatFragment,
) : RecyclerView.AdapterDataObserver() {
    /**
     * All six callbacks share one path, so a burst of notifications queues one recalculation per
     * notification.
     */
    override fun onChanged() = postRecalc()

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
    ) = postRecalc()

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?,
    ) = postRecalc()

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
    ) = postRecalc()

    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int,
    ) = postRecalc()

    override fun onItemRangeRemoved(
        positionStart: Int,
        itemCount: Int,
    ) = postRecalc()

    private fun postRecalc() {
        // пересчёт откладываем через очередь сообщений списка
        binding.chatItemsRecycler.post {
            // Runs later on the view's thread, after the current notification has returned.
            fragment.recalculateScrollUiNow()
        }
    }
}
