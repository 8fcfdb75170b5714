/*
 * Connects the account to the edna chat center SDK by lazily building one ChatCenterUI with
 * transport, SSL pinning, logging and theme settings, then authorizing it with a client id,
 * signature and client data from the backend. syncData drives the flow: it checks the process and
 * feature availability, gets or creates the client under clientMutex, then loads user info from a
 * one-day cache in session settings or from the API under infoMutex. Push messages first run a
 * sync on the IO scope and then reach the client on the main dispatcher. release logs out and
 * drops the client so the next sync builds a fresh one, and initialize zeroes the cache expiry so
 * the next lookup refetches.
 */
package ru.lorrevio.client.repository_module.edna

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.config.transport.ChatNetworkConfig
import edna.chatcenter.core.config.transport.ChatSSLCertificate
import edna.chatcenter.core.config.transport.ChatTransportConfig
import edna.chatcenter.core.config.transport.HTTPConfig
import edna.chatcenter.core.config.transport.SSLPinningConfig
import edna.chatcenter.core.config.transport.WSConfig
import edna.chatcenter.core.logger.ChatLoggerConfig
import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.main.Error
import edna.chatcenter.core.models.enums.ChatApiVersion
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.core.ChatCenterUI

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.lorrevio.client.Constants
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.gcm.PushToken
import ru.lorrevio.client.gcm.PushTokenType
import ru.lorrevio.client.util.ProcessInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetEdnaInfoResponse
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.ui.edna.ServerConfig
import ru.lorrevio.client.v3.ui.edna.theme.EdnaChatThemes

/**
 * Single instance so every caller shares the held client and both mutexes.
 */
