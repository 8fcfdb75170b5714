/*
 * Uses the profile app, opens the password screen by URI and walks its two steps through the view
 * model. The current password is confirmed with onNextClick, and only then is the new pair
 * submitted. Success is checked both on the screen state and on the user's account.
 */
package ru.lorrevio.client.v3.ui.settings.password

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.v3.ui.settings.password.ChangePasswordViewModel.State

/** Changing the password on its screen: the current one is checked first, then the new one is set. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChangePasswordTest {
    private val app = MyProfileApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    /**
     * Navigation does not finish at once, so the view model is taken only after awaitScreen
     * returns the fragment.
     */
    private fun openScreen(): ChangePasswordViewModel {
        app.open(NavigationUri.PasswordChange.toUri())
        return app.awaitScreen(ChangePasswordFragment::class.java).extractViewModel(ChangePasswordViewModel::class.java)
    }

    @Test
    fun setsTheNewPasswordAfterTheCurrentOneIsConfirmed() {
        val model = openScreen()
        model.setCurrentPass(app.me.password)
        model.onNextClick()
        // setNewPass and submitPasswordChange come after this flag, since the second step follows
        // the first.
        app.waitFor("the current password to be confirmed") { model.state.value.data.currentPasswordEntered }

        // The new password and its repeat are passed as an equal pair.
        model.setNewPass("violet-garden", "violet-garden")
        model.submitPasswordChange()
        app.waitFor("the change to succeed") { model.state.value == State.Success }
        // Checks the account itself, beyond the screen state above.
        assertEquals("violet-garden", app.me.password)
    }}
