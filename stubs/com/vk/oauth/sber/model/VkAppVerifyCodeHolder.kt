// Stand-in for the holder of the Sber ID app verify code in VK's sign-in kit (a sign-in service, not
// rebuilt, no registry serves it): keeps the code of the sign-in under way.
package com.vk.oauth.sber.model

object VkAppVerifyCodeHolder {

    private var code: String? = null

    fun getAppVerifyCode(): String? = code

    fun setAppVerifyCode(code: String) {
        this.code = code
    }
}
