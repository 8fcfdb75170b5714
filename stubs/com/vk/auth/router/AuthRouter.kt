// Stand-in for the router of VK's sign-in screens (VK's auth kit, a sign-in service; no registry serves
// it): the screens a sign-in step moves to; only the members called.
package com.vk.auth.router

interface AuthRouter {

    fun openSmsCode(login: String?, phone: String?, maskedPhone: String)

    fun openUserDataConfirmation(confirmation: UserDataConfirmation)

    fun finish(result: AuthResult)
}
