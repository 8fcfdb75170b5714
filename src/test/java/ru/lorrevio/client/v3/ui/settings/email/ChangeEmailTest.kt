package ru.lorrevio.client.v3.ui.settings.email

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailViewModel.State

/**
 * Changing the account's e-mail on its screen: the account password is checked, the server mails the new
 * address a confirmation link, and the screen tells the user to look for it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChangeEmailTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun mailsTheNewAddressOnceThePasswordIsRight() {
        val oldEmail = app.me.email
        app.open(NavigationUri.EmailChange(oldEmail).toUri())
        val model = app.awaitScreen(ChangeEmailFragment::class.java).extractViewModel(ChangeEmailViewModel::class.java)

        // A wrong password: the server refuses, the password field says so, nothing is mailed.
        model.onEmailChanged("alex.new@mail.example")
        model.onPasswordChanged("not-my-password")
        model.changeEmail()
        val wrong = app.app.getString(R.string.verification_password_description_error)
        app.waitFor("the wrong password to be flagged") { model.state.value.dataOrNull?.passwordErrorMessage == wrong }
        assertNull(app.server.state.lastMessageTo("alex.new@mail.example"))

        model.onPasswordChanged(app.me.password)
        model.changeEmail()
        app.waitFor("the change to be accepted") { model.state.value == State.Success("alex.new@mail.example") }
        val shown = app.app.getString(R.string.change_email_success_desc, "alex.new@mail.example")
        app.waitFor("the check-your-mail message") { app.layOut(); shown in app.texts() }
        val letter = app.server.state.lastMessageTo("alex.new@mail.example")
        assertNotNull(letter)
        // Until the link is followed the account keeps its address.
        assertEquals(oldEmail, app.me.email)
        // Following it confirms the address and opens the account tab. (The link's mail statistics go to a host
        // the stand-in does not serve, so the network-error screen the app then starts is not followed.)
        val link = Uri.parse(letter!!.data["link"])
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, link).setClass(app.app, NavigationHostActivity::class.java))
        app.awaitScreen(AccountFragment::class.java)
        assertEquals("alex.new@mail.example", app.me.email)
        // There the server's notice tells the user the new address is confirmed.
        app.waitFor("the confirmed-address notice") { app.layOut(); "Your account's e-mail is now alex.new@mail.example" in app.texts() }
    }
}
