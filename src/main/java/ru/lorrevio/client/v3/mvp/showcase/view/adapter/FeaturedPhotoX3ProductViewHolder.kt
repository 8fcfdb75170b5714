/*
 * Binds one showcase product into a photo item layout: the formatted amount, an optional
 * struck-through second amount, and a cost. The cost shows either as a number with a coin icon or
 * as a ready-made price string.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.content.res.Resources
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.PhotoX3ProductItemBinding
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show

open class FeaturedPhotoX3ProductViewHolder(
    open val productAdapterResources: IProductAdapterResources,
    open val binding: PhotoX3ProductItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    open val resources: Resources = itemView.context.resources

    open fun bind(product: ShowcaseProductPaymentViewModel) {
        val isDiscount = product.offeredAmount
        // With offeredAmount set, the second title shows the amount divided by 3 with integer
        // division and struck through; for example, amount 300 gives 300 and a crossed-out 100.
        val discount = if (isDiscount) 3 else 1
        binding.title.text = productAdapterResources.formatPrice(product.amount)
        binding.titleDiscount.apply {
            if (isDiscount) {
                text = productAdapterResources.formatPrice(product.amount / discount)
                show()
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                setGone()
            }
        }
        bindCost(product)
    }

    fun bindCost(product: ShowcaseProductPaymentViewModel) {
        // Internal-currency products show the cost as a number followed by a coin icon; other
        // products show the price string as supplied.
        if (product.internalCurrency) {
            binding.cost.text = formatCost(product.cost)
            val padding = resources
                .getDimensionPixelSize(R.dimen.universal_photoline_coin_padding)
            binding.cost.compoundDrawablePadding = padding
            binding.cost.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin, 0)
        } else {
            binding.cost.text = product.price
        }
    }

    open fun formatCost(costD: Double): String {
        // Whole values drop the fractional part, so 5.0 gives "5", while 5.5 stays "5.5".
        val costStr =
            if (costD % 1 == 0.0) {
                costD.roundToInt().toString()
            } else {
                costD.toString()
            }
        return costStr
    }

}
