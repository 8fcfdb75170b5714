package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper

/**
 * Gives VK's sign-in views a context in the superapp kit's theme: the dark one while the device
 * is in night mode, the light one otherwise.
 */
object ContextThemeHelper {

    fun wrap(context: Context): Context = ContextThemeWrapper(context, themeRes(context))

    /** The superapp kit's theme for the context's current day/night mode. */
    fun themeRes(context: Context): Int {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        return if (night) R.style.VkSuperappkit_Dark else R.style.VkSuperappkit_Light
    }
}
