package ru.lorrevio.client.v2.network.api.error

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.AppAgainstServer
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity

/**
 * The server's error answers as the app's Retrofit/Apollo clients take them (ApiErrorFactory and its resolve
 * strategies), against the server stand-in: an answer that needs the user leads to the app's own screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h760dp")
class ServerErrorAnswerTest {

    private val run = AppAgainstServer()

    @Before
    fun start() = run.start()

    @After
    fun stop() = run.stop()

    @Test
    fun aDeactivatedAccountIsLedToTheActivationScreenOnSignIn() {
        val me = run.account("anna@mail.example", "secret12")
        run.server.state.core.deactivated += me.id
        run.launch(run.launcherIntent())

        run.submitSignIn(me.email, me.password)

        run.launch(run.waitForStarted("the activation screen") { it.data?.let(NavigationUri::parse) == NavigationUri.GdprActivate })
        assertTrue("screen: ${run.screen()}", run.screen() is GdprActivateFragment)
    }

    @Test
    fun aSessionTheServerDroppedIsRestoredWithTheStoredSecretAndTheScreenStillLoads() {
        val me = run.account("anna@mail.example", "secret12")
        run.launch(run.launcherIntent())
        run.signIn(me.email, me.password)
        // The server forgets every session, as when a session expires.
        run.server.state.sessions.values.forEach { it.userId = null }

        run.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.dating.example/account"))
                .setClass(run.app, NavigationHostActivity::class.java)
        )

        run.waitFor("a session signed in again") { run.server.state.sessions.values.any { it.userId == me.id } }
        assertTrue(Injector.getComponent().accountGateway().isAuthorized)
        run.waitFor("the account tab") {
            (run.screen() as? BottomMenuFragment)?.childFragmentManager?.fragments.orEmpty().any { it is AccountFragment }
        }
    }
}
