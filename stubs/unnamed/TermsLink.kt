// Stand-in for a link of the client's terms in VK's sign-in kit (a sign-in service; no registry serves it):
// its address and its texts in the terms line and in the list of links.
package unnamed

data class TermsLink(val url: String, val termsLinkText: String, val linkText: String)
