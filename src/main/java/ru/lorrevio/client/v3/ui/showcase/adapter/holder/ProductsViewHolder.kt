/*
 * Base row holder for showcase products. bind writes the title from getDescription and the cost
 * text from formatAmount, and subclasses override either one to change that text.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.holder

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.UniversalShowcasePurchaseItemBinding
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

open class ProductsViewHolder(private val binding: UniversalShowcasePurchaseItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the item view's context when the holder is created.
     */
    val resources: Resources = itemView.context.resources

    /**
     * Puts a coin drawable on the right of the cost text with padding from a dimension resource.
     * Subclasses call it after bind.
     */
    fun applyCoinIcon() {
        binding.cost.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.universal_photoline_coin_padding)
        binding.cost.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_coin,
            0
        )
    }

    open fun bind(product: ShowcaseProductModel) {
        binding.title.text = getDescription(product)
        binding.cost.text = formatAmount(product)
    }

    open fun formatAmount(product: ShowcaseProductModel): String {
        return product.cost.toString()
    }

    open fun getDescription(product: ShowcaseProductModel): String {
        return ""
    }
}
