// Stand-in for the activity launcher of VK's sign-in kit (no registry serves it; the files name it
// unnamed.ActivityLauncher): an action that starts an activity later.
package unnamed

import android.content.Context
import android.content.Intent

object ActivityLauncher {

    fun createLaunchAction(context: Context, intent: Intent): () -> Unit = { context.startActivity(intent) }
}
