package ru.lorrevio.client.v3.ui.vip

import android.content.Intent
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment
import stubserver.SalesState

/**
 * The VIP showcase on a device without the Play Store (its billing service cannot be bound, so Play Billing
 * answers BILLING_UNAVAILABLE): the showcase shows the server's tariffs, and buying one places the order and offers
 * the other ways to pay instead of the store; nothing is bought.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class VipShowcaseTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /** Whether the text is on the screen once the window has been drawn again, as the display draws it each frame. */
    private fun shown(text: String): Boolean {
        val root = app.activity().window.decorView
        if (root.width > 0 && root.height > 0) {
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        }
        return app.texts().any { it.replace('\u00a0', ' ') == text }
    }

    @Test
    fun withoutThePlayStoreTheServersTariffsAreShownAndOtherWaysToPayOffered() {
        shadowOf(app.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        app.start()
        app.open(NavigationUri.Vip.toUri())
        app.waitFor("the VIP showcase") { app.screen() is VipShowcaseFragment }
        // The stand-in sells VIP for 30 days at 199 RUB and for 90 days at 449 RUB.
        app.waitFor("the server's tariffs") { shown("199 RUB") && shown("449 RUB") }

        app.click(app.app.getString(R.string.button_buy))

        var started: Intent? = null
        app.waitFor("the other ways to pay") {
            started = started ?: shadowOf(app.app).nextStartedActivity
            started != null || app.find(AdvancedPaymentsFragment::class.java) != null
        }
        started?.let { app.follow(it) }
        app.waitFor("the other ways to pay") { app.find(AdvancedPaymentsFragment::class.java) != null }
        // The order holds the preselected 90 days and stays unpaid; the account has no VIP.
        val order = SalesState.of(app.server.state).orders.values.single { it.placed != null }
        assertEquals(listOf(app.me.id, 90, false), listOf(order.userId, order.placed, order.paid))
        assertFalse(app.me.vip)
        // The server offers a bank card, its form the server's page for the order.
        app.waitFor("a bank card to pay by") {
            shown("Bank card") && app.find(AdvancedPaymentsFragment::class.java)?.view?.findViewById<WebView>(R.id.adp_webview)?.url?.endsWith("/payment_page/${order.id}/") == true
        }
    }
}
