// Stand-in for the validation handler of VK's API SDK (a sign-in service; no registry serves it): what
// answers the server's demands, such as a captcha, during a call; only the members called.
package unnamed

interface ValidationHandler {

    /** The server asks for [captcha]; the key the user types goes to [cb]. */
    fun validateCaptcha(captcha: Captcha, cb: Callback<String>)

    /** The server let the call go on without validation. */
    fun onValidationSkipped()

    /** A captcha the server asks for. */
    class Captcha(val sid: String, val imageUrl: String)

    /** Where a validation's call waits for its answer. */
    class CallbackState

    /** The answer to a validation, for the call waiting in [state]. */
    abstract class Callback<T>(val state: CallbackState) {
        abstract fun onSuccess(value: T)

        abstract fun onFailure()
    }
}
