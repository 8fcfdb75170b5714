package ru.lorrevio.client.v3.ui.chat

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp

/** Job 11: the chat shows the conversation, and a message the user sends reaches the other person. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChatTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun showsTheConversationAndSendsTheUsersAnswer() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        app.server.state.dating.post(olga.id, app.me.id, "Hi! Shall we meet on Sunday?")
        app.open(NavigationUri.Chat(olga.id).toUri())

        app.waitFor("Olga's message") { app.texts().any { it.contains("Shall we meet on Sunday?") } }
        app.type("Yes, at noon")
        app.activity().findViewById<View>(R.id.send_button)!!.performClick()
        app.waitFor("the answer on the server") { app.server.state.dating.chat(app.me.id, olga.id).size == 2 }
        assertEquals("Yes, at noon", app.server.state.dating.chat(app.me.id, olga.id).last().text)
    }
}
