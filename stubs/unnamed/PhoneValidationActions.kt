// Stand-in for the ways to start a phone validation in VK's sign-in kit (a sign-in service; no registry
// serves it): from what VK's servers told of the phone, or by asking them; [notifyUserAboutProgress] shows
// the progress and errors.
package unnamed

interface PhoneValidationActions {

    fun validatePhoneByInfo(info: PhoneUserInfo, notifyUserAboutProgress: Boolean)

    fun validatePhone(isAuth: Boolean, appId: Long?, notifyUserAboutProgress: Boolean)
}
