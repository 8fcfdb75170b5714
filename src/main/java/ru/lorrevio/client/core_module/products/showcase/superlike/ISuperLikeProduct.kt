package ru.lorrevio.client.core_module.products.showcase.superlike

import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * A super like.
 */
interface ISuperLikeProduct : IProduct
