// Stand-in for VK's AppCacheEntry (an open mini app kept by the superapp browser's cache, VK's superapp
// kit; no registry serves it, the files name it unnamed.AppCacheEntry): its browser session and web view.
package unnamed

import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

class AppCacheEntry(private val session: Session, private val webView: WebView?) {
    fun session(): Session = session

    fun webView(): WebView? = webView

    /** The mini app's browser session. */
    interface Session {
        fun bridge(): JsVkBrowserCoreBridge
    }
}
