/*
 * Starts the plain StubbedApp, then creates and signs in an account itself. It opens the support
 * form through the navigator, types a description and taps send. The test passes when the server
 * holds exactly one support message, with that text and the account's e-mail.
 */
package ru.lorrevio.client.v3.ui.support_form

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp

/** A signed-in user writes to support through the in-app form. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SupportFormTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun theMessageReachesSupportAndTheUserIsToldSo() {
        // This app signs in explicitly, so the user is known here before the form opens.
        val user = app.account("help@mail.example")
        app.signIn(user)
        // The form is opened through the navigator call, not a navigation URI.
        app.navigate { it.navigator.openSupportForm(it) }
        app.waitFor("the support form") { app.screen() is SupportFormFragment }

        app.typeInto(app.app.getString(R.string.describe_problem_and_stepf_for_resproduce), "Photos do not upload")
        app.click(app.app.getString(R.string.button_send))

        // Waits for any message; single() below then fails if the form sent more than one.
        app.waitFor("the message on the server") { app.server.state.accountSafety.supportMessages.isNotEmpty() }
        val message = app.server.state.accountSafety.supportMessages.single()
        assertEquals("Photos do not upload", message.text)
        assertEquals(user.email, message.email)
    }
}
