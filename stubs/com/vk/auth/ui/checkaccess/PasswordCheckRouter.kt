// Stand-in for the router of VK's password check sheet (VK's auth kit, a sign-in service; no registry
// serves it): the kit's own SMS code and user data screens are not rebuilt, so opening them tells the
// sign-in callbacks that the check closed; finishing does the same.
package com.vk.auth.ui.checkaccess

import android.content.Context
import com.vk.auth.main.AuthLib
import com.vk.auth.router.AuthResult
import com.vk.auth.router.AuthRouter
import com.vk.auth.router.UserDataConfirmation

class PasswordCheckRouter(private val context: Context) : AuthRouter {

    override fun openSmsCode(login: String?, phone: String?, maskedPhone: String) {
        AuthLib.forEachCallback(AuthCloseAction)
    }

    override fun openUserDataConfirmation(confirmation: UserDataConfirmation) {
        AuthLib.forEachCallback(AuthCloseAction)
    }

    override fun finish(result: AuthResult) {
        AuthLib.forEachCallback(AuthCloseAction)
    }
}
