/*
 * Hosts a profile's gifts section: a horizontal inner list of gifts, plus a stub area and a buy
 * button that all start a gift purchase. The inner GiftsRecyclerViewAdapter, along with the list's
 * decoration, layout manager and adapter wiring, is created on first access to adapter. That setup
 * therefore runs once per holder, however often bindGifts is called. bindGifts pushes the gifts
 * and the VIP present into that adapter, and scrollToPosition holds back a smooth scroll until the
 * adapter next reports an update through its one-shot listener.
 */
package ru.lorrevio.client.v3.ui.profile.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.profile.adapter.GiftsRecyclerViewAdapter
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.ui.widgets.HorizontalPaddingItemDecoration
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ProfileGiftsBinding

class ProfileGiftsViewHolder(
    private val binding: ProfileGiftsBinding,
    private val userId: Int,
    private val appSettingsGateway: AppSettingsGateway,
    private val onBuyGiftsClick: (SalesCaller) -> Unit,
    private val onHideGiftCommentClick: (authorId: Int) -> Unit,
    private val onBuyVipClick: () -> Unit,
    private val onProfileClick: (authorId: Int, PlaceCode) -> Unit,
    scopes: Scopes
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Doing the setup inside the lazy block keeps addItemDecoration from running more than once,
     * because adding a decoration on each bind would stack the padding.
     */
    private val adapterLazy: Lazy<GiftsRecyclerViewAdapter> = lazy {
        GiftsRecyclerViewAdapter(
            context = this.itemView.context,
            scopes = scopes,
            appSettingsGateway = appSettingsGateway,
            onHideGiftCommentClick = onHideGiftCommentClick,
            onBuyVipClick = onBuyVipClick,
            onProfileClick = onProfileClick,
            userId = userId
        ).also { adapter ->
            val margin =
                itemView.resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
            binding.giftsList.addItemDecoration(HorizontalPaddingItemDecoration(margin))
            binding.giftsList.setAdapter(adapter)
            binding.giftsList.setNestedScrollingEnabled(false)
            binding.giftsList.setLayoutManager(
                LinearLayoutManager(
                    this@ProfileGiftsViewHolder.itemView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
        }
    }

    val adapter: GiftsRecyclerViewAdapter by adapterLazy

    fun bindGifts(giftList: List<IProfileGift>, vipPresent: IVipPresent?, gender: Gender) {
        adapter.updateGifts(giftList)
        adapter.updateVipPresent(vipPresent)
        // Only the stub title's wording depends on gender: the male string is used when isMale is
        // true, otherwise the female one.
        if (gender.isMale) {
            binding.stubTitle.text =
                itemView.context.getString(R.string.profile_gifts_stub_title_m)
        } else {
            binding.stubTitle.text =
                itemView.context.getString(R.string.profile_gifts_stub_title_f)
        }
        // The button, the stub title and the stub container all report the same SalesCaller, so
        // purchases from this section are not told apart by which view was tapped.
        binding.buyGiftsButton.setOnClickListener {
            onBuyGiftsClick(SalesCaller.ANKETA_GIFTBUTTON_GIFT)
        }
        binding.stubTitle.setOnClickListener {
            onBuyGiftsClick(SalesCaller.ANKETA_GIFTBUTTON_GIFT)
        }
        binding.stubContainer.setOnClickListener {
            onBuyGiftsClick(SalesCaller.ANKETA_GIFTBUTTON_GIFT)
        }
    }

    /**
     * The listener is one-shot: it runs block once and then clears itself. A second call before
     * the next update replaces the earlier block, so only the latest block runs.
     */
    private fun doOnNextUpdate(block: () -> Unit) {
        adapter.giftsAdapterListener = {
            block()
            adapter.giftsAdapterListener = null
        }
    }

    /**
     * The scroll runs after the adapter's next update rather than against the list as it is now.
     * Accessing adapter here also triggers the lazy setup if bindGifts has not yet run.
     */
    fun scrollToPosition(position: Int) {
        doOnNextUpdate {
            binding.giftsList?.smoothScrollToPosition(position)
        }
    }
}
