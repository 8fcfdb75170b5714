package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/**
 * Status bar styling of the stream screens.
 */
object StatusBarUtils {

    /** Content is drawn under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        activity.window.statusBarColor = color
    }

    /** Dark icons on a light status bar, light ones otherwise; returns whether they are dark. */
    @JvmStatic
    fun updateStatusBarIcons(activity: Activity): Boolean {
        val dark = ColorUtils.calculateLuminance(activity.window.statusBarColor) > 0.5
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
        return dark
    }
}
