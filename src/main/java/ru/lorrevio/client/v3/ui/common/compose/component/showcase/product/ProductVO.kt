/*
 * Holds the data for one purchasable product and works out the cost and amount to show when a
 * trial applies. hasTrial, effectiveCost and effectiveAmount are computed once, at construction,
 * from the constructor fields. equals, hashCode and toString are written out by hand and cover
 * only the ten constructor properties; the derived values follow from those properties.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.v3.ui.common.value.Quantitative

@Immutable
class ProductVO(
    val productId: String,
    val amount: Quantitative<Int>,
    val cost: Quantitative.Money,
    val isInternalCurrency: Boolean,
    val profit: Int = 0,
    val paymentType: IInstantPayment.PaymentType,
    val isPopular: Boolean = false,
    val trialCost: Quantitative.Money? = null,
    val trialAmount: Quantitative<Int>? = null,
    val discount: Quantitative<Int>? = null
) {
    // A trial applies only when both its cost and a positive amount are set
    val hasTrial: Boolean =
        trialCost != null && trialAmount != null && trialAmount.value > 0

    /**
     * The second null check is there for the compiler's smart cast. The trial sample in
     * TestProducts has trialCost Money(1.00) and trialAmount Days(3), so it yields cost 1.00 and
     * amount 3 days; with Days(0) as the trial amount, hasTrial is false and the full cost and
     * amount are used instead.
     */
    val effectiveCost: Quantitative.Money =
        if (hasTrial && trialCost != null) trialCost else cost

    val effectiveAmount: Quantitative<Int> =
        if (hasTrial && trialAmount != null) trialAmount else amount

    /**
     * Any property added to or removed from this comparison must also change in hashCode, so that
     * equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductVO) return false

        if (productId != other.productId) return false
        if (amount != other.amount) return false
        if (cost != other.cost) return false
        if (isInternalCurrency != other.isInternalCurrency) return false
        if (profit != other.profit) return false
        if (paymentType != other.paymentType) return false
        if (isPopular != other.isPopular) return false
        if (trialCost != other.trialCost) return false
        if (trialAmount != other.trialAmount) return false
        return discount == other.discount
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + isInternalCurrency.hashCode()
        // profit is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + profit
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + isPopular.hashCode()
        // A null optional property counts as 0, which matches equals, where two nulls compare as
        // equal.
        result = 31 * result + (trialCost?.hashCode() ?: 0)
        result = 31 * result + (trialAmount?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductVO(productId=$productId, amount=$amount, cost=$cost, isInternalCurrency=$isInternalCurrency, profit=$profit, paymentType=$paymentType, isPopular=$isPopular, trialCost=$trialCost, trialAmount=$trialAmount, discount=$discount)"
    }
}
