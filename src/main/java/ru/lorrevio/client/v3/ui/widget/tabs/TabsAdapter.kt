/*
 * Shows a list of tab titles in a RecyclerView, giving each tab a background shaped by where it
 * sits in the row and marking one selected tab with an indicator. The adapter works out each tab's
 * place once at construction. Each bind then passes the title, that place, the selected flag and
 * any decoration drawable to the view holder. A click reports the index through selectCallback.
 * When autoSelect is on, the click also moves the selection, which rebinds the old and new tabs so
 * only their indicators change.
 */
package ru.lorrevio.client.v3.ui.widget.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.databinding.TabItemBinding

class TabsAdapter(
    context: Context,
    private val tabs: List<String>,
    selectedPosition: Int = 0,
    private val autoSelect: Boolean = true,
    private val decors: List<Drawable?> = listOf(),
    private val selectCallback: (Int) -> Unit
) : RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val positions: MutableList<TabViewHolder.Position>

    /**
     * Changing the selection rebinds only the previous and the new row. The old index is captured
     * before the field is overwritten, so both get notified, and setting the same index returns
     * early so nothing redraws.
     */
    var selectedPosition = selectedPosition
        set(value) {
            if (field == value) return

            val updates = listOf(field, value)
            field = value

            updates.forEach(this::notifyItemChanged)
        }

    init {
        // With fewer than two tabs the only tab is WHOLE. With two tabs, index 0 is LEFT and
        // index 1 is RIGHT.
        positions = MutableList(tabs.size) { index ->
            if (tabs.size < 2) TabViewHolder.Position.WHOLE
            else when (index) {
                0 -> TabViewHolder.Position.LEFT
                tabs.lastIndex -> TabViewHolder.Position.RIGHT
                else -> TabViewHolder.Position.MIDDLE
            }
        }
    }

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // decors may be shorter than tabs; getOrNull gives null for the missing entries, which
        // hides the decoration group for those tabs.
        holder.bind(
            tabs[position],
            positions[position],
            position == selectedPosition,
            decors.getOrNull(position)
        )

        holder.binding.tab.setOnClickListener {
            selectCallback(position)

            // With autoSelect off the indicator does not move on click, so the caller has to set
            // selectedPosition itself after the callback.
            if (autoSelect) {
                selectedPosition = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabViewHolder(TabItemBinding.inflate(inflater, parent, false))

    class TabViewHolder(
        val binding: TabItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String, position: Position, selected: Boolean, decor: Drawable?) {
            with(binding.title) {
                text = title
            }

            with(binding.tab) {
                setBackgroundResource(
                    getBackgroundRes(
                        position,
                        binding.root.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    )
                )
            }
            with(binding.indicator) {
                // The indicator is cleared when the tab is not selected, because a recycled holder
                // may still carry the indicator of a tab it showed before.
                background = if (selected) {
                    binding.root.resources.getDrawable(R.drawable.account_events_tab_item_background)
                } else null
            }
            with(binding.groupDecor) {
                decor?.also {
                    show()
                    foreground = it
                } ?: hide()
            }
        }

        @DrawableRes
        private fun getBackgroundRes(position: Position, isRtl: Boolean): Int = when (position) {
            Position.WHOLE -> R.drawable.account_events_tab_item_one_background
            // In a right-to-left layout the first tab is drawn at the right edge, so LEFT and
            // RIGHT swap backgrounds; for example, index 0 of three tabs gets the right-edge
            // background under RTL.
            Position.LEFT -> if (isRtl) R.drawable.account_events_tab_item_right_background else R.drawable.account_events_tab_item_left_background
            Position.RIGHT -> if (isRtl) R.drawable.account_events_tab_item_left_background else R.drawable.account_events_tab_item_right_background
            Position.MIDDLE -> R.drawable.account_events_tab_item_middle_background
        }

        enum class Position {
            LEFT, RIGHT, MIDDLE, WHOLE
        }
    }
}
