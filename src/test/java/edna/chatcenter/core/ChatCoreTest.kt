package edna.chatcenter.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.config.transport.ChatNetworkConfig
import edna.chatcenter.core.config.transport.ChatTransportConfig
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.main.StartLocatorModules
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.rest.queries.RestQueries
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.toService
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The chat core as ChatCenterCore starts it: the core locator module, the socket and the parsers. */
@RunWith(AndroidJUnit4::class)
class ChatCoreTest {
    private val locator = LocatorContext.locator
    private val sent = mutableListOf<String>()
    private var socketAccepts = true

    /** A socket that records what is sent and accepts it while [socketAccepts]. */
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("https://chat.example.com/socket").build()
        override fun queueSize() = 0L
        override fun send(text: String) = socketAccepts.also { if (it) sent += text }
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() = Unit
    }

    @Before
    fun startCore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ContextHolder.context = context
        StartLocatorModules(LocatorContext())
        val transport = ChatTransportConfig("https://chat.example.com/")
        locator.addService(toService { ChatConfigCore(transport, ChatNetworkConfig()) })
        locator.addService(toService { WebsocketTransport { _, _ -> socket } })
    }

    @Test
    fun theCoreModuleBuildsTheSdkPartsFromOneAnother() {
        assertTrue(locator.resolveInstance(RestQueries::class).instance is RestQueries)
        assertSame(locator.resolveInstance(ChatState::class).instance, locator.resolveInstance(ChatState::class).instance)
    }

    @Test
    fun anOperatorMessageFromTheSocketBecomesAChatItem() = runBlocking {
        val processor = locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
        val item = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { processor.newMessageFlow.first() } }
        transport().onMessage(
            """{"action":"message","sentAt":"2024-05-01T10:15:30.000Z",
               "content":{"type":"MESSAGE","messageId":"m1","text":"Hello","operator":{"name":"Anna"}}}""",
        )
        val phrase = item.await() as ConsultPhrase
        assertEquals(listOf("m1", "Hello", "Anna"), listOf(phrase.id, phrase.phraseText, phrase.consultName))
        assertEquals(1714558530000L, (phrase as ChatItem).timeStamp)
    }

    @Test
    fun readMessagesAreSentOnceEach() = runBlocking {
        val controller = readMessagesController()
        controller.markMessagesAsRead(listOf("m1", "m1", "m2"))
        withTimeout(5_000) { while (controller.getQueuedReadMessages().isNotEmpty()) kotlinx.coroutines.delay(20) }
        controller.markMessagesAsRead(listOf("m2"))
        kotlinx.coroutines.delay(1_500)
        controller.stopObserve()
        val ids = com.google.gson.JsonParser.parseString(sent.single()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("messageIds").map { it.asString }
        assertEquals(setOf("m1", "m2"), ids.toSet())
        assertEquals(2, ids.size)
    }

    @Test
    fun aFailedReadStatusStaysQueuedAndIsReported() = runBlocking {
        socketAccepts = false
        val processor = locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
        val error = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { processor.errorFlow.first() } }
        val controller = readMessagesController()
        controller.markMessagesAsRead(listOf("m3"))
        assertTrue(error.await() is TransportException)
        controller.stopObserve()
        assertEquals(listOf("m3"), controller.getQueuedReadMessages())
    }

    /** A controller of its own, as the core module builds it, so no other test's queue is in it. */
    private fun readMessagesController() = ReadMessagesController(
        locator.resolveInstance(edna.chatcenter.core.secureDatabase.DatabaseHolder::class).instance as edna.chatcenter.core.secureDatabase.DatabaseHolder,
        locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor,
    )

    private fun transport() = locator.resolveInstance(WebsocketTransport::class).instance as WebsocketTransport
}
