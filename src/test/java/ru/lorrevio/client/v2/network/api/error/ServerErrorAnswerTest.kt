package ru.lorrevio.client.v2.network.api.error

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.AppAgainstServer
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment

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
}
