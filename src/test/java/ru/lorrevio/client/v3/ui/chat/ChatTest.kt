package ru.lorrevio.client.v3.ui.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.ui.SignedInApp

/** Job 11: the chat opened from the contacts list shows the other's message; the user's answer reaches the server. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChatTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    private fun texts(): List<String> { app.layOut(); return app.texts() }

    private fun node(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        app.waitFor(what) { app.layOut(); app.nodes().any(match) }
        return app.nodes().last(match)
    }

    @Test
    fun showsTheConversationAndSendsTheUsersAnswer() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        app.server.state.dating.post(olga.id, app.me.id, "Hi! Shall we meet on Sunday?")
        node("the contacts tab") { it.config.getOrNull(SemanticsProperties.TestTag) == "bottomNavigationItem_contacts" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        node("Olga's chat in the list") { n ->
            SemanticsActions.OnClick in n.config &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("Shall we meet on Sunday?") }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle(500)
        app.follow(shadowOf(app.app).nextStartedActivity!!)

        app.waitFor("the chat screen") { app.find(ChatFragment::class.java) != null }
        app.waitFor("Olga's message") { texts().any { it.contains("Shall we meet on Sunday?") } }
        app.type("Yes, at noon")
        node("the send button") { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.TestTag) == "send" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.waitFor("the answer on the server") { app.server.state.dating.chat(app.me.id, olga.id).size == 2 }
        assertEquals("Yes, at noon", app.server.state.dating.chat(app.me.id, olga.id).last().text)
    }
}
