package unnamed

import ru.lorrevio.client.captcha.ICaptchaViewModel
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The captcha activity as its presenter sees it: the view model it shows, and where the outcome of
 * the challenge goes.
 */
interface CaptchaView : IMvpLifecycleView {

    fun getViewModel(): ICaptchaViewModel

    fun onCaptchaResult(success: Boolean)
}
