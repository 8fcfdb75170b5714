// Stand-in for the ask-password data of VK's sign-in kit (a sign-in service; no registry serves it) that
// sends the user to a web page to go on.
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
class AskPasswordRedirectData(private val redirectUrl: String?) : AskPasswordData {

    fun redirectUrl(): String? = redirectUrl
}
