// Stand-in for the visibility controller of VK's superapp screens (no registry serves it; the files name
// it unnamed.VisibilityController): follows whether a fragment is shown, and sets the status bar's icons
// light or dark.
package unnamed

import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

open class VisibilityController(private val fragment: Fragment) {

    open fun onViewCreated(view: View) {
        onVisibilityChanged(!fragment.isHidden)
    }

    open fun onHiddenChanged(hidden: Boolean) {
        onVisibilityChanged(!hidden)
        if (hidden) onLeave(true)
    }

    open fun onResume() {
        if (!fragment.isHidden) onVisibilityChanged(true)
    }

    open fun onVisibilityChanged(visible: Boolean) = Unit

    /** The fragment left the screen. */
    open fun onLeave(leave: Boolean) = Unit

    /** Dark status bar icons when [light], for a light background. */
    fun setLightStatusBar(light: Boolean) {
        val window = fragment.activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
