package ru.lorrevio.client.v3.ui.gifts

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.SalesState

/**
 * The gifts showcase for another user, opened on a gift (as a profile's gift button opens it), on a
 * device without the Play Store: the server's gifts are shown, a paid gift's order is placed but stays unpaid (the
 * user has no coins) and the free gift reaches the other user.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class GiftsShowcaseTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    /** Draws the window, as the display draws it each frame (a paused test looper draws only when asked). */
    private fun draw() {
        val root = app.activity().window.decorView
        if (root.width > 0 && root.height > 0) {
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        }
    }

    private fun shown(text: String): Boolean {
        draw()
        return text in app.texts()
    }

    private fun openShowcase(to: Long, giftId: Int) {
        app.open(NavigationUri.GiftsShowcase(to, CoubstatFromEvent(CoubstatEventSource.DIRECT),
            SalesCaller.ANKETA_GIFTBUTTON_GIFT, null, giftId).toUri())
        app.waitFor("the gifts showcase") { app.screen() is GiftsShowcaseFragment }
        // The server's one category of gifts for her, with the free one among them.
        app.waitFor("the server's gifts") { shown("For Kate") && shown(app.app.getString(R.string.free_price)) }
    }

    @Test
    fun theFreeGiftIsSentToTheOtherUser() {
        // The Play Store's billing service cannot be bound here: Play Billing answers BILLING_UNAVAILABLE.
        shadowOf(app.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        app.start()
        val her = app.dating.addUser("kate@mail.example", "Kate", "FEMALE", LocalDate.now().minusYears(27))
        val sales = SalesState.of(app.server.state)
        val rose = sales.giftOffers.single { it.coins == 0 }

        // A paid gift: its order is placed, the coins do not cover it, and the app reports the failed payment.
        val bear = sales.giftOffers.first { it.coins > 0 }
        openShowcase(her.id, bear.giftId)
        app.click(app.app.getString(R.string.gift_showcase_send_button))
        app.waitFor("the payment error") { shown(app.app.getString(R.string.payment_request_payment_error)) }
        val order = sales.orders.values.single { it.gift != null }
        assertEquals(listOf(bear.giftId, bear.coins, false), listOf(order.gift!!.giftId, order.placed, order.paid))

        openShowcase(her.id, rose.giftId)

        val showcase = app.screen() as GiftsShowcaseFragment
        app.click(app.app.getString(R.string.gift_showcase_send_button))

        app.waitFor("the gift to reach her") { sales.gifts.isNotEmpty() }
        val sent = sales.gifts.single()
        assertEquals(listOf(app.me.id, her.id, rose.giftId), listOf(sent.from, sent.to, sent.giftId))
        // The showcase closes with a successful result for the screen that opened it.
        app.waitFor("the showcase to close") { draw(); !showcase.isAdded }
        assertEquals(Activity.RESULT_OK, shadowOf(app.activity()).resultCode)
    }
}
