/*
 * Extends the generic payment factory with Google Play behaviour. GooglePlay payment types get
 * Play-backed providers, instant-payment rules, product detail loading and market availability
 * checks, while the other overridden calls hand other payment types back to the base class. Every
 * Play object it creates shares the injected billing connection repository. Each one also gets a
 * fresh list of the test cases read from app settings at creation time.
 */
package ru.lorrevio.client.sales

import com.android.billingclient.api.ProductDetails as PlayProductDetails

import javax.inject.Inject

import kotlin.collections.toList

import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository
import ru.lorrevio.client.billing.getFormattedPrice2
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.BaseTariffUpdater
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric.PaymentType
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric.ProductsCallback
import ru.lorrevio.client.core_module.products.payment.PaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.repository_module.sales.OrderRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * Наследует базовый фабрик [PaymentProviderFabric].
 * Для Google Play возвращает [PlayPaymentProvider]
 * */
class GooglePlayPaymentFabric @Inject constructor(

    private val googlePlayBillingConnectionRepository: GooglePlayBillingConnectionRepository,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    private val appSettings: IAppSettingsGateway,
    orderRepository: OrderRepository

) : PaymentProviderFabric(salesController, account, orderRepository) {

    /**
     * A PlayTariffUpdater is returned for every showcase, with no payment-type check.
     */
    override fun <Product : IProduct, ShowCase : IServiceShowcase<Product>> createTariffUpdater(showcase: ShowCase): BaseTariffUpdater<Product, ShowCase> {
        return PlayTariffUpdater<Product, ShowCase>(showcase, googlePlayBillingConnectionRepository, getTestCases())
    }

    override fun createPaymentProvider(
        orderId: String,
        serviceId: String,
        paymentType: PaymentType,
        volume: Long,
        productId: String?,
        renewable: Boolean
    ): BaseOrderPaymentProvider? {
        logMessage("Crate new payment provider for #$orderId '$serviceId' [$volume]. PaymentType=$paymentType")
        return if (paymentType == PaymentType.GooglePlay) {
            // A Google Play provider cannot be built without a store product id. When it is
            // missing, null is returned and the base factory is not tried.
            if (productId != null) {
                PlayPaymentProvider(
                    salesController,
                    googlePlayBillingConnectionRepository,
                    account,
                    productId,
                    orderRepository,
                    orderId,
                    serviceId,
                    paymentType.typeName,
                    volume,
                    renewable,
                    getTestCases()
                )
            } else {
                null
            }
        } else {
            // Non-GooglePlay types are built by the base factory with unchanged arguments.
            super.createPaymentProvider(orderId, serviceId, paymentType, volume, productId, renewable)
        }
    }

    override fun supportsInstantPayment(type: PaymentType, isRawProduct: Boolean): Boolean {
        // For GooglePlay, instant payment is allowed only for non-raw products: isRawProduct =
        // true gives false, false gives true. Other types keep the base decision.
        return if (type == PaymentType.GooglePlay) !isRawProduct else super.supportsInstantPayment(type, isRawProduct)
    }

    override fun loadProductDetails(
        products: List<String>,
        renewable: Boolean,
        callback: ProductsCallback
    ) {
        // SkuUpdater fetches store details for the requested ids, using the renewable flag and the
        // current test cases. Its result is then turned into this factory's callback.
        SkuUpdater(
            products,
            googlePlayBillingConnectionRepository,
            renewable,
            getTestCases()
        ).updateProductDetails(object : SkuUpdater.Callback {
            override fun onSuccess(skus: Map<String, PlayProductDetails>) {
                logTraceGroup("Billing", "Products updated. There is ${skus.size} skus")

                // The results follow the order of the requested ids, not the order of the map
                // returned by the store.
                val res = mutableListOf<IPaymentProviderFabric.ProductDetails>()
                products.forEach {
                    val sku = skus[it]
                    if (sku != null) {
                        res.add(
                            object : IPaymentProviderFabric.ProductDetails {
                                // Only productId and the formatted price are part of the
                                // ProductDetails interface. The description property sits on the
                                // anonymous object alone.
                                override val productId = sku.productId
                                override val price: String = sku.getFormattedPrice2()
                                val description = sku.description
                            }
                        )
                    }
                }
                // The result is all-or-nothing. For example, if 3 ids are requested and only 2
                // come back, onFailure is called instead of returning a partial list. A repeated
                // id that is found is added twice, so it still counts toward the size match.
                if (products.size == res.size) {
                    callback.onSuccess(res)
                } else {
                    callback.onFailure()
                }
            }

            // A loading failure in SkuUpdater is passed straight to the caller's failure callback.
            override fun onFailure() {
                logDebugGroup("Billing", "detailProducts.onError")
                callback.onFailure()
            }
        })
    }

    /**
     * Each call builds a new checker, so every check gets its own coroutine scope and a fresh
     * test-case list.
     */
    override fun createMarketAvailableChecker(): CheckGooglePlayAvailableInteractor =
        CheckGooglePlayAvailableInteractor(googlePlayBillingConnectionRepository, getTestCases())

    /**
     * toList gives callers their own list, taken at the moment of creation.
     */
    private fun getTestCases(): List<BaseOrderPaymentProvider.TestCase> {
        return appSettings.testCases.toList()
    }
}
