/*
 * Shows the profile's promos as a horizontal list inside one outer list item. The inner adapter,
 * its decoration and layout manager are set up lazily on the first bindPromos. Each holder
 * configures its RecyclerView once, and later binds only push new data into the same adapter.
 */
package ru.lorrevio.client.v3.ui.profile.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.v2.view.getContext
import ru.lorrevio.client.v3.ui.profile.adapter.PromoRecyclerViewAdapter
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ProfilePromosBinding
import ru.lorrevio.client.v3.ui.widgets.HorizontalPaddingItemDecoration

class PromosViewHolder(
    private val binding: ProfilePromosBinding,
    private val onPromoClick: (PromoType?) -> Unit,
    private val onMtsTestClick: () -> Unit,
    scopes: Scopes,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeping the setup inside lazy means addItemDecoration runs once per holder; running it again
     * would stack padding between items.
     */
    private val adapter: PromoRecyclerViewAdapter by lazy {
        val adapter = PromoRecyclerViewAdapter(
            getContext(), scopes, onPromoClick, onMtsTestClick
        ) {
            // Callback handed to the adapter; it scrolls the inner list back to the start.
            binding.recyclerView.scrollToPosition(0)
        }

        val decoration = HorizontalPaddingItemDecoration(
            getContext().resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
        )

        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        // The inner horizontal list takes no part in nested scrolling with the outer list.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.recyclerView.layoutManager = LinearLayoutManager(
            getContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The lazy block's value is the configured adapter, so later accesses reuse it without
        // repeating setup.
        adapter
    }

    /**
     * The first call triggers the lazy setup; promos, teamoPoints and mtsTestAvailable are passed
     * to the adapter unchanged.
     */
    fun bindPromos(promos: List<PromoType>, teamoPoints: Int, mtsTestAvailable: Boolean) {
        adapter.updatePromoData(promos, teamoPoints, mtsTestAvailable)
    }

}
