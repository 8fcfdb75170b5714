// Stand-in for the captcha state of VK's sign-in kit (a sign-in service; no registry serves it): shows a
// captcha and keeps the key the user typed. VK's captcha screen is not rebuilt, so no key is typed and the
// key stays null.
package unnamed

import com.vk.auth.main.AuthStatSender

class CaptchaState {

    /** The key typed for the last captcha shown; null when none was. */
    var captchaKey: String? = null
        private set

    /** Shows [captcha] over the statistics screen [screen]; no captcha screen here, so no key. */
    fun showCaptcha(screen: AuthStatSender.Screen, captcha: ValidationHandler.Captcha) {
        captchaKey = null
    }
}
