/*
 * Frame layout that inflates the notice layout into itself and passes link clicks on to a listener
 * set from outside.
 */
package ru.lorrevio.client.v3.ui.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads

import ru.lorrevio.client.databinding.UniNoticeViewBinding
import ru.lorrevio.client.v3.ui.widget.ListenableLinkMovementMethod

class UniNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onUrlClick(url: String): Boolean

        fun onPrimaryClick()

        fun onAuxiliaryClick()
    }

    /**
     * With attachToParent true, the inflated views are added under this FrameLayout at once.
     */
    private val binding = UniNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: Listener? = null

    /**
     * A null or blank url counts as unhandled, and so does any click while no listener is set.
     */
    private val linkListener = ListenableLinkMovementMethod.OnLinkClickedListener { url ->
        if (url.isNullOrBlank()) return@OnLinkClickedListener false
        listener?.onUrlClick(url) ?: false
    }
}
