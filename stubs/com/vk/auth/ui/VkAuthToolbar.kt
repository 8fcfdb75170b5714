// Stand-in for VK's VkAuthToolbar of the sign-in kit (no registry serves it): a toolbar with a
// picture and a navigation icon that can be hidden; only the members called.
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

open class VkAuthToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /** The navigation icon while it is hidden, so showing it again restores it. */
    private var hiddenNavigationIcon: Drawable? = null

    /** Shows [picture] as the toolbar's logo; null removes it. */
    fun setPicture(picture: Drawable?) {
        logo = picture
    }

    fun setNavigationIconVisible(visible: Boolean) {
        if (visible) {
            if (navigationIcon == null) navigationIcon = hiddenNavigationIcon
        } else if (navigationIcon != null) {
            hiddenNavigationIcon = navigationIcon
            navigationIcon = null
        }
    }
}
