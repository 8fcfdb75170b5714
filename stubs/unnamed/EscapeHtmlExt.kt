// Stand-in for VK's escapeHtml and isRelativeUrl string extensions (VK's core utils; no registry serves
// them, the files name them unnamed.escapeHtml and unnamed.isRelativeUrl).
package unnamed

import android.net.Uri
import android.text.TextUtils

/** The text with HTML's special characters escaped. */
fun String.escapeHtml(): String = TextUtils.htmlEncode(this)

/** Whether the address has no scheme, so it points within some other page's site. */
fun String.isRelativeUrl(): Boolean = !Uri.parse(this).isAbsolute
