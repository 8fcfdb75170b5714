package ru.lorrevio.client.captcha

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.CaptchaContract
import unnamed.CaptchaView
import unnamed.Logger as Logger2

class CaptchaPresenter(
    view: CaptchaView
) : BaseLifecyclePresenter<CaptchaView>(view), CaptchaContract {

    /**
     * Subscribing only while the view is attached keeps view.captchaViewModel from being read
     * without a view.
     */
    override fun onViewReady() {
        if (isViewAttached) {
            subscribeToCaptchaEvents()
        }
    }

    val viewModel: ICaptchaViewModel get() = view.captchaViewModel

    fun subscribeToCaptchaEvents() {
        viewModel.resultEvents.subscribe(lifecycleOwner) { captchaResult ->
            reportResult(captchaResult)
        }
    }

    fun reportResult(captchaResult: Boolean) {
        view.onCaptchaResult(captchaResult)
    }

    /**
     * Coming back to the screen with the captcha still NONE or STARTED means the user left the
     * challenge without finishing it, so it is reported as cancelled. Any other state is left
     * alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        when (viewModel.captchaState) {
            ICaptchaViewModel.CaptchaState.NONE,
            ICaptchaViewModel.CaptchaState.STARTED -> {
                Logger2.debug(this, "reCAPTCHA was cancelled")
                viewModel.onCancelled()
            }
            else -> return
        }
    }
}
