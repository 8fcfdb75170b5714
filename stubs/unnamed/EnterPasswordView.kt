// Stand-in for the view contract of VK's enter-password step (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.EnterPasswordView): what EnterPasswordPresenter asks of
// its screen.
package unnamed

import io.reactivex.rxjava3.core.Observable

interface EnterPasswordView {

    /** The password field's edits. */
    val passwordInputObservable: Observable<TextChangeEvent>

    fun fillPasswords(password: String, repeatedPassword: String)

    fun setContinueButtonEnabled(enabled: Boolean)

    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean)

    fun showErrorSnackbar(errorText: String)

    fun showPasswordsNotEqualError()

    fun showMinLengthError(minLength: Int)

    fun showOkComplexity()

    fun showNormalComplexity(normalText: String)

    fun showErrorComplexity(errorText: String)

    fun showInvalidComplexity(invalidText: String)

    /** Shows what a password must hold. */
    fun showPasswordRequirements()
}
