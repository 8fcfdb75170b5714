// Stand-in for VK's LegalNotesHelper (the sign-in kit's legal notes; no registry serves it): shows an HTML text
// in a TextView with its links clickable; a tap on a link hands its href to the listener.
package com.vk.auth.terms

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

class LegalNotesHelper(
    private val defaultIsUnderline: Boolean,
    private val linkedClickableColor: Int,
    private val linksHighlightColor: Int,
    private val linksClickListener: (String) -> Unit,
) {

    private var textView: TextView? = null
    private var text: String? = null

    fun attachTo(view: TextView) {
        textView = view
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = linksHighlightColor
    }

    fun setText(text: String) {
        this.text = text
        refresh()
    }

    /** Shows the last text again. */
    fun refresh() {
        val view = textView ?: return
        val html = text ?: return
        val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            spanned.removeSpan(span)
            spanned.setSpan(LinkSpan(span.url), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spanned
    }

    private inner class LinkSpan(private val url: String) : ClickableSpan() {

        override fun onClick(widget: View) = linksClickListener(url)

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (linkedClickableColor != 0) ds.color = linkedClickableColor
            ds.isUnderlineText = defaultIsUnderline
        }
    }
}
