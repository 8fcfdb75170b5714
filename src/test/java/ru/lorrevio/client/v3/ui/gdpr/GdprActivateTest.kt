/*
 * Checks that a signed-in user giving consent on the agreement screen is recorded by the stub
 * server and that the screen then leaves. The app is started first, and the account is created and
 * signed in inside the test. The agreement screen is opened through the navigator, and consent is
 * given by tapping the button's text.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp

/** A signed-in user gives consent on the personal-data agreement screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class GdprActivateTest {

    /**
     * StubbedApp starts without a user; the test creates and signs one in itself.
     */
    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun consentIsRecordedByTheServerAndTheScreenCloses() {
        val user = app.account("consent@mail.example")
        app.signIn(user)
        // The agreement screen is opened through the navigator directly.
        app.navigate { it.navigator.openGdprActivate(it) }
        app.waitFor("the agreement screen") { app.screen() is GdprActivateFragment }

        app.click(app.app.getString(R.string.gdpr_give_agreement))

        // Consent is keyed by the user's id in the server state.
        app.waitFor("the consent on the server") { app.server.state.accountSafety.gdprConsents[user.id] != null }
        // The recorded consent carries a non-blank lexeme.
        assertTrue(app.server.state.accountSafety.gdprConsents.getValue(user.id).lexeme.isNotBlank())
        // Either the activity is finishing or another screen has replaced the agreement screen;
        // both count as closed.
        app.waitFor("the screen to close") { app.activity.isFinishing || app.screen() !is GdprActivateFragment }
    }
}
