package ru.lorrevio.client.v3.ui.captcha

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.captcha.CaptchaFragment
import ru.lorrevio.client.v3.ui.StubbedApp
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment

/**
 * Job 36: the captcha screen. This server runs no reCAPTCHA site (its captcha key is empty), so the check cannot
 * start: the screen says the profile is held by the captcha and offers support, as it does when the check fails.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CaptchaTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun withoutACaptchaKeyTheScreenOffersSupport() {
        app.signIn(app.account("robot@mail.example"))
        app.navigate { it.navigate(CaptchaFragment.Route()) }
        app.waitFor("the captcha screen") { app.screen() is CaptchaFragment }
        app.waitForText(app.app.getString(R.string.profile_blocked_by_captcha_title))

        app.click(app.app.getString(R.string.reject_content_main_button_support))

        app.waitFor("the support form") { app.screen() is SupportFormFragment }
    }
}
