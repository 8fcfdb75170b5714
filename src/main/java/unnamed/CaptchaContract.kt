package unnamed

/**
 * The captcha activity's presenter: told when the view is ready, so it starts listening for the
 * captcha's result.
 */
interface CaptchaContract {

    fun onViewReady()
}
