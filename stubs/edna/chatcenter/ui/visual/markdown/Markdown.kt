// Stand-in for the missing part of the edna chat center SDK: links and markdown in message texts.
package edna.chatcenter.ui.visual.markdown

import android.text.util.Linkify
import android.widget.TextView
import edna.chatcenter.ui.visual.utils.UrlUtils

interface LinksHighlighter {
    /** Makes the links in [textView]'s text clickable. */
    fun highlightAllTypeOfLinks(textView: TextView)
}

class LinkifyLinksHighlighter(private val urlUtils: UrlUtils) : LinksHighlighter {
    override fun highlightAllTypeOfLinks(textView: TextView) {
        Linkify.addLinks(textView, urlUtils.getWebUrl(), null)
        Linkify.addLinks(textView, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }
}

/** Which markdown the message texts render. */
data class MarkdownConfig(
    val isBoldEnabled: Boolean = true,
    val isItalicEnabled: Boolean = true,
    val isLinksEnabled: Boolean = true,
)
