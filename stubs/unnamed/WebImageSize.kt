// Stand-in for VK's WebImageSize (one size of a WebImage of VK's superapp kit; no registry serves it,
// the files name it unnamed.WebImageSize): its address and pixel size.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WebImageSize(val url: String, val width: Int, val height: Int) : Parcelable
