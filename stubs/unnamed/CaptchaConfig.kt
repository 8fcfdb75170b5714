// Stand-in for the captcha config of VK's superapp core (no registry serves it; the files name it
// unnamed.CaptchaConfig): only the captcha that SakCaptchaActivity shows.
package unnamed

class CaptchaConfig {

    /** A captcha image to show: its address and, when the API gives them, its height and width. */
    data class Captcha(val url: String, val height: Int?, val width: Int?)
}
