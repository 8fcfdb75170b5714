// Stand-in for VK's SignUpRouter of the sign-in kit (no registry serves it): the screens the sign-up
// flow opens; only the members called.
package com.vk.auth.main

import unnamed.SupportSource

interface SignUpRouter {

    fun openEnterPhone()

    fun openSupport(source: SupportSource)
}
