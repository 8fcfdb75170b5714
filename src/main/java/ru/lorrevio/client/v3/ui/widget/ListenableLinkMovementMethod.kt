/*
 * Lets a listener claim taps on links in a TextView. When a touch is released, it finds the
 * URLSpan under the finger and offers its url to the listener. If there is no span there, or the
 * listener returns false, LinkMovementMethod handles the event as usual.
 */
package ru.lorrevio.client.v3.ui.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that first offers a tapped link's url to the listener; a link the listener
 * does not handle is opened as LinkMovementMethod would.
 */
class ListenableLinkMovementMethod(private val listener: OnLinkClickedListener) : LinkMovementMethod() {

    fun interface OnLinkClickedListener {
        fun onLinkClicked(url: String?): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by removing the padding and adding
            // the scroll, so scrolled text maps to the right character.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            if (layout != null) {
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (link != null && listener.onLinkClicked(link.url)) {
                    // The event is consumed here, so the link is not opened a second time.
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
