// Stand-in for the terms settings of VK's sign-in kit (a sign-in service; no registry serves it): the
// client's own terms links, none unless the client gives them.
package com.vk.auth.internal

import unnamed.TermsLink

class TermsConfig(val termsLinkProvider: () -> List<TermsLink> = { emptyList() })
