// Stand-in for the dialog interface of VK's superapp core (no registry serves it; the files name it
// unnamed.VkDialog): only the members this project calls.
package unnamed

interface VkDialog {
    fun setOnCancelListener(listener: (VkDialog) -> Unit)

    fun show()

    fun dismiss()
}
