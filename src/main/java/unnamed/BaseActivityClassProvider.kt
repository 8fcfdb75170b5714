package unnamed

import android.app.Activity

/**
 * Names the activity class that shows a screen.
 */
abstract class BaseActivityClassProvider {
    abstract val activityClass: Class<out Activity>
}
