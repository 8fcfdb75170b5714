// Stand-in for the error texts of VK's sign-in kit (a sign-in service; no registry serves it): the text an
// error is shown with.
package unnamed

import android.content.Context
import com.vk.superapp.core.utils.VKCLogger

object AuthErrorUtils {

    class ErrorDescription(val text: String) {

        companion object {
            /** The error's own message, else its kind; [log] logs the error too. */
            fun create(context: Context, error: Throwable, log: Boolean): ErrorDescription {
                if (log) VKCLogger.logThrowable(error)
                return ErrorDescription(error.localizedMessage?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName)
            }
        }
    }
}
