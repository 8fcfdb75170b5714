/*
 * Shows a single-choice list in a RecyclerView, with an optional title row ahead of the choice
 * rows, and lets the user pick one value. Every update is handed to ListUpdater as a transform of
 * the current ChoiceListState. SingleChoiceListCallback gives the updater read access to that
 * state, a ChoiceDiffCallback between an old and a new state, and the setter that installs the new
 * one. Row count, view types and bound content all come from the state, so they change only when
 * applyHolder replaces it.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import unnamed.ChoiceDiffCallback
import unnamed.ChoiceItem
import ru.lorrevio.client.databinding.ChangeFieldChoiceItemBinding
import unnamed.ChoiceListState
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ChangeFieldTitleBinding

/**
 * Compared against ChoiceListState.viewType; any other value is treated as a choice row, both when
 * creating holders and when binding.
 */
private const val TITLE_VIEW_TYPE = 1

class SingleChoiceAdapter(
    private val inflater: LayoutInflater,
    scopes: Scopes
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onDisabledClick: (() -> Unit)? = null
    private var onSelected: (() -> Unit)? = null
    /**
     * Assigned at once by the update methods, before the scheduled state change is applied, so it
     * can already hold the new selection while the rows still show the old one; updateItems(items)
     * leaves it unchanged.
     */
    var selectedValue: String? = null
        private set

    private var state = ChoiceListState()

    private val updater = ListUpdater(
        scopes,
        this,
        SingleChoiceListCallback()
    )

    fun setOnSelected(onSelected: (() -> Unit)?) {
        this.onSelected = onSelected
    }

    fun setOnDisabledClick(onDisabledClick: (() -> Unit)?) {
        this.onDisabledClick = onDisabledClick
    }

    /**
     * Replaces only the choices; the title and the selection stay whatever the state the transform
     * runs on holds.
     */
    fun updateItems(items: List<ChoiceItem>) {
        updater.scheduleUpdate {
            it.withItems(items)
        }
    }

    fun updateItems(items: List<ChoiceItem>, title: String?, selected: String?) {
        this.selectedValue = selected
        updater.scheduleUpdate {
            it.withData(items, title, selected)
        }
    }

    fun updateSelected(selected: String?) {
        this.selectedValue = selected
        updater.scheduleUpdate {
            it.withSelected(selected)
        }
    }

    override fun getItemCount(): Int = state.itemCount()

    override fun getItemViewType(position: Int): Int = state.viewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (state.viewType(position) == TITLE_VIEW_TYPE) {
            ChangeFieldTitleBinding.bind(holder.itemView).apply {
                title.text = state.title()
            }
            return
        }

        // The pair's second value tells whether this row is the selected one; the check is shown
        // only then and hidden otherwise, so a recycled view never keeps a stale check.
        val item = state.choiceAt(position).first
        val isChoosen = state.choiceAt(position).second

        ChangeFieldChoiceItemBinding.bind(holder.itemView).run {
            name.text = item.name

            if (isChoosen) {
                choosenIndicator.setImageResource(R.drawable.ic_check_light_blue)
                choosenIndicator.show()
            } else {
                choosenIndicator.hide()
            }

            // The item is captured at bind time. A disabled item only fires onDisabledClick; an
            // enabled one updates the selection first, so onSelected already sees the new
            // selectedValue.
            root.setOnClickListener {
                if (!item.isEnabled) {
                    onDisabledClick?.invoke()
                } else {
                    updateSelected(item.value)
                    onSelected?.invoke()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TITLE_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.change_field_title, parent, false)
            ChoiceTitleHolder(v)
        } else {
            val v = inflater.inflate(R.layout.change_field_choice_item, parent, false)
            ChoiceItemHolder(v)
        }
    }

    class ChoiceTitleHolder(view: View) : RecyclerView.ViewHolder(view)
    class ChoiceItemHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Passes the private state field to the updater and is the only path by which that field gets
     * replaced.
     */
    inner class SingleChoiceListCallback : ListUpdater.Callback<ChoiceListState> {
        override fun createDiffCallback(
            oldHolder: ChoiceListState,
            newHolder: ChoiceListState
        ): DiffUtil.Callback {
            return ChoiceDiffCallback(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): ChoiceListState {
            return state
        }

        override fun applyHolder(newHolder: ChoiceListState) {
            state = newHolder
        }
    }

}
