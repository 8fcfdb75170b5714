// Stand-in for VK's AuthUtils of the sign-in kit (no registry serves it): only the members called.
package com.vk.auth.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object AuthUtils {

    /**
     * Applies the sign-in kit's own language to [context]. The stand-in kit has no language of its
     * own, so the context keeps the app's.
     */
    fun applyLocale(context: Context) = Unit

    /** Focuses [view] and opens the soft keyboard for it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
