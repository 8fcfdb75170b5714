// Stand-in for VK's terms presenter (the sign-in kit's legal notes; no registry serves it): what a tap on the
// service's own terms or privacy policy link opens.
package unnamed

interface TermsPresenter {

    fun openServiceTerms()

    fun openServicePolicy()
}
