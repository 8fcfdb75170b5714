/*
 * Starts the reCAPTCHA warm-up through a lazily created captcha controller and signals finish as
 * soon as warmUpRecaptcha returns.
 */
package ru.lorrevio.client.v2.domain.initialization.command


import javax.inject.Inject

import ru.lorrevio.client.captcha.CaptchaController
import ru.lorrevio.client.v2.injection.Injector

class WarmUpCaptchaCommand : BaseInitializationCommand() {

    @Inject
    lateinit var captchaController: dagger.Lazy<CaptchaController>

    init {
        Injector.getComponent()
            .inject(this)
    }

    override fun onExecute() {
        captchaController.get().warmUpRecaptcha()
        notifyFinish()
    }
}
