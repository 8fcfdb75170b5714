/*
 * Turns loaded topup and VIP subscription showcases into the
 * ChargeAccountSaleFlowsStrategy.ViewShowcase that the sale flow shows, building one
 * ShowcaseProductPaymentViewModel per product in showcase order. Cost, price, payment type and
 * tariff type come from the showcase's own lookups for each product. Profit, payment description,
 * trial price and flow description are read from the product's optional tariff. Both builders pick
 * a default product by different rules, then copy the order id, service id, advanced-payment flag
 * and native payment notice unchanged. An empty product list is only reported through
 * logException, not thrown.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

/**
 * Holds no instance state; the builders live in the companion and are called without an instance.
 */
internal class FlowStrategyUtil {

    companion object {

        fun log(msg: String) {
            // The tag is the companion's simple class name plus a suffix, giving "Companion
            // [Billing]".
            LogHelper.logVerbose(Companion::class.java.simpleName + " [Billing]", msg)
        }

        fun createTopupViewShowcase(newShowcase: ITopupShowcase): ChargeAccountSaleFlowsStrategy.ViewShowcase {
            log("Topup showcase loaded: $newShowcase")
            // The check only records the problem and the method carries on; for an empty list the
            // loop adds nothing and the result has no products.
            if (newShowcase.products.isNullOrEmpty()) {
                logException(
                    this@Companion,
                    IllegalStateException("Empty products collection")
                )
            }
            var defProduct: ShowcaseProductPaymentViewModel? = null
            val viewProducts: MutableList<ShowcaseProductPaymentViewModel> = ArrayList()
            for (product in newShowcase.products) {
                // The second argument is the coin count here, where the VIP builder passes days; a
                // product without a tariff gets profit 0 and null for the tariff-derived texts.
                viewProducts.add(
                    ShowcaseProductPaymentViewModel(
                        product.id,
                        product.coins,
                        newShowcase.getProductCost(product),
                        newShowcase.internalPayment(product),
                        newShowcase.getProductPrice(product),
                        newShowcase.getProductPaymentType(product),
                        product.tariff?.profit ?: 0,
                        product.tariff?.payment?.description,
                        tariffType = newShowcase.getProductTariffType(product),
                        trialPrice = product.tariff?.trialPrice,
                        paymentFlowDescription = product.tariff?.paymentFlowDescription
                    )
                )
                // Each match overwrites defProduct, so when several products are flagged default
                // the last one wins; with none flagged, the ViewShowcase gets a null default.
                if (product.tariff?.default == true) {
                    // last() is the model just added for this product, since exactly one is
                    // appended per iteration.
                    defProduct = viewProducts.last()
                }
            }
            log("ShowcaseProducts: " + newShowcase.products.size + " == ViewProducts: " + viewProducts.size)
            return ChargeAccountSaleFlowsStrategy.ViewShowcase(
                viewProducts,
                defProduct,
                newShowcase.orderId,
                newShowcase.serviceId,
                newShowcase.advancedPaymentAllowed(),
                newShowcase.nativePaymentIssueNotice
            )
        }

        fun createVipViewShowcase(newShowcase: IVipSubscriptionShowcase): ChargeAccountSaleFlowsStrategy.ViewShowcase {
            log("Vip subscription showcase loaded: $newShowcase")
            log("Products: ${newShowcase.products}")
            if (newShowcase.products.isNullOrEmpty()) {
                logException(
                    this@Companion,
                    IllegalStateException("Empty products collection")
                )
            }
            var defProduct: ShowcaseProductPaymentViewModel? = null
            val viewProducts: MutableList<ShowcaseProductPaymentViewModel> = ArrayList()
            for (product in newShowcase.products) {
                // Unlike the topup builder, the trial value and a flag derived from it are also
                // passed: a null trial counts as 0, so trial 7 gives 7 and true, while null gives
                // null and false.
                viewProducts.add(
                    ShowcaseProductPaymentViewModel(
                        product.id,
                        product.days,
                        newShowcase.getProductCost(product),
                        newShowcase.internalPayment(product),
                        newShowcase.getProductPrice(product),
                        newShowcase.getProductPaymentType(product),
                        product.tariff?.profit ?: 0,
                        product.tariff?.payment?.description,
                        product.tariff?.trial,
                        (product.tariff?.trial ?: 0) != 0,
                        newShowcase.getProductTariffType(product),
                        trialPrice = product.tariff?.trialPrice,
                        paymentFlowDescription = product.tariff?.paymentFlowDescription
                    )
                )
            }
            // The first model whose popular flag is set becomes the default, and break keeps later
            // ones from replacing it, the reverse of the topup rule where the last match wins.
            for (viewProduct in viewProducts) {
                if (viewProduct.popular) {
                    defProduct = viewProduct
                    break
                }
            }
            // Without a popular product the first one becomes the default
            defProduct = defProduct ?: viewProducts.first()
            log("ShowcaseProducts: " + newShowcase.products.size + " == ViewProducts: " + viewProducts.size)
            return ChargeAccountSaleFlowsStrategy.ViewShowcase(
                viewProducts,
                defProduct,
                newShowcase.orderId,
                newShowcase.serviceId,
                newShowcase.advancedPaymentAllowed(),
                newShowcase.nativePaymentIssueNotice
            )
        }
    }
}
