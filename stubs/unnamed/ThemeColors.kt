// Stand-in for VK's theme colours (the superapp kit's theming; no registry serves it): a theme attribute's
// colour in the superapp kit's theme, on the context the host app gave the kit.
package unnamed

import android.util.TypedValue
import com.vk.superapp.api.core.SuperappApiCore

object ThemeColors {

    fun resolveColor(attr: Int): Int {
        val value = TypedValue()
        ContextThemeHelper.wrap(SuperappApiCore.context).theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
