/*
 * Shows a row of promo cards in a RecyclerView, taking the holder type for each position from a
 * PromoDataHolder and sizing every card to one third of the usable row width. New promo data comes
 * in through updatePromoData, which passes a transform to a ListUpdater. The inner callback lets
 * that updater read the current holder, swap in the new one and build a PromoDiffCallback between
 * the old and new holders. Clicks go out through the constructor lambdas: onMtsTestClick goes only
 * to the view type 5 holder, and onPromoClick goes to every other type.
 */
package ru.lorrevio.client.v3.ui.profile.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.databinding.ProfilePromoItemBinding
import unnamed.MtsTestPromoViewHolder
import unnamed.PromoDataHolder
import unnamed.PromoDiffCallback
import unnamed.PromoHeaderViewHolder
import unnamed.PromoViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.SecondaryPromoViewHolder
import unnamed.TeamoPromoViewHolder

class PromoRecyclerViewAdapter(
    context: Context,
    scopes: Scopes,
    private val onPromoClick: (PromoType) -> Unit,
    private val onMtsTestClick: () -> Unit,
    private val onUpdated: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * ListUpdaterCallback.applyHolder replaces this whole object, so the count, view types and
     * bound items are always read from whichever holder is current.
     */
    var data = PromoDataHolder()

    /**
     * The updater gets this adapter plus a callback that reads and replaces data and builds diffs,
     * so updates scheduled through it drive what the adapter shows; onUpdated is passed straight
     * through.
     */
    private val listUpdater: ListUpdater<PromoDataHolder> = ListUpdater(scopes, this, ListUpdaterCallback(), onUpdated)

    override fun getItemCount(): Int = data.getCount()

    override fun getItemViewType(position: Int): Int = data.getViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only four holder classes are matched, and any other holder gets no bind call here. The
        // header is bound without data, and the Teamo holder also receives the holder's points
        // value.
        when (holder) {
            is PromoViewHolder -> {
                holder.bind(data.getItem(position))
            }

            is SecondaryPromoViewHolder -> {
                holder.bind(data.getItem(position))
            }

            is PromoHeaderViewHolder -> {
                holder.bind()
            }

            is TeamoPromoViewHolder -> {
                holder.bind(data.getItem(position), data.getTeamoPoints())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val res = parent.context.resources
        // The width is computed from the parent's current width each time a holder is created, so
        // holders created at the same parent width share one size.
        val itemWidth = calculateItemWidth(res, parent.width)

        // View types 2, 3, 4 and 5 map to dedicated holders, and any other value falls back to
        // PromoViewHolder; every branch inflates the same item layout.
        return when (viewType) {
            3 -> {
                val binding = ProfilePromoItemBinding.inflate(layoutInflater, parent, false)
                SecondaryPromoViewHolder(
                    binding,
                    itemWidth,
                    onPromoClick
                )
            }

            2 -> {
                val binding = ProfilePromoItemBinding.inflate(layoutInflater, parent, false)
                PromoHeaderViewHolder(
                    binding,
                    itemWidth,
                    onPromoClick
                )
            }

            4 -> {
                val binding = ProfilePromoItemBinding.inflate(layoutInflater, parent, false)
                TeamoPromoViewHolder(
                    binding,
                    itemWidth,
                    onPromoClick
                )
            }

            5 -> {
                val binding = ProfilePromoItemBinding.inflate(layoutInflater, parent, false)
                MtsTestPromoViewHolder(
                    binding,
                    itemWidth,
                    onMtsTestClick
                )
            }

            else -> {
                val binding = ProfilePromoItemBinding.inflate(layoutInflater, parent, false)
                PromoViewHolder(
                    binding,
                    itemWidth,
                    onPromoClick
                )
            }
        }
    }

    fun updatePromoData(promos: List<PromoType>, teamoPoints: Int, mtsTestAvailable: Boolean) {
        // The lambda maps the current holder to a new one, and data changes only when ListUpdater
        // applies the result through applyHolder.
        listUpdater.scheduleUpdate { holder -> holder.withPromos(promos, teamoPoints, mtsTestAvailable) }
    }

    private fun calculateItemWidth(res: Resources, parentWidth: Int): Int {
        val itemMargin = res.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
        val sidePadding = res.getDimensionPixelSize(R.dimen.universal_side_padding)

        // Example: a 1080 px parent with 16 px side padding and an 8 px margin leaves 1080 - 32 -
        // 16 = 1032 px, or 344 px per column. Integer division drops any remainder, and a parent
        // narrower than the paddings gives a negative width.
        val availableWidth = parentWidth - (sidePadding * 2) - (itemMargin * 2)
        val column = availableWidth / 3
        return column
    }

    private inner class ListUpdaterCallback:ListUpdater.Callback<PromoDataHolder> {

        override fun getCurrentHolder(): PromoDataHolder {
            return data
        }

        override fun applyHolder(newHolder: PromoDataHolder) {
            data = newHolder
        }

        override fun createDiffCallback(oldHolder: PromoDataHolder, newHolder: PromoDataHolder): DiffUtil.Callback {
            return PromoDiffCallback(oldHolder, newHolder)
        }
    }
}
