// Stand-in for the error mapper of VK's sign-in kit (VK's auth kit, a sign-in service; no registry serves
// it, the files name it unnamed.VkErrorMapper): turns an error into what the screen shows; only the members
// called.
package unnamed

import android.content.Context

object VkErrorMapper {

    /** An error as the screen shows it. */
    class VkApiErrorUi(val text: String)

    /** The text of [error] (logged too), as AuthErrorUtils words it. */
    fun map(context: Context, error: Throwable): VkApiErrorUi =
        VkApiErrorUi(AuthErrorUtils.ErrorDescription.create(context, error, true).text)
}
