/*
 * Fills one product row: the title, the price or trial price, an optional popular header, a
 * free-trial bubble and a discount line. bind chooses among these using the product's trialDays,
 * trialPrice, popular and profit values. If there is no paid trial price, it builds the title with
 * wrapTitle, using either the description or formatDays, and sets the price with bindPrice. The
 * format methods are open so a subclass can change the displayed text.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ProductTarifItemBinding
import ru.lorrevio.client.v2.view.formatIcu
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.setInvisible
import ru.lorrevio.client.v2.view.show
import kotlin.math.roundToInt

open class ProductsV2ViewHolder(private val productResources: IProductAdapterResources,
                                protected val binding: ProductTarifItemBinding,
                                private val withPopularProducts: Boolean) :
        RecyclerView.ViewHolder(binding.root) {

    protected val context: Context
        get() = itemView.context
    protected val resources: Resources = context.resources

    /**
     * Internal-currency products show cost as a number followed by a coin icon at the end; other
     * products show the ready-made price string.
     */
    private fun bindPrice(product: ShowcaseProductPaymentViewModel) {
        if (product.internalCurrency) {
            binding.cost.text = formatCost(product.cost)
            binding.cost.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.universal_photoline_coin_padding)
            binding.cost.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin, 0)
        } else {
            binding.cost.text = product.price
        }
    }

    open fun formatDays(product: ShowcaseProductPaymentViewModel): String {
        return productResources.formatPrice(product.amount)
    }

    open fun formatCost(costD: Double): String {
        // Whole values drop the fraction: 30.0 becomes "30", while 29.5 stays "29.5".
        return if (costD % 1.0 == 0.0) {
            costD.roundToInt().toString()
        } else {
            costD.toString()
        }
    }

    /**
     * Puts each word on its own line; for example, "30 days" becomes "30\ndays".
     */
    fun wrapTitle(title: String): String {
        return title.replace(' ', '\n')
    }

    fun bind(product: ShowcaseProductPaymentViewModel) {
        // A null or zero trialDays counts as no trial.
        val hasTrialDays = (product.trialDays ?: 0) > 0
        val isTrialPriceEmpty = product.trialPrice.isNullOrEmpty()

        if (!withPopularProducts) {
            binding.purchasePopularHeader.setGone()
        } else {
            // The header appears only when there is no paid trial price: either the product is
            // popular with no trial, or it has trial days but an empty trialPrice. setInvisible
            // keeps the header's space, unlike setGone.
            if (product.popular && (!hasTrialDays || isTrialPriceEmpty)) {
                binding.purchasePopularHeader.show()
            } else {
                binding.purchasePopularHeader.setInvisible()
            }
        }

        // Free trial (trial days and no trial price): shows the bubble and a line with the
        // formatted day count followed by the free_price text.
        if (hasTrialDays && isTrialPriceEmpty) {
            val daysCount = product.trialDays!!
            binding.tryBubble.show()
            binding.tryDesc.show()
            binding.tryDesc.text = "${productResources.formatPrice(daysCount)} ${context.getString(R.string.free_price)}"
        } else {
            binding.tryBubble.setGone()
            binding.tryDesc.setGone()
        }

        // Paid trial: the title gives the trial length, cost shows trialPrice, and the discount
        // line shows the regular period (amount) with the regular price underneath.
        if (hasTrialDays && !isTrialPriceEmpty) {
            val daysTrialDescription = resources.formatIcu(R.string.vip_days_for, "days" to product.trialDays!!)
            binding.title.text = wrapTitle(daysTrialDescription)
            binding.cost.text = product.trialPrice

            val daysNextDescription = resources.formatIcu(R.string.vip_days_next, "days" to product.amount)
            binding.discount.show()
            binding.discount.text = "$daysNextDescription\n${product.price}"
        } else {
            binding.title.text = wrapTitle(product.description ?: formatDays(product))
            bindPrice(product)
            // Profit is shown only when it is positive and there are no trial days, so a product
            // with a free trial hides its profit.
            if (product.profit > 0 && !hasTrialDays) {
                val profit = resources.getString(R.string.showcase_profit_format, product.profit.toString())
                binding.discount.show()
                binding.discount.text = profit
            } else {
                binding.discount.setGone()
            }
        }
    }
}
