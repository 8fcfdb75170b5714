// Stand-in for the input that VK's common-error framework shows input errors at (VK's auth kit, a sign-in
// service; no registry serves it).
package unnamed

interface InputViewDelegate {

    /** Shows [text] at the input. */
    fun showError(text: String)
}
