// Stand-in for VK's setTextSizePx extension (VK's core view utils; no registry serves it, the files
// name it unnamed.setTextSizePx): sets a text size given in pixels.
package unnamed

import android.util.TypedValue
import android.widget.TextView

fun TextView.setTextSizePx(size: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
