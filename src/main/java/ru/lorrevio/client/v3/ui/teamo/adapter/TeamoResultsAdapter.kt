/*
 * Shows a teamo result in a RecyclerView as a title row, a compatibility points row and one row
 * per score. The current TeamoResultDataHolder supplies the item count, the view types and the
 * bound data. submitResult passes a holder transformation to ListUpdater. ListUpdater uses
 * UpdaterCallback to read the current holder, to get a TeamoResultDiffCallback for the old and new
 * holders, and to install the new holder through applyHolder.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.TeamoPointsItemBinding
import ru.lorrevio.client.databinding.TeamoScoreItemBinding
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.teamo.adapter.holder.TeamoPointsViewHolder
import ru.lorrevio.client.v3.ui.teamo.adapter.holder.TeamoScoreViewHolder

/**
 * View type ids returned by TeamoResultDataHolder.viewTypeAt and switched on here and in
 * TeamoResultDiffCallback.
 */
const val ITEM_TYPE_TITLE = 1
const val ITEM_TYPE_POINTS = 2
const val ITEM_TYPE_SCORE = 3

class TeamoResultsAdapter(
    private val context: Context,
    scopes: Scopes
) : RecyclerView.Adapter<ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val updater : ListUpdater<TeamoResultDataHolder>

    init {
        updater = ListUpdater(scopes, this, UpdaterCallback())
    }

    /**
     * Starts with no result, which gives two rows (title and points). Afterwards it is replaced
     * through UpdaterCallback.applyHolder.
     */
    internal var dataHolder = TeamoResultDataHolder()

    override fun getItemCount(): Int = dataHolder.itemCount()
    override fun getItemViewType(position: Int): Int {
        return dataHolder.viewTypeAt(position)
    }

    /**
     * The lambda maps a holder to a new one carrying result. The old holder is not changed, so it
     * can still be diffed against the new one.
     */
    fun submitResult(result: ITeamoResult) = updater.scheduleUpdate { it.withResult(result) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_TITLE -> {
                 // The title row has no binding class: an anonymous ViewHolder wraps the layout,
                 // and onBindViewHolder finds R.id.title on every bind.
                 object : ViewHolder(inflater.inflate(
                    R.layout.change_field_title,
                    parent,
                    false
                )) {}
            }
            ITEM_TYPE_POINTS -> TeamoPointsViewHolder(
                TeamoPointsItemBinding.inflate(inflater, parent, false)
            )
            else -> TeamoScoreViewHolder(
                TeamoScoreItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_TITLE ->  {
                holder.itemView.findViewById<TextView>(R.id.title).text =
                    if (dataHolder.isCompatibilityUnknown())
                        // An unknown compatibility selects the own-results title; a known one
                        // selects the general results title.
                        context.getString(R.string.teamo_own_results_title)
                    else
                        context.getString(R.string.teamo_results_title)
            }
            ITEM_TYPE_POINTS -> {
                (holder as TeamoPointsViewHolder).bindPoints(dataHolder.isCompatibilityUnknown(), dataHolder.compatibilityScore())
            }
            else -> {
                (holder as TeamoScoreViewHolder).bindScore(dataHolder.scoreAt(position))
            }
        }
    }

    private inner class UpdaterCallback : ListUpdater.Callback<TeamoResultDataHolder> {
        override fun createDiffCallback(
            oldHolder: TeamoResultDataHolder,
            newHolder: TeamoResultDataHolder
        ): DiffUtil.Callback {
            return TeamoResultDiffCallback(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): TeamoResultDataHolder = dataHolder
        override fun applyHolder(newHolder: TeamoResultDataHolder) {
            dataHolder = newHolder
        }
    }
}
