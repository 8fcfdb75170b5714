package unnamed

import android.app.Activity
import androidx.annotation.DimenRes

/**
 * Helpers for activities shown with a dialog theme.
 */
object ActivityDialogUtils {

    /**
     * Gives the activity's window the width and height of the two dimension resources;
     * [finishOnTouchOutside] says whether a touch outside the window closes the activity.
     */
    @JvmStatic
    fun setupDialogSize(
        activity: Activity,
        @DimenRes widthRes: Int,
        @DimenRes heightRes: Int,
        finishOnTouchOutside: Boolean
    ) {
        val resources = activity.resources
        activity.window?.setLayout(
            resources.getDimensionPixelSize(widthRes),
            resources.getDimensionPixelSize(heightRes)
        )
        activity.setFinishOnTouchOutside(finishOnTouchOutside)
    }
}
