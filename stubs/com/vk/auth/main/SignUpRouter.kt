// Stand-in for VK's SignUpRouter of the sign-in kit (no registry serves it): the screens the sign-up
// flow opens; only the members called.
package com.vk.auth.main

import unnamed.SupportSource
import unnamed.ValidatePhoneRoute

interface SignUpRouter {

    fun openEnterPhone()

    /** Back to the phone entry of the sign-up session [sid]. */
    fun openEnterPhone(sid: String)

    /** The code screen that validates the phone of [route]. */
    fun openPhoneValidation(route: ValidatePhoneRoute.Params)

    fun openSupport(source: SupportSource)
}
