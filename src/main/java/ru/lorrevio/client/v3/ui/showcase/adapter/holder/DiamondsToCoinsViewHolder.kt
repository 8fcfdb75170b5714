/*
 * Binds a diamonds-to-coins product row. The base bind first fills the title and cost through the
 * overrides below, then this adds the coin icon, the enabled state and a rate line. A pending
 * withdraw request or zero convertible coins disables the row and shows the shared not-enough
 * text, and a request also shows a cost of 0.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.holder

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.UniversalShowcasePurchaseItemBinding
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsToCoinsModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

class DiamondsToCoinsViewHolder(
    private val binding: UniversalShowcasePurchaseItemBinding
) : ProductsViewHolder(binding) {

    override fun bind(product: ShowcaseProductModel) {
        super.bind(product)
        // Other model types return early here, and their title and cost stay blank because both
        // overrides below return an empty string for them.
        val model = product as? DiamondsToCoinsModel ?: return
        applyCoinIcon()
        itemView.isEnabled = !model.isWithdrawRequested() && model.isAvailable();
        val rate = model.rate
        binding.discount.text = resources.getString(
            R.string.diamonds_showcase_diamonds_to_coins_descr,
            resources.getQuantityString(R.plurals.plurals_diamonds_rate, rate, rate)
        )
        binding.discount.show()
    }

    override fun formatAmount(product: ShowcaseProductModel): String {
        val diamonds = product as? DiamondsToCoinsModel ?: return ""
        return if (diamonds.isWithdrawRequested()) "0" else diamonds.cost.toString()
    }


    override fun getDescription(product: ShowcaseProductModel): String {
        val model = product as? DiamondsToCoinsModel ?: return ""
        return when {
            model.isWithdrawRequested() -> resources.getString(R.string.diamonds_not_enough)
            !model.isAvailable() -> resources.getString(R.string.diamonds_not_enough)
            else -> {
                val diamonds = model.amount
                resources.getQuantityString(R.plurals.plurals_diamonds, diamonds, diamonds)
            }
        }
    }

}
