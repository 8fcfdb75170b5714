package ru.lorrevio.client.captcha

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.CaptchaContract
import unnamed.CaptchaView
import unnamed.Logger

class CaptchaPresenter(
    view: CaptchaView
) : BaseLifecyclePresenter<CaptchaView>(view), CaptchaContract {

    /**
     * Subscribing only while the view is attached keeps view.getViewModel() from being read
     * without a view.
     */
    override fun onViewReady() {
        if (isViewAttached()) {
            subscribeToCaptchaEvents()
        }
    }

    val viewModel: ICaptchaViewModel get() = view.getViewModel()

    fun subscribeToCaptchaEvents() {
        lifecycle.lifecycleScope.launch {
            viewModel.sideEffects.collect { sideEffect ->
                if (sideEffect == ICaptchaViewModel.CaptchaSideEffect.CaptchaSuccess) {
                    reportResult(true)
                }
            }
        }
    }

    fun reportResult(captchaResult: Boolean) {
        view.onCaptchaResult(captchaResult)
    }

    /**
     * Coming back to the screen with the captcha still Loading or Checking means the user left the
     * challenge without finishing it, so it is started again (a verification still running answers
     * InProgress and goes on). Any other state is left alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        when (viewModel.state.value) {
            ICaptchaViewModel.CaptchaState.Loading,
            ICaptchaViewModel.CaptchaState.Checking -> {
                Logger.debug(this, "reCAPTCHA was cancelled")
                viewModel.refresh()
            }
            else -> return
        }
    }
}
