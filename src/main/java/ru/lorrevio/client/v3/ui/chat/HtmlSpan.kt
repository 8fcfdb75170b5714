/*
 * Pairs a URLSpan's start and end offsets with a copy of its link that draws without an underline.
 */
package ru.lorrevio.client.v3.ui.chat

import android.text.TextPaint
import android.text.style.URLSpan

internal class HtmlSpan(private val span: URLSpan, val spanStart: Int, val spanEnd: Int) {

    // Same link without the underline
    val urlSpan: URLSpan = object : URLSpan(span.url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // This is set after super, whose default drawing would otherwise underline the link.
            ds.isUnderlineText = false
        }
    }
}
