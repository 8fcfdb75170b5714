package unnamed

import android.view.LayoutInflater

/**
 * A layout inflater in the superapp kit's theme, for the sign-in screens' layouts.
 */
object ThemedInflater {

    fun themed(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeHelper.wrap(inflater.context))
}
