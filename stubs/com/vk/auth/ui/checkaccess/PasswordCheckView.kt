// Stand-in for the view contract of VK's password check sheet (VK's auth kit, a sign-in service; no
// registry serves it): what PasswordCheckPresenter asks of its sheet.
package com.vk.auth.ui.checkaccess

import unnamed.ApiErrorViewDelegate
import unnamed.CommonError

interface PasswordCheckView {

    fun showUserInfo(userName: String, maskedPhone: String, avatarUrl: String?)

    fun showPasswordError(text: String)

    /** Closes the sheet on purpose, as the flow moves on. */
    fun dismissDialog()

    fun showContent()

    fun showLoading()

    fun hideLoading()

    /** The check could not start; [code] is the API's error code when there is one. */
    fun showCommonError(code: Int?, commonError: CommonError)

    fun createErrorDelegate(): ApiErrorViewDelegate
}
