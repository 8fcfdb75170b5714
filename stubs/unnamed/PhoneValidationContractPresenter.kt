// Stand-in for the presenter contract of VK's phone validation (a sign-in service; no registry serves it):
// what the view's sheets call; a validation starts by checking the phone or from what is known of it, and
// its errors show in the view's error view.
package unnamed

import com.vk.auth.commonerror.CommonApiErrorHandler

internal interface PhoneValidationContractPresenter : CommonApiErrorHandler, PhoneValidationActions {

    val viewLazy: ErrorViewDelegate

    override fun getApiErrorViewDelegate(): ApiErrorViewDelegate? = viewLazy

    fun handleResult(result: PhoneValidationResult, isCheckValidationResult: Boolean)

    fun checkPhone(isAuth: Boolean, appId: Long?, isCheckValidationResult: Boolean)

    fun onUnlink(metaInfo: PhoneValidationMetaInfo)

    fun onRevalidate(metaInfo: PhoneValidationMetaInfo)

    fun onSkip(metaInfo: PhoneValidationMetaInfo)

    fun onPhoneChange(metaInfo: PhoneValidationMetaInfo)

    fun onValidate(metaInfo: PhoneValidationMetaInfo)

    fun onDestroy()

    override fun validatePhoneByInfo(info: PhoneUserInfo, notifyUserAboutProgress: Boolean) =
        handleResult(PhoneValidationResult.from(info), notifyUserAboutProgress)

    override fun validatePhone(isAuth: Boolean, appId: Long?, notifyUserAboutProgress: Boolean) =
        checkPhone(isAuth, appId, notifyUserAboutProgress)
}
