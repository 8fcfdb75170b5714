// Stand-in for VK's SwipeDrawableRefreshLayout of the superapp core UI (no registry serves it): a
// pull-to-refresh layout; AndroidX's SwipeRefreshLayout does the work.
package com.vk.common.presentation.base.view.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SwipeDrawableRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
