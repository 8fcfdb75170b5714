/*
 * Starts the stubbed app, signs in a blocked account and opens the lock screen through the
 * navigator with the ANKETA lock type. It then checks that the blocked-profile notice is shown and
 * that tapping the contact-support text moves to the support form. Each step waits for its screen
 * or text before the next one acts on it.
 */
package ru.lorrevio.client.v3.ui.lockuser

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment

/** The lock screen a blocked profile gets (as the ban error strategy opens it) leads to support. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class LockUserTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aBlockedProfileSeesWhyAndCanContactSupport() {
        app.signIn(app.account("blocked@mail.example"))
        app.navigate { it.navigator.openLockScreen(it, LockType.ANKETA, 3) }
        app.waitFor("the lock screen") { app.screen() is LockUserFragment }
        // The notice must be on screen before the click, so the tap lands on a drawn lock screen.
        app.waitForText(app.app.getString(R.string.profile_blocked))

        app.click(app.app.getString(R.string.to_contact_support))

        app.waitFor("the support form") { app.screen() is SupportFormFragment }
    }
}
