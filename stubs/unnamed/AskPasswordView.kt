// Stand-in for the contract of VK's ask-password screen (a sign-in service; no registry serves it): what the
// screen does on the user's choices; only the members called.
package unnamed

interface AskPasswordView {

    fun onOtherAccount()

    fun proceedWithPassword()

    fun onCancel()

    fun onOpenBrowser()

    fun onNewAccount()
}
