package ru.lorrevio.client.v3.ui.settings.payments

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.SalesState
import stubserver.StoredCard

/**
 * Job 24: the payment settings list the cards the server keeps for the user; a card tapped there is removed. On a
 * device without the Play Store (its billing service cannot be bound, Play Billing answers BILLING_UNAVAILABLE).
 * Fails for now: PaymentsRepositoryImpl.getSubscriptions turns the Play Billing failure into an error of the whole
 * screen, so the stored cards are never listed there (the screen shows the network error).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SettingsPaymentsTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        shadowOf(app.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun listsTheStoredCardsAndRemovesTheOneTapped() {
        val cards = SalesState.of(app.server.state).cards
        cards.add(StoredCard(501, app.me.id, "4276 **** **** 1234", "12/29", "ALEX"))
        cards.add(StoredCard(502, app.me.id, "5536 **** **** 9876", "03/28", "ALEX"))

        app.open(NavigationUri.PaymentsSettings.toUri())
        app.awaitScreen(SettingsPaymentsFragment::class.java)
        app.waitFor("both cards listed") { app.layOut(); app.texts().containsAll(listOf("4276 **** **** 1234", "5536 **** **** 9876")) }

        app.click("4276 **** **** 1234")
        app.waitFor("the card to be removed on the server") { cards.none { it.id == 501L } }
        app.waitFor("the card to leave the list") { app.layOut(); "4276 **** **** 1234" !in app.texts() }
        assertTrue("5536 **** **** 9876" in app.texts())
        assertFalse(cards.none { it.id == 502L })
    }
}
