package ru.lorrevio.client.v3.ui.settings.promo_code

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import stubserver.PromoCode

/** Job 25: a signed-in user enters a promo code on the settings' promo code screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PromoCodeTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun openPromoCodeScreen() {
        app.navigate { it.navigate(PromoCodeFragment.Route(null)) }
        app.waitFor("the promo code screen") { app.screen() is PromoCodeFragment }
    }

    @Test
    fun aValidCodeTurnsVipOnAndClosesTheScreen() {
        val user = app.account("promo@mail.example")
        app.server.state.accountSafety.promoCodes["SPRING30"] = PromoCode("SPRING30", 30)
        app.signIn(user)
        openPromoCodeScreen()

        app.typeInto(app.app.getString(R.string.enter_promocode), "spring30")
        app.click(app.app.getString(R.string.use_promo_code))

        app.waitFor("the screen to close") { app.screen() is BottomMenuFragment }
        assertTrue(user.vip)
        assertEquals(setOf(user.id), app.server.state.accountSafety.promoCodes.getValue("SPRING30").usedBy)
    }

    @Test
    fun anUnknownCodeIsMarkedIncorrectAndTheScreenStays() {
        val user = app.account("nopromo@mail.example")
        app.signIn(user)
        openPromoCodeScreen()

        app.typeInto(app.app.getString(R.string.enter_promocode), "NOSUCHCODE")
        app.click(app.app.getString(R.string.use_promo_code))

        app.waitForText(app.app.getString(R.string.setting_promo_code_incorrect))
        assertTrue(app.screen() is PromoCodeFragment)
        assertFalse(user.vip)
    }
}
