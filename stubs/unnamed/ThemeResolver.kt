// Stand-in for VK's theme resolver (picks the style of VK's superapp screens; no registry serves it, the
// files reach it as SuperAppApi.themeResolver): AppCompat's light or dark style without an action bar.
package unnamed

import androidx.annotation.StyleRes

class ThemeResolver {
    @StyleRes
    fun resolveTheme(theme: SuperappTheme): Int = when (theme) {
        SuperappTheme.LIGHT -> androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        SuperappTheme.DARK -> androidx.appcompat.R.style.Theme_AppCompat_NoActionBar
    }
}
