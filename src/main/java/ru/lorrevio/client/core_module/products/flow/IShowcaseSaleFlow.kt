package ru.lorrevio.client.core_module.products.flow

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * Base interface for sales flow which needs to show CatalogShowcase
 *
 * Provides method {@link showcase} which will show catalog and live data {@link showcaseData} which will containts notifications about showcase data
 */
interface IShowcaseSaleFlow<Product : IProduct, ShowCase : IServiceShowcase<Product>, Payload : IOrderPayload> :
    ISaleFlow<Product, Payload> {
    /**
     * LiveData with showcase showing result. Null means that showcase is unknown (probably not called)
     */
    val showcaseData: LiveData<Status<ShowCase>?>

    /**
     * Show full catalog by start
     */
    fun showcase()
}
