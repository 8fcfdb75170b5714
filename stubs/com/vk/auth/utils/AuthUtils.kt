// Stand-in for VK's AuthUtils of the sign-in kit (no registry serves it): only the members called.
package com.vk.auth.utils

import android.content.Context

object AuthUtils {

    /**
     * Applies the sign-in kit's own language to [context]. The stand-in kit has no language of its
     * own, so the context keeps the app's.
     */
    fun applyLocale(context: Context) = Unit
}
