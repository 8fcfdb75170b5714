// Stand-in for VK's VkFastLoginView of the sign-in kit (no registry serves it): the one-tap sign-in
// view, a sign-in service that is not rebuilt; a plain container here.
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VkFastLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
