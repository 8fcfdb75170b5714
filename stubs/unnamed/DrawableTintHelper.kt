// Stand-in for the drawable tint helper of VK's superapp core (no registry serves it; the files name
// it unnamed.DrawableTintHelper).
package unnamed

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTintHelper {

    /** A mutated copy of [drawable] tinted with [color] in [mode]; the original stays as it was. */
    fun tint(drawable: Drawable, color: Int, mode: PorterDuff.Mode): Drawable =
        DrawableCompat.wrap(drawable).mutate().also {
            DrawableCompat.setTint(it, color)
            DrawableCompat.setTintMode(it, mode)
        }
}
