package ru.lorrevio.client.v3.ui.contacts

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp

/** Job 9: the contacts list shows the people the user has chats with, with the last message. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ContactsTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun listsTheChatsWithTheirLastMessage() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        app.server.state.dating.post(olga.id, app.me.id, "Hi! Shall we meet on Sunday?")
        app.open(NavigationUri.Contacts(false).toUri())

        app.waitFor("the contacts screen") { app.find(ContactsFragment::class.java) != null }
        app.waitFor("Olga's chat in the list") {
            app.texts().any { it.contains("Olga") } && app.texts().any { it.contains("Shall we meet on Sunday?") }
        }
    }
}
