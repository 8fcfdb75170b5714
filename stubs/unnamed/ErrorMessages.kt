// Stand-in for the error texts of VK's sign-in kit (VK's auth kit, a sign-in service; no registry serves
// it, the files name it unnamed.ErrorMessages): the text a failure shows.
package unnamed

import android.content.Context

class ErrorMessages private constructor(private val message: String) {

    fun getMessage(): String = message

    companion object {
        /** The failure's own message, or the generic one when it has none. */
        fun fromThrowable(context: Context, throwable: Throwable): ErrorMessages =
            ErrorMessages(throwable.message ?: context.getString(R.string.vk_auth_unknown_error))
    }
}
