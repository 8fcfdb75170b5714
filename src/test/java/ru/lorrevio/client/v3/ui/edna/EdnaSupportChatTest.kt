/*
 * Opens the support chat in the signed-in app against a stub chat server that shares the app's
 * stub server state. It checks both directions: a typed message reaches the server, and an
 * operator answer shows on screen. The chat server is set up before the app starts and stopped
 * after it.
 */
package ru.lorrevio.client.v3.ui.edna

import androidx.test.ext.junit.runners.AndroidJUnit4
import edna.chatcenter.ui.visual.fragments.ChatFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.EdnaChatServer

/** Job: the support chat opened in the signed-in app sends the user's message to the chat server and shows the operator's answer. */
@RunWith(AndroidJUnit4::class)
class EdnaSupportChatTest {
    private val app = SignedInApp()
    private val chat = EdnaChatServer(app.server.state)

    @Before
    fun signIn() {
        // chat.start() must run first because its result is passed to useAsHttpsProxy. Both happen
        // before app.start, so the app comes up with them in place.
        chat.useAsHttpsProxy(chat.start())
        app.start()
    }

    @After
    fun stop() {
        // The app is stopped before the chat server it talks to.
        app.stop()
        chat.stop()
    }

    @Test
    fun theUserWritesToSupportAndSeesTheOperatorsAnswer() {
        app.open(NavigationUri.Edna(false).toUri())
        val screen = app.awaitScreen(ChatFragment::class.java)
        // Typing starts only after the chat controller reports its history loaded after start.
        app.waitFor("the chat's history") { screen.chatController.isHistoryLoadedAfterStart }
        app.type("My photos are not shown")
        screen.binding!!.sendMessage.performClick()
        // The chat server keys its clients by the user's id as a string.
        val client = app.me.id.toString()
        app.waitFor("the message on the chat server") { chat.clients[client]?.messages?.any { it.text == "My photos are not shown" } == true }

        chat.answer(client, "Anna", "We are looking into it")
        // The answer is checked among the texts on screen, not in the server state.
        app.waitFor("the operator's answer in the chat") { "We are looking into it" in app.texts() }
    }
}
