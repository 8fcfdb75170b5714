package ru.lorrevio.client.v3.ui.topup

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.R
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment
import ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.maketop.MakeTopFragment
import stubserver.SalesState

/**
 * The coins top-up showcase, as the coins card of the account hub opens it, on a device without the Play
 * Store (its billing service cannot be bound, so Play Billing answers BILLING_UNAVAILABLE): the server's coin packs are
 * shown, and buying one places the order and offers the other ways to pay instead of the store, which a rotation
 * keeps; nothing is bought.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CoinsTopUpTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun withoutThePlayStoreTheServersPacksAreShownAndOtherWaysToPayOffered() {
        shadowOf(app.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        app.start()
        // The link mmbnav:/up, as a push hands it to the app, opens the up showcase (Navigator.openBoostShowcase).
        app.open(Uri.parse("mmbnav:/up"))
        app.waitFor("the up for 149 RUB") {
            app.find(MakeTopFragment::class.java)?.getViewModel()?.showcase?.value?.products?.map { it.price.replace('\u00a0', ' ') } == listOf("149.0 RUB") &&
                app.app.getString(R.string.get_up_showcase_description_priced) in app.texts()
        }
        // The screen the account hub's coins card opens (Navigator.openCoinsShowcase).
        app.follow(ServiceSalesActivity.TopUpScreen(CoubstatFromEvent(CoubstatEventSource.DIRECT), 10,
            SalesCaller.MYPROFILE_TOPUP).createIntent(app.app))
        app.waitFor("the coins showcase") { app.find(ChargeAccountShowcaseFragment::class.java) != null }
        // The stand-in sells 50 coins for 99 RUB and 200 coins for 299 RUB.
        app.waitFor("the server's coin packs") {
            val shown = app.texts().map { it.replace('\u00a0', ' ') }
            listOf("50\ncoins", "99.0 RUB", "200\ncoins", "299.0 RUB").all { it in shown }
        }
        // The buy button offers the other way to pay for the chosen pack.
        val button = app.find(ChargeAccountShowcaseFragment::class.java)!!.requireView().findViewById<TextView>(R.id.purchase_btn)!!
        assertEquals(app.app.getString(R.string.mobile_payment_button_title), button.text.toString())

        button.performClick()

        var started: Intent? = null
        app.waitFor("the other ways to pay") {
            started = started ?: shadowOf(app.app).nextStartedActivity
            started != null || app.find(AdvancedPaymentsFragment::class.java) != null
        }
        started?.let { app.follow(it) }
        app.waitFor("the other ways to pay") { app.find(AdvancedPaymentsFragment::class.java) != null }
        // The order holds the first pack and stays unpaid; no coins are added.
        val order = SalesState.of(app.server.state).orders.values.single { it.placed != null }
        assertEquals(listOf(app.me.id, 50, false), listOf(order.userId, order.placed, order.paid))
        assertEquals(0, app.me.balance)

        // A rotation recreates the activity; recreate() wants the new window's first frame at once, which the paused
        // Choreographer would hold until the clock moves. The new screen shows the ways to pay again.
        app.waitFor("the bank card") { paymentTypes() == listOf("Bank card") }
        ShadowChoreographer.setPaused(false)
        app.idle(100)
        app.controller.recreate()
        ShadowChoreographer.setPaused(true)
        app.waitFor("the bank card after the rotation") { paymentTypes() == listOf("Bank card") }
    }

    /** The payment types the tabs of the other ways to pay show. */
    private fun paymentTypes(): List<String>? = app.find(AdvancedPaymentsFragment::class.java)?.view
        ?.findViewById<TabLayout>(R.id.payment_types_tabs)?.takeIf { it.isShown }
        ?.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }
}
