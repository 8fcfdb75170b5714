// Stand-in for VK's MultiAccountSwitcherView of the sign-in kit (no registry serves it): the account
// switcher's view; it loads nothing, so its state stays "not loading".
package com.vk.auth.multiaccount

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class MultiAccountSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val state = MultiAccountSwitcherContract.State(MultiAccountSwitcherContract.StateLoading.NOT_LOADING)

    /** [observer] is told the current state at once. */
    fun setStateObserver(observer: (MultiAccountSwitcherContract.State) -> Unit) {
        observer(state)
    }
}
