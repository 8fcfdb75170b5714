/*
 * Seeds one code worth 30 in the server's promo code table and opens the promo code screen. It
 * then types and submits an unknown code, then the valid one. The first attempt must keep the
 * screen open with the incorrect-code text and no VIP. The second must close the screen, turn VIP
 * on and record the user as the code's only user.
 */
package ru.lorrevio.client.v3.ui.settings.promo_code

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.PromoCode

/** A signed-in user enters a promo code on the settings' promo code screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PromoCodeTest {

    private val app = SignedInApp().start()

    @After
    fun stop() = app.stop()

    @Test
    fun anUnknownCodeIsMarkedIncorrectAndAValidOneTurnsVipOn() {
        app.server.state.accountSafety.promoCodes["SPRING30"] = PromoCode("SPRING30", 30)
        app.open(NavigationUri.PromoCode(null).toUri())
        app.waitFor("the promo code screen") { app.screen() is PromoCodeFragment }

        app.type("NOSUCHCODE")
        app.click(app.app.getString(R.string.use_promo_code))
        val incorrect = app.app.getString(R.string.setting_promo_code_incorrect)
        app.waitFor("'$incorrect'") { incorrect in app.texts() }
        assertTrue(app.screen() is PromoCodeFragment)
        assertFalse(app.me.vip)

        // Typed in lower case while stored as SPRING30, so its acceptance shows the code is
        // matched regardless of case.
        app.type("spring30")
        app.click(app.app.getString(R.string.use_promo_code))
        app.waitFor("the screen to close") { app.screen() !is PromoCodeFragment }
        assertTrue(app.me.vip)
        // usedBy is a set, so this expects exactly one entry: the user's id.
        assertEquals(setOf(app.me.id), app.server.state.accountSafety.promoCodes.getValue("SPRING30").usedBy)
    }
}
