/*
 * Holds typefaces loaded from app assets for the life of the process, keyed by asset path, so each
 * font file is read at most once.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    private val cache = mutableMapOf<String, Typeface>()
    fun get(context: Context, assetPath: String): Typeface? {
        // Because getOrPut is inline, the return null inside exits get itself before storing, so a
        // bad path is retried on every call.
        return cache.getOrPut(assetPath) {
            try {
                Typeface.createFromAsset(context.assets, assetPath)
            } catch (_: Throwable) {
                // failed loads are not cached
                return null
            }
        }
    }
}
