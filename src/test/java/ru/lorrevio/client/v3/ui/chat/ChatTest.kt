package ru.lorrevio.client.v3.ui.chat

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp

/**
 * The chat opened from the contacts list shows the other's message, and the next one live while it is open;
 * the user's answer reaches the server.
 * A chat opened by its link (as from a push) with someone the app has not cached shows their name and message too;
 * deleting that contact closes the chat.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ChatTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        // Animations off, as for UI tests on a device: the progress animations' PathEasing needs the native
        // androidx.graphics.path library, which the JVM lacks; a frame that evaluates it stops the window's Compose.
        Settings.Global.putFloat(app.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun node(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        app.waitFor(what) { app.layOut(); app.nodes().any(match) }
        return app.nodes().last(match)
    }

    /** The texts the chat screen shows (its own Compose content, not the screens under it). */
    private fun chatTexts(): List<String> {
        app.layOut()
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val view = app.find(ChatFragment::class.java)?.view ?: return emptyList()
        return roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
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
        val host = app.controller
        app.follow(shadowOf(app.app).nextStartedActivity!!)
        host.pause().stop() // under the chat, as on a device

        app.waitFor("the chat screen") { app.find(ChatFragment::class.java) != null }
        app.waitFor("Olga's message in the chat") { chatTexts().any { it.contains("Shall we meet on Sunday?") } }
        app.server.state.dating.post(olga.id, app.me.id, "I'll book a table")
        app.waitFor("Olga's new message in the open chat") { chatTexts().any { it.contains("I'll book a table") } }
        node("the message field") { SemanticsActions.SetText in it.config }
        app.type("Yes, at noon")
        node("the send button") { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("chat_message_input_icon_")
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle(500)
        app.waitFor("the answer on the server") { app.server.state.dating.chat(app.me.id, olga.id).size == 3 }
        assertEquals("Yes, at noon", app.server.state.dating.chat(app.me.id, olga.id).last().text)

        val ivan = app.dating.addUser("ivan@mail.example", "Ivan", "MALE", LocalDate.now().minusYears(31))
        app.server.state.dating.post(ivan.id, app.me.id, "Hello from Ivan")
        app.controller = host.restart().resume()
        app.open(NavigationUri.Chat(ivan.id).toUri())
        app.waitFor("Ivan's name and message in his chat") { chatTexts().let { "Ivan" in it && "Hello from Ivan" in it } }

        val model = app.find(ChatFragment::class.java)!!.extractViewModel(ChatScreenViewModel::class.java, false)
        app.waitFor("Ivan's contact in his chat") { model.contact.value != null }
        model.dispatchEvent(ChatEvent.DeleteContact)
        app.waitFor("his chat closed after the contact is deleted") { app.activity().isFinishing }
    }
}
