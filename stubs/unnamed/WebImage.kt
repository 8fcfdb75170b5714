// Stand-in for VK's WebImage (an image of VK's superapp kit in several sizes; no registry serves it,
// the files name it unnamed.WebImage): only the members this project calls.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WebImage(val sizes: List<WebImageSize>) : Parcelable {

    /** The smallest size at least [size] pixels wide, or the widest one when none is that wide. */
    fun getImageForSize(size: Int): WebImageSize =
        sizes.filter { it.width >= size }.minByOrNull { it.width } ?: sizes.maxBy { it.width }
}
