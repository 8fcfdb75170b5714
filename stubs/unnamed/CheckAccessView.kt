// Stand-in for the view contract of VK's SMS access check (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.CheckAccessView).
package unnamed

interface CheckAccessView {

    /** The code was accepted: access is granted. */
    fun onSuccess()

    /** Shows why the check failed. */
    fun showError(message: String)
}
