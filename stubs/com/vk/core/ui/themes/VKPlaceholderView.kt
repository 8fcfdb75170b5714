// Stand-in for VK's VKPlaceholderView of the superapp core UI (no registry serves it): a place in a
// layout that a view made in code takes over.
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class VKPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Puts [view] where this placeholder is, with its layout params and id; the placeholder leaves. */
    fun replaceWith(view: View) {
        val parent = parent as? ViewGroup ?: return
        val index = parent.indexOfChild(this)
        parent.removeViewAt(index)
        if (view.id == View.NO_ID) view.id = id
        parent.addView(view, index, layoutParams)
    }
}