@Singleton
class EdnaRepositoryImpl @Inject constructor(
    private val context: Context,
    private val api6: Api6,
    private val accountGateway: IAccountGateway,
    private val systemSettingsController: SystemSettingsController,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val scopes: Scopes,
    private val ednaIntentCreator: EdnaIntentCreator
) : EdnaRepository {

    /**
     * Null until getEdnaClient first builds a client, and null again after release; written only
     * inside clientMutex but read without it on the fast path.
     */
    private var chatCenter: ChatCenterUI? = null
    /**
     * Serializes client creation so concurrent syncs build at most one ChatCenterUI.
     */
    private val clientMutex = Mutex()
    /**
     * Serializes user info loading so callers waiting on it reuse one backend request instead of
     * each fetching.
     */
    private val infoMutex = Mutex()

    /**
     * Requires the EDNA feature flag and a non-international brand; setPushToken, initEdna and
     * canAuthorizeEdna all check it.
     */
    override fun isAvailable(): Boolean =
        systemSettingsController.isFeatureEnabled(Feature.EDNA) && !Constants.BRAND.isInternational()

    override fun onPushReceived(data: Bundle) {
        logTraceGroup("EDNA", "Edna push message received: $data")
        // Syncing first makes the client exist and be authorized before the push is handled; if
        // the sync fails before a client is created, chatCenter stays null and the safe call drops
        // the push.
        scopes.ioScope.launch {
            syncData()
            withContext(scopes.mainDispatcher) {
                chatCenter?.handlePushMessage(data)
            }
        }
    }

    override fun setPushToken(token: PushToken) {

        if (!isAvailable()) {
            return
        }

        logTraceGroup("EDNA", "Set new push token ${token.token}")

        when (token.tokenType) {
            // Tokens go through static ChatCenterUI methods, so no client instance is needed here.
            PushTokenType.FCM -> ChatCenterUI.setFCMToken(token.token, context)
            PushTokenType.HCM -> ChatCenterUI.setHCMToken(token.token, context)
        }
    }

    override fun initialize() {
        // An expiry of 0 is below any current time, so getCachedEdnaInfo returns null and the next
        // getEdnaUserInfo fetches again; the stored ednaInfo itself is left in place.
        sessionSettingsGateway.ednaUserExpireTime = 0
    }

    override fun release() {

        logTraceGroup("EDNA", "Edna logout")

        // Logout runs on the old client before the field is cleared; the next getEdnaClient then
        // creates a new one.
        chatCenter?.logout()
        chatCenter = null
    }

    override suspend fun syncData(): Result<EmptyData> {
        // Returns initEdna's result unchanged; apply only adds a log line on failure.
        return initEdna().apply {
            when (this) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    this@EdnaRepositoryImpl.logTraceGroup("EDNA", "Edna initialization failed")
                }
            }
        }
    }

    /**
     * Fails without calling the SDK when the account is not authorized, the feature is off, or no
     * user info can be loaded.
     */
    private suspend fun authorizeEdna(chatCenter: ChatCenterUI): Result<EmptyData> {

        if (!canAuthorizeEdna()) {
            return Result.Failure()
        }

        val info = getEdnaUserInfo() ?: run {
            logTraceGroup("EDNA", "Edna user info is null so can not authorize")
            return Result.Failure()
        }

        chatCenter.authorize(info)

        return Result.Success(EmptyData)
    }

    /**
     * The ChatAuth passes two empty strings and the backend signature; clientData JSON becomes the
     * user's data map.
     */
    private fun ChatCenterUI.authorize(ednaInfo: EdnaInfo) {
        authorize(
            ChatUser(
                identifier = ednaInfo.clientId,
                name = accountGateway.displayName,
                data = ednaInfo.clientData.jsonStringToMap()
            ),
            ChatAuth("", "", signature = ednaInfo.signature)
        )
        this@EdnaRepositoryImpl.logTraceGroup("EDNA", "User authorized")
    }

    private fun getCachedEdnaInfo(): EdnaInfo? {
        // A cache hit needs the expiry strictly above now: expiry 1000 and now 999 returns
        // ednaInfo, now 1000 returns null.
        return if (sessionSettingsGateway.ednaUserExpireTime > System.currentTimeMillis()) {
            sessionSettingsGateway.ednaInfo
        } else {
            null
        }
    }

    private suspend fun getEdnaClient(): ChatCenterUI {

        // Fast path without locking once a client exists.
        chatCenter?.let { return it }

        clientMutex.withLock {

            // Another caller may have created the client while this one waited for the lock
            chatCenter?.let { return it }

            // The listener is installed and the client stored in chatCenter only after
            // createChatCenter has run init.
            return createChatCenter().apply {

                setChatCenterUIListener(object : ChatCenterUIListener {
                    override fun exceptionReceived(error: String) {
                        super.exceptionReceived(error)
                    }

                    override fun networkErrorReceived(error: Error) {
                        super.networkErrorReceived(error)
                        logDebugGroup("EDNA", "Network error received: $error")
                    }

                    override fun unreadMessageCountChanged(count: UInt) {
                        logTraceGroup("EDNA", "New unread messages count: $count")
                        // Unread count from the SDK is pushed to the account gateway as an Int.
                        accountGateway.setNewMessagesCount(count.toInt())
                    }

                    override fun urlClicked(url: String) {
                        super.urlClicked(url)
                        logTraceGroup("EDNA", "Url clicked: $url")
                    }
                })
                chatCenter = this
            }
        }
    }

    private suspend fun fetchEdnaInfo(): EdnaInfo? {
        // Yields the mapped EdnaInfo, or null when getDataOrNull finds no data.
        return api6.getEdnaInfo().toResultMapped { it.toEdnaInfo() }.getDataOrNull()
    }

    private fun GetEdnaInfoResponse?.toEdnaInfo(): EdnaInfo? {
        // A null response maps to null instead of an EdnaInfo with empty fields.
        return this?.run {
            EdnaInfo(
                clientId = clientId,
                signature = signature,
                clientData = clientData
            )
        }
    }

    private suspend fun getEdnaUserInfo(): EdnaInfo? {
        getCachedEdnaInfo()?.run {
            this@EdnaRepositoryImpl.logTraceGroup("EDNA", "User is cached, no need to make a request")
            return this
        }

        return infoMutex.withLock {

            // Rechecks inside the lock so a caller that waited picks up what the first caller just
            // cached.
            getCachedEdnaInfo()?.run { return this }

            fetchEdnaInfo().apply {
                this@EdnaRepositoryImpl.logTraceGroup("EDNA", "Lumo user info received: $this")
                // Null results are also cached with a fresh expiry, but since the cache read then
                // returns null, the next call still fetches again.
                cacheEdnaInfo(this)
            }
        }
    }

    private suspend fun initEdna(): Result<EmptyData> {

        // Only the main process may create the SDK client; other processes fail immediately.
        if (!ProcessInfo.isMainProcess()) {
            this@EdnaRepositoryImpl.logTraceGroup("EDNA", "Trying to init edna from non-default process")
            return Result.Failure()
        }

        if (!isAvailable()) {
            logTraceGroup("EDNA", "Edna is not supported by this user ${accountGateway.userId}")
            return Result.Failure()
        }

        // The client is created and kept even when authorization then fails.
        return getEdnaClient().let { authorizeEdna(it) }
    }

    /**
     * Returns true only when the account is authorized and the feature is available.
     */
    private fun canAuthorizeEdna(): Boolean {

        if (!this.accountGateway.isAuthorized) {
            this@EdnaRepositoryImpl.logTraceGroup(
                "EDNA",
                "Lumo user isn't authorized so enda user can't be authorized too."
            )
            return false
        }

        if (!isAvailable()) {
            this@EdnaRepositoryImpl.logTraceGroup("EDNA", "Edna is not supported by this user ${accountGateway.userId}")
            return false
        }

        this@EdnaRepositoryImpl.logTraceGroup("EDNA", "User isn't authorized")
        return true
    }

    private fun String?.jsonStringToMap(): Map<String, String> {
        return when {
            // Null or blank input gives an empty map; otherwise Gson parses a JSON object, e.g.
            // {"a":"b"} becomes a map of a to b, and malformed JSON makes Gson throw out of
            // authorize.
            isNullOrBlank() -> emptyMap()
            else -> {
                val gson = Gson()
                val type = object : TypeToken<Map<String?, String?>?>() {}.type
                gson.fromJson(this, type)
            }
        }
    }

    private fun cacheEdnaInfo(value: EdnaInfo?) {
        sessionSettingsGateway.ednaInfo = value
        // Cached info stays valid for one day
        sessionSettingsGateway.ednaUserExpireTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
    }

    private fun createChatCenter(): ChatCenterUI {

        this@EdnaRepositoryImpl.logTraceGroup("EDNA", "Start edna initialization...")

        val context = context.applicationContext
        val loggerConfig = createLoggerConfig()
        val chatCenter = ChatCenterUI(context, loggerConfig)
        val serverConfig = createServerConfig()
        // Uses the SDK's default API version for the transport config.
        val chatConfig = createChatConfig(ChatApiVersion.defaultApiVersionEnum, serverConfig)

        val themes = EdnaChatThemes(context)

        // Both themes are set before init.
        chatCenter.apply {
            theme = themes.lightTheme
            darkTheme = themes.darkTheme
            init(
                serverConfig.providerId,
                serverConfig.appIdentifier,
                chatConfig
            )
        }

        return chatCenter
    }

    private fun createChatConfig(
        apiVersion: ChatApiVersion,
        server: ServerConfig
    ): ChatConfig {

        // The file store gets no extra HTTP headers.
        val tsc = ChatTransportConfig(
            rest = server.apiURL,
            webSocket = server.wsURL,
            dataStore = server.fileURL,
            dataStoreHTTPHeaders = HashMap(),
            apiVersion = apiVersion
        )

        // A null certificate list gives an empty pin array instead of failing.
        val list = server.certificateResourceIds?.map { ChatSSLCertificate(resourceId = it) }?.toTypedArray() ?: emptyArray()

        val nc = ChatNetworkConfig(
            httpConfig = HTTPConfig(),
            wsConfig = WSConfig(),
            sslPinning = SSLPinningConfig(certificates = list)
        )

        val rc = ChatConfig(
            transportConfig = tsc,
            networkConfig = nc,
            voiceRecordingEnabled = true,
            pendingIntentCreator = ednaIntentCreator,
        )
        // User input is set after construction from the server config.
        rc.userInputEnabled = server.isUserInputEnabled
        return rc
    }

    private fun createLoggerConfig(): ChatLoggerConfig {

        val internalLogger = EdnaLogs()

        // Logs go to EdnaLogs with a 50 MiB file size threshold and slf4j left enabled.
        return ChatLoggerConfig(
            context = context.applicationContext,
            fileSizeForDeleteMib = 50,
            internalLogger = internalLogger,
            slf4jDisabled = false
        )
    }

    private fun createServerConfig(): ServerConfig {
        // Fixed server settings; fields not given here keep the ServerConfig defaults, which
        // createChatConfig reads for certificates and user input.
        return ServerConfig(
            title = "Lumo server",
            providerId = "YOUR_EDNA_PROVIDER_ID",
            appIdentifier = "YOUR_EDNA_APP_ID",
            apiURL = "https://mz.edna.ru/",
            fileURL = "https://mz.edna.ru/",
            wsURL = "wss://mz.edna.ru/socket"
        )
    }

    companion object
}
