// Stand-in for the intent helpers of VK's sign-in kit (no registry serves them; the files name them
// unnamed.AuthIntentUtils).
package unnamed

import android.content.Intent

object AuthIntentUtils {

    /** [intent], made to start a task of its own when [newTask]. */
    fun prepareIntent(intent: Intent, newTask: Boolean): Intent =
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else intent
}
