/*
 * Converts three kinds of purchase-flow state to and from Android Bundles. Each state has a data
 * class, a save function and a restore function. The save function writes the fields through
 * Bundle extension properties delegated to BundleExtra. The restore function reads them back and
 * returns null when a value is absent. Each key set lives in its own object and is brought into
 * scope with `with`, so a save and its matching restore must use the same options object.
 */
package ru.lorrevio.client.core_module.products.flow

import android.os.Bundle
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.util.letIfBothNotNull
import ru.lorrevio.client.v2.utils.toNonNullArrayOrNull
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Bundle
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String

internal class SaveStateUtil {
    /**
     * The payment provider's own saved state is carried as a nested Bundle in providerSavedState.
     */
    data class FlowState(
            val orderId: String,
            val serviceId: String,
            val paymentType: IPaymentProviderFabric.PaymentType,
            val productVolume: Long,
            val marketProductId: String,
            val renewable: Boolean,
            val providerSavedState: Bundle,
            val isRawProduct: Boolean
    )

    data class AdvancedShowcaseState(
            val orderId: String,
            val serviceId: String,
            val productVolume: Long,
            val renewable: Boolean
    )

    data class StorePaymentState(
            val orderId: String,
            val marketProductId: String
    )

    companion object {
        /**
         * The eight values come back as one array, so each cast below depends on the array keeping
         * the argument order, with orderId at 0 and isRawProduct at 7.
         */
        fun restoreFlowState(state: Bundle): FlowState? {
            return with(OrderBundleOptions) {
                // Null as soon as any of the saved values is missing
                val values = toNonNullArrayOrNull(
                        state.orderId,
                        state.serviceId,
                        state.paymentType,
                        state.volume,
                        state.marketProductId,
                        state.renewable,
                        state.providerState,
                        state.isRawProduct
                ) ?: return@with null

                // Index 2 holds the payment type's name string, which fromType turns back into a
                // PaymentType.
                FlowState(
                        values[0] as String,
                        values[1] as String,
                        IPaymentProviderFabric.PaymentType.fromType(values[2] as String),
                        values[3] as Long,
                        values[4] as String,
                        values[5] as Boolean,
                        values[6] as Bundle,
                        values[7] as Boolean
                )
            }
        }

        fun saveFlowState(state: FlowState): Bundle {
            return with(OrderBundleOptions) {
                Bundle().apply {
                    orderId = state.orderId
                    serviceId = state.serviceId
                    // The payment type is stored as its typeName string, and restoreFlowState
                    // reverses this with PaymentType.fromType.
                    paymentType = state.paymentType.typeName
                    volume = state.productVolume
                    marketProductId = state.marketProductId
                    renewable = state.renewable
                    providerState = state.providerSavedState
                    isRawProduct = state.isRawProduct
                }
            }
        }

        fun restoreStorePaymentState(state: Bundle): StorePaymentState? {
            return with(PaymentBundleOptions) {
                // The lambda receives the saved order id and SKU, in that order, as order and sku.
                letIfBothNotNull(state.paymentOrderId, state.skuId) { order, sku ->
                    StorePaymentState(order, sku)
                }
            }
        }

        /**
         * This takes the two raw values rather than a StorePaymentState, and the market product id
         * is written under the skuId property.
         */
        fun saveStorePaymentState(
                orderId: String,
                marketProductId: String
        ): Bundle {
            return with(PaymentBundleOptions) {
                Bundle().apply {
                    paymentOrderId = orderId
                    skuId = marketProductId
                }
            }
        }

        fun saveAdvancedShowcaseState(
                orderId: String,
                serviceId: String,
                volume: Long,
                renewable: Boolean
        ): Bundle {
            return with(AdvancedPaymentOptions) {
                Bundle().apply {
                    // The parameters shadow the extension properties of the same names, so `this.`
                    // is needed to reach the Bundle property.
                    this.orderId = orderId
                    this.serviceId = serviceId
                    this.volume = volume
                    this.renewable = renewable
                }
            }
        }

        /**
         * The explicit Any? type argument lets the four values of mixed types share one array.
         * Destructuring then takes elements 0 to 3 in the order they were passed.
         */
        fun restoreAdvancedShowcaseState(state: Bundle): AdvancedShowcaseState? {
            return with(AdvancedPaymentOptions) {
                // Null as soon as any of the saved values is missing
                val (orderId, serviceId, productVolume, renewable) = toNonNullArrayOrNull<Any?>(
                        state.orderId,
                        state.serviceId,
                        state.volume,
                        state.renewable
                ) ?: return@with null

                AdvancedShowcaseState(
                        orderId as String,
                        serviceId as String,
                        productVolume as Long,
                        renewable as Boolean
                )
            }
        }
    }

    /**
     * These property names overlap with OrderBundleOptions. Which definition applies depends only
     * on the object passed to `with`.
     */
    object AdvancedPaymentOptions {
        var Bundle.orderId by BundleExtra.String()
        var Bundle.serviceId by BundleExtra.String()
        var Bundle.volume by BundleExtra.Long()
        var Bundle.renewable by BundleExtra.Boolean()
    }

    object PaymentBundleOptions {
        var Bundle.paymentOrderId by BundleExtra.String()
        var Bundle.skuId by BundleExtra.String()
    }

    object OrderBundleOptions {
        var Bundle.orderId by BundleExtra.String()
        var Bundle.serviceId by BundleExtra.String()
        var Bundle.paymentType by BundleExtra.String()
        var Bundle.volume by BundleExtra.Long()
        var Bundle.marketProductId by BundleExtra.String()
        var Bundle.renewable by BundleExtra.Boolean()
        /**
         * Nests a whole Bundle, so the provider's state is saved and restored in one piece.
         */
        var Bundle.providerState by BundleExtra.Bundle()
        var Bundle.isRawProduct by BundleExtra.Boolean()
    }
}
