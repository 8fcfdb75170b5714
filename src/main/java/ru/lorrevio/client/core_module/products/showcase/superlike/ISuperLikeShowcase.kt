package ru.lorrevio.client.core_module.products.showcase.superlike

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * The super like showcase.
 */
interface ISuperLikeShowcase : IServiceShowcase<ISuperLikeProduct>
