package ru.lorrevio.client.v3.ui.restore

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp

/**
 * A signed-out user asks for a new password by e-mail from the restore screen the sign-in screen opens; an
 * address with no account is marked as wrong.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class RestorePasswordTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun anEmailGetsTheResetLinkAndTheSuccessScreen() {
        val user = app.account("forgot@mail.example")
        app.launch()
        app.navigate { it.navigator.openRestorePassword(it) }
        app.waitFor("the restore screen") { app.screen() is RestorePasswordFragment }
        val model = (app.screen() as RestorePasswordFragment).extractViewModel(RestorePasswordViewModel::class.java)

        // An address with no account: the login field is marked as wrong.
        app.type(0, "nobody@mail.example")
        app.click(app.app.getString(R.string.password_verification_button))
        app.waitFor("the login marked wrong") { model.uiState.value.loginHasError }

        app.type(0, user.email)
        app.click(app.app.getString(R.string.password_verification_button))

        app.waitFor("the success screen") { app.screen() is RestorePasswordSuccessFragment }
        val letter = app.server.state.lastMessageTo(user.email)!!
        assertEquals("Password reset", letter.subject)
        assertTrue(app.server.state.resets.any { it.userId == user.id && it.secret == letter.data["secret"] })
    }
}
