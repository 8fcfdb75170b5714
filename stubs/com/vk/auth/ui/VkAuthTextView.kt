// Stand-in for VK's VkAuthTextView of the sign-in kit (no registry serves it): the text view the
// sign-in screens use; a plain AppCompatTextView here.
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

open class VkAuthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Colors the text with the color state list resource [resId]. */
    fun setTextColorStateList(resId: Int) {
        setTextColor(AppCompatResources.getColorStateList(context, resId))
    }
}
