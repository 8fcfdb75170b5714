/*
 * Shows a settings choice list in a RecyclerView, with optional title and description rows ahead
 * of choice rows whose view holders and binding are left to subclasses. Row counts, view types and
 * texts all come from the ChoiceSettingsState in data. updateData does not edit that state itself;
 * it gives ListUpdater a function that builds a new state with withItems. The inner callback hands
 * ListUpdater the current state, installs the new one and supplies the DiffUtil callback that
 * compares the two. View type 1 is the title, 2 is the description, and any other type is created
 * and bound by the subclass.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.v2.utils.ListUpdater

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.databinding.ChoiceItemBinding
import unnamed.ChoiceSettingsState
import unnamed.ItemDiffResult
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.SettingItem

/**
 * Base adapter for a settings choice list with an optional title and description.
 */
abstract class ChoiceSettingsAdapter(
    private val inflater: LayoutInflater,
    private val scopes: Scopes,
    private val accountGateway: AccountGateway,
    private val itemClickListener: ChoiceSettingsItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every adapter query reads this state. It is replaced only through applyHolder in
     * ChoiceSettingsUpdaterCallback, so outside code can read it but cannot assign it.
     */
    var data = ChoiceSettingsState()
        private set

    interface ChoiceSettingsItemClickListener {
        /**
         * User changed the selection state of [value]
         */
        fun onItemSelected(value: Int, isSelected: Boolean)

        /**
         * User cleared the selection
         */
        fun onSelectionCleared()
    }

    val updater = ListUpdater(scopes, this, ChoiceSettingsUpdaterCallback())

    /**
     * Update all data of list at once
     */
    fun updateData(items: List<SettingItem>, title: String?, description: String?) {
        // The lambda returns a fresh state from withItems rather than editing data. The adapter
        // switches to that result only through the callback's applyHolder.
        updater.scheduleUpdate {
            it.withItems(
                items,
                title,
                description,
            )
        }
    }

    override fun getItemCount(): Int = data.getCount()

    override fun getItemViewType(position: Int): Int = data.getItemType(position)

    // View types: 1 - title, 2 - description, anything else - choice item
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 ->
                holder.itemView.findViewById<TextView>(R.id.title).text = data.getTitle()

            2 ->
                holder.itemView.findViewById<TextView>(R.id.description).text = data.getDescription()

            else ->
                onBindItemViewHolder(holder, position)
        }
    }

    /**
     * Receives the raw adapter position with header rows included, so subclasses must offset it
     * themselves before indexing their items.
     */
    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun createItemViewHolder(binding: ChoiceItemBinding): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.change_field_title, parent, false)
                ChoiceSettingsTitleViewHolder(view)
            }

            2 -> {
                val view = inflater.inflate(R.layout.change_field_description, parent, false)
                ChoiceSettingsDescriptionViewHolder(view)
            }

            else -> {
                // Every non-header view type shares the ChoiceItemBinding layout; only the view
                // holder that wraps it differs between subclasses.
                val binding = ChoiceItemBinding.inflate(inflater, parent, false)
                createItemViewHolder(binding)
            }
        }
    }

    inner class ChoiceSettingsUpdaterCallback : ListUpdater.Callback<ChoiceSettingsState> {

        override fun getCurrentHolder(): ChoiceSettingsState = data

        override fun applyHolder(newHolder: ChoiceSettingsState) {
            data = newHolder
        }

        override fun createDiffCallback(
            oldHolder: ChoiceSettingsState,
            newHolder: ChoiceSettingsState
        ): DiffUtil.Callback {

            return ItemDiffResult(oldHolder, newHolder)
        }
    }
}
