// Stand-in for the missing part of the edna chat center SDK: the core entry point that ChatCenterUI
// extends. It loads the service locator, registers the config, the socket and the REST endpoints,
// authorizes the client and tells the app's listener about errors and unread messages.
package edna.chatcenter.core.main

import android.content.Context
import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.logger.ChatLoggerConfig
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.rest.queries.BackendApi
import edna.chatcenter.core.rest.queries.DatastoreApi
import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.ServiceLocator
import edna.chatcenter.core.serviceLocator.core.toService
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.state.ConfigLoadedEvent
import edna.chatcenter.core.transport.AuthInterceptor
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class ChatCenterCore(appContext: Context, logger: ChatLoggerConfig? = null) {
    val context: Context = appContext

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var listenerJob: Job? = null

    @Volatile
    private var isInitialized = false
    private var sdkVersion: String = ""

    init {
        ContextHolder.context = appContext.applicationContext ?: appContext
        LoggerEdna.init(logger)
        // The core module goes in once per process; the parts it declares are built on first use.
        if (LocatorContext.locator.resolveInstanceOrNull(ChatState::class) == null) {
            StartLocatorModules(LocatorContext())
        }
    }

    /** Registers [config], the socket and the REST endpoints. */
    fun init(providerUid: String, appMarker: String, config: ChatConfigCore, sdkVersion: String) {
        this.sdkVersion = sdkVersion
        val locator = LocatorContext.locator
        locator.addService(toService { config })
        if (locator.resolveInstanceOrNull(WebsocketTransport::class) == null) {
            locator.addService(toService { WebsocketTransport() })
        }
        WebsocketTransport.providerUid = ChatCenterCoreInitProviderUid(providerUid)()
        WebsocketTransport.appMarker = ChatCenterCoreInitAppMarker(appMarker)()
        registerRestApis(ChatCenterCoreInitConfig(config)())
        loadRamPrefsWithMigration()
        isInitialized = true
        LoggerEdna.info("ChatCenterCore $sdkVersion initialized for provider $providerUid")
    }

    suspend fun initAsync(providerUid: String, appMarker: String, config: ChatConfigCore, sdkVersion: String) =
        withContext(Dispatchers.Default) { init(providerUid, appMarker, config, sdkVersion) }

    /** Sets the client (and its auth), then loads the channel config for it. */
    open fun authorize(client: ChatUser, auth: ChatAuth?) {
        ensureInitialized("authorize")
        val locator = LocatorContext.locator
        locator.addService(toService { AuthorizeClientProvider(client)() })
        locator.addService(toService { AuthorizeAuthProvider(auth)() })
        scope.launch { loadConfig() }
    }

    /** Closes the socket, wipes what was stored for the client and forgets the client. */
    fun logout() {
        LogoutWebsocketTransport()?.closeWebSocket()
        if (isInitialized) {
            runCatching { LogoutBaseCleaner().cleanAll() }.onFailure { LoggerEdna.error("logout", it) }
            LogoutChatState().changeState(ChatStateEnum.INIT)
        }
        LocatorContext.locator.removeService(ChatUser::class)
        LocatorContext.locator.removeService(ChatAuth::class)
        ServiceLocator.setDependencyByKey(DIKeys.DEVICE_ADDRESS, null)
    }

    /** The app's listener gets client exceptions and unread counts from now on. */
    fun setChatCenterUIListener(listener: ChatCenterUIListener) {
        LocatorContext.locator.addService(toService { listener })
        listenerJob?.cancel()
        listenerJob = scope.launch {
            launch { collectClientExceptions(listener) }
            UnreadMessagesController.unreadMessagesFlow.collect(ChatCenterCoreUnreadMessagesCollector(listener))
        }
    }

    /** Runs [block] now when initialized; otherwise logs that [actionName] came too early. */
    protected fun runAfterInit(actionName: String, block: () -> Unit) {
        if (isInitialized) block() else LoggerEdna.warning("$actionName called before init; ignored")
    }

    /** Waits (up to 10 s) for an asynchronous init to finish, then runs [block]. */
    protected suspend fun runAfterInitAsync(actionName: String, block: () -> Unit) {
        var waited = 0L
        while (!isInitialized && waited < INIT_WAIT_MS) {
            kotlinx.coroutines.delay(INIT_POLL_MS)
            waited += INIT_POLL_MS
        }
        withContext(Dispatchers.Main) { runAfterInit(actionName, block) }
    }

    protected fun ensureInitialized(actionName: String) {
        check(isInitialized) { "ChatCenter: call init before $actionName" }
    }

    /** Reads the stored preferences and runs [migration] on them. */
    internal fun loadRamPrefs(migration: (Preferences) -> Unit) {
        migration(AuthorizePreferences())
    }

    /** Records which SDK version the stored data belongs to. */
    internal fun migratePreference(preferences: Preferences) {
        if (preferences.getString(SDK_VERSION_KEY) != sdkVersion) {
            preferences.putString(SDK_VERSION_KEY, sdkVersion)
        }
    }

    private fun registerRestApis(config: ChatConfigCore) {
        val http = config.networkConfig.httpConfig
        val client = OkHttpClient.Builder()
            .connectTimeout(http.connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(http.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(http.writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(LocatorContext.locator.resolveInstance(AuthInterceptor::class).instance as AuthInterceptor)
            .build()
        fun retrofit(baseUrl: String) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val transport = config.transportConfig
        runCatching {
            LocatorContext.locator.addService(toService { retrofit(transport.rest).create(BackendApi::class.java) })
        }.onFailure { LoggerEdna.error("Bad REST address ${transport.rest}", it) }
        runCatching {
            val datastore = transport.datastore.takeIf { it != "/" } ?: transport.rest
            LocatorContext.locator.addService(toService { retrofit(datastore).create(DatastoreApi::class.java) })
        }.onFailure { LoggerEdna.error("Bad datastore address ${transport.datastore}", it) }
    }

    private suspend fun loadConfig() {
        val chatState = AuthorizeChatState()
        chatState.changeState(ChatStateEnum.LOGGING_IN)
        val api = LocatorContext.locator.resolveInstanceOrNull(BackendApi::class)?.instance as? BackendApi
        val response = try {
            api?.config(WebsocketTransport.providerUid.orEmpty())
        } catch (e: Exception) {
            LoggerEdna.error("Config not loaded", e)
            null
        }
        response?.body()?.channel?.let { channel ->
            LocatorContext.locator.addService(toService<ChannelSettings> { channel })
        }
        val event = ConfigLoadedEvent(response, response?.body()?.settings?.registerAtFirstStart ?: false)
        if (event.isSuccessful) chatState.changeState(ChatStateEnum.SETTINGS_LOADED)
        AuthorizeConfigLoadedHandler(
            isSocketShouldBeOpenedIfDeviceAddrIsNull = ServiceLocator.getDependencyByKey(DIKeys.DEVICE_ADDRESS) == null &&
                chatState.isChatWindowActive,
            configDelegate = lazy(AuthorizeChatConfigCore),
            transportDelegate = lazy(AuthorizeWebsocketTransport),
            chatStateDelegate = lazy(AuthorizeChatState),
        ).invoke(event)
    }

    companion object {
        private const val SDK_VERSION_KEY = "sdk_version"
        private const val INIT_WAIT_MS = 10_000L
        private const val INIT_POLL_MS = 50L

        fun configOf(configDelegate: Lazy<ChatConfigCore?>): ChatConfigCore? = configDelegate.value

        fun transportOf(transportDelegate: Lazy<WebsocketTransport>): WebsocketTransport = transportDelegate.value

        fun chatStateOf(chatStateDelegate: Lazy<ChatState>): ChatState = chatStateDelegate.value

        /**
         * After the config: an open chat screen that has not registered its device yet does it
         * now; without a chat screen the socket waits until one opens.
         */
        suspend fun authorizeStateUpdate(chatStateDelegate: Lazy<ChatState>, transportDelegate: Lazy<WebsocketTransport>) {
            val chatState = chatStateDelegate.value
            if (chatState.isChatWindowActive && chatState.getCurrentState() < ChatStateEnum.REGISTERING_DEVICE) {
                chatState.changeState(ChatStateEnum.REGISTERING_DEVICE)
                transportDelegate.value.sendRegisterDevice(false)
            }
        }
    }
}
