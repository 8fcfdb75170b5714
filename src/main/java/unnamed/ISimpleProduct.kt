package unnamed

import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * A product sold as a plain amount of something (the photoline's photos) under one of the
 * showcase's tariffs; offeredAmount marks the amount the showcase suggests.
 */
interface ISimpleProduct : IProduct {
    val amount: Int
    val offeredAmount: Boolean
}
