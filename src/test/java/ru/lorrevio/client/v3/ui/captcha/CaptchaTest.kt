package ru.lorrevio.client.v3.ui.captcha

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.captcha.CaptchaFragment
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment

/**
 * The captcha screen. This server runs no reCAPTCHA site (its captcha key is empty), so the check cannot
 * start: the screen says the profile is held by the captcha and offers support, as it does when the check fails.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CaptchaTest {

    private val app = SignedInApp().start()

    @After
    fun stop() = app.stop()

    @Test
    fun withoutACaptchaKeyTheScreenOffersSupport() {
        app.open(NavigationUri.Captcha.toUri())
        app.waitFor("the captcha screen") { app.screen() is CaptchaFragment }
        val title = app.app.getString(R.string.profile_blocked_by_captcha_title)
        app.waitFor("'$title'") { title in app.texts() }

        app.click(app.app.getString(R.string.reject_content_main_button_support))

        // The support form opens in an activity of its own.
        app.follow(shadowOf(app.app).nextStartedActivity!!)
        app.waitFor("the support form") { app.screen() is SupportFormFragment }
    }
}
