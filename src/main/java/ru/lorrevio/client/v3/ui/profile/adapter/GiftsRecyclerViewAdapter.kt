/*
 * Displays a profile's gifts and an optional VIP present in a RecyclerView. updateGifts and
 * updateVipPresent hand a transform of GiftsState to a ListUpdater. The updater diffs the old and
 * new states through GiftsUpdaterCallbacks, stores the result in currentItems and then calls
 * giftsAdapterListener. Item count, view types and binding all read currentItems, so they show a
 * change only once the updater has applied it.
 */
package ru.lorrevio.client.v3.ui.profile.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.ui.profile.adapter.holder.ProfileGiftViewHolder
import ru.lorrevio.client.v3.ui.profile.adapter.holder.ProfileVipPresentViewHolder
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.GiftsDiffCallback
import unnamed.GiftsState
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ProfileGiftBinding
import ru.lorrevio.client.databinding.ProfileVipPresentBinding

typealias ONSHOWUSERBYMESSAGETYPE = (Int, PlaceCode) -> Unit

class GiftsRecyclerViewAdapter(
    context: Context,
    scopes: Scopes,
    private val appSettingsGateway: AppSettingsGateway,
    private val onHideGiftCommentClick: (id: Int) -> Unit,
    private val onBuyVipClick: () -> Unit,
    private val onProfileClick: ONSHOWUSERBYMESSAGETYPE,
    private val userId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called after each applied update; when it is null, no one is notified.
     */
    var giftsAdapterListener: (() -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    private val listUpdater = ListUpdater(
        scopes = scopes,
        adapter = this,
        callback = GiftsUpdaterCallbacks(),
        onUpdated = { giftsAdapterListener?.invoke() }
    )

    /**
     * Replaced by applyHolder when the updater applies a new state; because it is public, outside
     * code could also set it without any diff.
     */
    var currentItems: GiftsState = GiftsState()

    /**
     * Takes the margin off both sides and divides by 2.5, so about two and a half items fit
     * across: a 1000 px width with a 20 px margin gives (1000 - 40) / 2.5 = 384.
     */
    private fun calculateItemWidth(res: Resources, width: Int): Double {
        val mediaMargin = res.getDimensionPixelSize(R.dimen.universal_photo_item_margin) * 2
        return (width - mediaMargin) / 2.5
    }

    override fun getItemCount(): Int = currentItems.getCount()

    override fun getItemViewType(position: Int): Int = currentItems.getItemViewType(position)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The VIP holder ignores position because the state carries a single VIP present.
        when (viewHolder) {
            is ProfileGiftViewHolder -> viewHolder.bind(currentItems.getGift(position))
            is ProfileVipPresentViewHolder -> viewHolder.bind(currentItems.getVipPresent())
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder keeps the width measured from the parent when it was created.
        val width = calculateItemWidth(viewGroup.context.resources, viewGroup.width).toInt()
        return when (viewType) {
            // VIP present item
            2 -> {
                ProfileVipPresentViewHolder(
                    ProfileVipPresentBinding.inflate(inflater, viewGroup, false),
                    userId,
                    width,
                    hasBuyVip = true,
                    onBuyVipClick,
                    onProfileClick
                )
            }
            else -> {
                ProfileGiftViewHolder(
                    ProfileGiftBinding.inflate(inflater, viewGroup, false),
                    userId,
                    width,
                    onHideGiftCommentClick,
                    onProfileClick
                )
            }
        }
    }

    fun updateGifts(gifts: List<IProfileGift>) {
        // The lambda derives the new state from the one the updater passes in, and currentItems
        // changes only when the updater applies the result.
        listUpdater.scheduleUpdate {
            it.withGifts(gifts)
        }
    }

    fun updateVipPresent(vipPresent: IVipPresent?) {
        listUpdater.scheduleUpdate {
            it.withVipPresent(vipPresent)
        }
    }

    /**
     * Declared inner so it can read and replace the adapter's currentItems.
     */
    private inner class GiftsUpdaterCallbacks : ListUpdater.Callback<GiftsState> {
        override fun createDiffCallback(oldHolder: GiftsState, newHolder: GiftsState): DiffUtil.Callback {
            return GiftsDiffCallback(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): GiftsState = currentItems

        override fun applyHolder(newHolder: GiftsState) {
            currentItems = newHolder
        }
    }
}
