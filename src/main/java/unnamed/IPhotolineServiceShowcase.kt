package unnamed

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.model.api.IPhoto

/**
 * The photoline showcase: its packs of photo placements, the greeting last posted, the photos
 * that may be placed and the id of the suggested one.
 */
interface IPhotolineServiceShowcase : IServiceShowcase<ISimpleProduct> {
    val lastGreeting: String
    val photos: List<IPhoto>
    val suggested: Long
}
