/*
 * Runs the chat screen under Robolectric against a fake socket, with no network. initChat builds
 * ChatCenterUI, then registers a WebsocketTransport whose socket factory returns the anonymous
 * WebSocket, so every text frame the chat sends is added to sent. Tests answer by pushing server
 * frames straight into transport.onMessage. Between steps they call waitFor, which idles the main
 * looper until the expected outgoing frame or UI state appears. The first test needs a fixed
 * order: registerDevice, then clientInfo, then history loaded, then the message.
 */
package edna.chatcenter.ui

import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import edna.chatcenter.core.config.transport.ChatNetworkConfig
import edna.chatcenter.core.config.transport.ChatTransportConfig
import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.toService
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.core.ChatCenterUI
import edna.chatcenter.ui.visual.fragments.ChatFragment
import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponents
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The support chat as the app opens it: ChatCenterUI, then the chat screen in an activity. */
@RunWith(AndroidJUnit4::class)
class ChatScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<String>()
    private lateinit var chatCenter: ChatCenterUI

    /**
     * Fake socket: text frames are recorded, and send returns the result of sent.add, which is
     * true for a list. Binary frames are refused with false. close reports success and cancel does
     * nothing.
     */
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("https://chat.example.com/socket").build()
        override fun queueSize() = 0L
        override fun send(text: String) = sent.add(text)
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() = Unit
    }

    @Before
    fun initChat() {
        chatCenter = ChatCenterUI(app)
        chatCenter.init("provider-1", ChatConfig(ChatTransportConfig("https://chat.example.com/"), ChatNetworkConfig()))
        // The factory ignores both of its arguments and always hands back socket. That is why the
        // handshake frames the first test waits for can be read from sent.
        LocatorContext.locator.addService(toService { WebsocketTransport { _, _ -> socket } })
    }

    @Test
    fun theChatScreenShowsAnOperatorMessageFromTheSocket() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatFragment.newInstance(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "chat").commitNow()
        // The chat's first frame must be registerDevice. The reply to it is what leads to the
        // clientInfo frame awaited below.
        waitFor { sent.any { it.contains("registerDevice") } }

        val transport = LocatorContext.locator.resolveInstance(WebsocketTransport::class).instance as WebsocketTransport
        transport.onMessage("""{"action":"registerDevice","content":{"deviceAddress":"device-1"}}""")
        waitFor { sent.any { it.contains("clientInfo") } }
        transport.onMessage("""{"action":"clientInfo","content":{}}""")
        // The operator message is fed only once the controller reports the history loaded after
        // start.
        waitFor { fragment.chatController.isHistoryLoadedAfterStart }
        transport.onMessage(
            """{"action":"message","sentAt":"2024-05-01T10:15:30.000Z",
               "content":{"type":"MESSAGE","messageId":"m1","text":"How can I help?","operator":{"name":"Anna"}}}""",
        )
        waitFor { fragment.elements.isNotEmpty() }

        // single() also fails if more than one element was shown, so this checks for exactly one
        // phrase.
        assertEquals("How can I help?", (fragment.elements.single() as ConsultPhrase).phraseText)
        // The recycler's adapter must show the same single item as fragment.elements.
        assertEquals(1, fragment.binding!!.chatItemsRecycler.adapter!!.itemCount)
    }

    @Test
    fun theAppsListenerHearsTheUnreadCount() {
        // Every reported count is kept, and the wait looks for 1u anywhere in the list rather than
        // as the last value.
        val counts = mutableListOf<UInt>()
        chatCenter.setChatCenterUIListener(object : ChatCenterUIListener {
            override fun unreadMessageCountChanged(count: UInt) {
                counts += count
            }
        })
        val database = LocatorContext.locator.resolveInstance(DatabaseHolder::class).instance as DatabaseHolder
        // The phrase is written to the database directly, with no socket involved, before the
        // unread count is refreshed.
        database.putChatItem(ConsultPhrase(id = "u1", phraseText = "Hi", timeStamp = 1L))
        UnreadMessagesController.refreshUnreadMessagesCount()
        waitFor { 1u in counts }
    }

    @Test
    fun aPushIsShownOncePerMessageId() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A lambda, so each call builds a fresh Bundle carrying the same message_id.
        val push = { Bundle().apply { putString("message_id", "push-42"); putString("alert", "New answer") } }
        chatCenter.handlePushMessage(push())
        waitFor { notifications.size() == 1 }
        chatCenter.handlePushMessage(push())
        // A repeated push should change nothing, so there is no condition to wait on. The test
        // sleeps, drains the looper, and then checks that the count is still 1.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.size())
    }

    @Test
    fun aPushTakesTheDefaultTitleSetOnItsComponent() {
        val components = ChatComponents(app)
        // The title is set as a resource id. toFlows turns it into the resolved string that is
        // compared below.
        components.pushes.pushesDefaultTitle = R.string.ecc_input_placeholder

        assertEquals(app.getString(R.string.ecc_input_placeholder), components.toFlows().chatFlow.smallPushes.defaultContentTitle)
    }

    /** Runs the main looper until [condition] holds, for up to ten seconds. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall time. Once past it, the assertTrue below fails the test with "timed
        // out".
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // Each round runs the queued main-looper work, then sleeps 20 ms so that background
            // threads can post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
