/*
 * Adapts the movement method's link callback to a lambda: null or blank URLs return false without
 * calling it; otherwise the lambda's result is returned.
 */
package ru.lorrevio.client.v3.ui.notice

import ru.lorrevio.client.v3.ui.widget.ListenableLinkMovementMethod

internal class NoticeLinkListener(private val onLinkClicked: (link: String) -> Boolean) :
    ListenableLinkMovementMethod.OnLinkClickedListener {

    override fun onLinkClicked(url: String?): Boolean {
        return if (url.isNullOrBlank()) {
            false
        } else {
            onLinkClicked.invoke(url)
        }
    }
}
