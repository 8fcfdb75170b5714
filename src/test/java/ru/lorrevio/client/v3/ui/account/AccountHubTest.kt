package ru.lorrevio.client.v3.ui.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.account.compose.AccountScreenState

/** Job 13: the account tab shows the user's own profile as the server holds it now. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AccountHubTest {
    private val app = MyProfileApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun showsTheNameTheServerHolds() {
        app.me.name = "Sasha"
        app.open(NavigationUri.Account(null, null).toUri())

        val screen = app.awaitScreen(AccountFragment::class.java)
        val model = screen.extractViewModel(AccountViewModel::class.java)
        app.waitFor("the profile") { model.screenState.value is AccountScreenState.Default }
        app.waitFor("the name on the screen") { "Sasha" in app.texts().joinToString("\n") }
        assertTrue(app.texts().none { it.contains("Alex") })
    }
}
