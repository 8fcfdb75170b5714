package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The SMS code step of the password restore flow, as its presenter sees it.
 */
interface RestorePasswordCodeView : IMvpLifecycleView {
    /**
     * [allowToResendCode] enables the resend button; otherwise [seconds] are left to wait.
     */
    fun updateResendTimer(allowToResendCode: Boolean, seconds: Int)
}
