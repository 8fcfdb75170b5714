/*
 * Adds the chat UI layer on top of the core chat SDK. Constructing it registers the UI
 * service-locator module and a default light theme. Every init and initAsync overload runs one
 * sequence before marking the SDK initialized: notification worker, config registration, a fresh
 * ChatController that cleans stored data, push subscriptions, then core init. Config, themes,
 * controller and push helper are shared through the LocatorContext locator, so other classes see
 * whatever this class registered last. Push tokens are saved to Preferences and forwarded to the
 * push helper only when a ChatUser is registered. Push bundles are processed once per message_id.
 */
package edna.chatcenter.ui.visual.core

import android.content.Context
import android.os.Bundle

import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.logger.ChatLoggerConfig
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ChatCenterCore
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.ServiceLocator
import edna.chatcenter.core.serviceLocator.core.toService
import edna.chatcenter.ui.visual.ChatCenterPushMessageHelper
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.activities.ChatActivity
import edna.chatcenter.ui.visual.controllers.ChatController
import edna.chatcenter.ui.visual.fragments.ChatFragment
import edna.chatcenter.ui.visual.serviceLocator.uiSLModule
import edna.chatcenter.ui.visual.uiStyle.settings.ChatTheme
import edna.chatcenter.ui.visual.uiStyle.settings.UIThemes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponents
import edna.chatcenter.ui.visual.workers.NotificationWorker

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * appContext must be the application context object itself; the init block throws
 * IllegalArgumentException for any other Context, such as an Activity.
 */
public class ChatCenterUI(appContext: Context, logger: ChatLoggerConfig? = null) :
    ChatCenterCore(appContext, logger) {

    /**
     * Scope of the async init currently running; replaced by each initAsync call and reset to null
     * by its own coroutine only if no newer init replaced it meanwhile.
     */
    private var initScope: CoroutineScope? = null

    /**
     * Reflects the most recent init call and decides whether handleFCMMessage and
     * handlePushMessage wait for initialization in a coroutine or directly.
     */
    private var isAsyncInit: Boolean = false

    /**
     * Holds the token collectors and the push-bundle collector; each subscribeToPushEvent call
     * cancels the previous scope, so only one set of collectors stays active.
     */
    private var pushesScope: CoroutineScope? = null

    private var pushBundleStateFlowJob: Job? = null

    /**
     * SupervisorJob keeps a failure in one launched push-handling coroutine from cancelling the
     * others started in this scope.
     */
    private val chatCenterPushHelperScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    public var theme: ChatTheme? = null
        set(value) {
            // Starts from the UIThemes already in the locator, or an empty pair, and registers a
            // copy with only the light theme replaced, so a dark theme set earlier is kept.
            val currentUIThemes =
                (LocatorContext.locator.resolveInstanceOrNull(UIThemes::class)?.instance as? UIThemes) ?: UIThemes(
                    null, null
                )
            field = value
            LocatorContext.locator.addService(service = toService { currentUIThemes.copy(lightTheme = value) })
        }
    public var darkTheme: ChatTheme? = null
        set(value) {
            // Same copy-and-register step as for theme, replacing only the dark theme so the light
            // theme is preserved.
            val currentUIThemes =
                (LocatorContext.locator.resolveInstanceOrNull(UIThemes::class)?.instance as? UIThemes) ?: UIThemes(
                    null, null
                )
            field = value
            LocatorContext.locator.addService(service = toService { currentUIThemes.copy(darkTheme = value) })
        }

    /**
     * Resolved on first use with the non-null resolveInstance, so the helper must be registered in
     * the locator before any push or token method touches it.
     */
    private val chatCenterPushHelper: ChatCenterPushMessageHelper by lazy {
        LocatorContext.locator.resolveInstance(ChatCenterPushMessageHelper::class).instance as ChatCenterPushMessageHelper
    }

    init {
        // Identity check, not equality: the passed object must be exactly what applicationContext
        // returns.
        require(appContext === appContext.applicationContext) {
            "ChatCenterUI: передайте Context уровня Application"
        }

        // initCount lives in the companion, so it counts constructions of every ChatUI instance in
        // the process, not calls to init.
        LoggerEdna.info("Количество инициализаций СДК: ${++initCount}")

        ServiceLocator.addModules(uiSLModule)

        // Assigning through the setter registers a UIThemes holding this light theme in the
        // locator right at construction.
        theme = ChatTheme(components = ChatComponents(ContextHolder.context))
    }

    public companion object {

        /**
         * Shared by all instances; set to true once either init path finishes, and the static
         * token setters use it only to decide whether to log.
         */
        internal var isSdkInitialized: Boolean = false

        /**
         * Concurrent set of handled message ids shared across instances; ids are added and not
         * removed here, so a given message_id is handled once for the life of the process.
         */
        private val pushesIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        private var initCount = 0

        /**
         * Can be called before any SDK init: it stores the application context and persists the
         * token. Only the token length is logged, and only after init has finished.
         */
        public fun setFCMToken(token: String, context: Context) {
            ContextHolder.context = context.applicationContext

            Preferences.saveFCMToken(token = token)

            if (isSdkInitialized) {
                LoggerEdna.info(
                    message = "Устанавливаю Firebase Cloud Messages токен. " +
                            "Длина токена: ${token.length}",
                )
            }
        }

        /**
         * Same as setFCMToken but for the Huawei token, persisted separately.
         */
        public fun setHCMToken(token: String, context: Context) {
            ContextHolder.context = context.applicationContext

            Preferences.saveHCMToken(token = token)

            if (isSdkInitialized) {
                LoggerEdna.info(
                    message = "Устанавливаю Huawei Cloud Messages токен. " +
                            "Длина токена: ${token.length}",
                )
            }
        }
    }

    /**
     * Synchronous init with an empty appMarker.
     */
    public fun init(providerUid: String, config: ChatConfig) {
        initSdk(
            providerUid = providerUid,
            appMarker = "",
            config = config,
        )
    }

    /**
     * Асинхронно инициализирует центр чатов
     *
     * @param coroutineContext корутин контекст, в котором идет инициализация SDK
     * @param onInitComplete будет вызван по завершению асинхронной инициализации SDK
     */
    public fun initAsync(
        providerUid: String,
        config: ChatConfig,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        onInitComplete: () -> Unit = {},
    ) {
        // Delegates with an empty appMarker; the caller's coroutineContext and callback are passed
        // through unchanged.
        initSdkAsync(
            providerUid = providerUid,
            appMarker = "",
            config = config,
            coroutineContext = coroutineContext,
            onInitSdkComplete = onInitComplete,
        )
    }

    public fun init(providerUid: String, appMarker: String, config: ChatConfig) {
        initSdk(
            providerUid = providerUid,
            appMarker = appMarker,
            config = config,
        )
    }

    /**
     * Асинхронно инициализирует центр чатов
     *
     * @param coroutineContext корутин контекст, в котором идет инициализация SDK
     * @param onInitComplete будет вызван по завершению асинхронной инициализации SDK
     */
    public fun initAsync(
        providerUid: String,
        appMarker: String,
        config: ChatConfig,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        onInitComplete: () -> Unit = {},
    ) {
        initSdkAsync(
            providerUid = providerUid,
            appMarker = appMarker,
            config = config,
            coroutineContext = coroutineContext,
            onInitSdkComplete = onInitComplete,
        )
    }

    /**
     * Runs after authorize and forwards only non-null, non-blank stored tokens to the push helper;
     * a missing token is skipped silently.
     */
    private fun checkPushTokens() {
        val fcmToken = Preferences.getFCMToken()
        val hcmToken = Preferences.getHCMToken()

        if (!fcmToken.isNullOrBlank()) {
            chatCenterPushHelper.setInternalFcmToken(token = fcmToken)
        }
        if (!hcmToken.isNullOrBlank()) {
            chatCenterPushHelper.setInternalHcmToken(token = hcmToken)
        }
    }

    /**
     * Removing before adding leaves only the newest config in the locator when init is repeated.
     */
    private fun initChatConfig(config: ChatConfig) {
        LocatorContext.locator.removeService(
            serviceClass = ChatConfig::class
        )

        LocatorContext.locator.addService(
            service = toService { config }
        )
    }

    /**
     * Stops the previously registered controller before replacing it, so a repeated init does not
     * leave an old controller running alongside the new one.
     */
    private fun initChatController(): ChatController {
        val oldChatController = LocatorContext.locator.resolveInstanceOrNull(ChatController::class)?.instance

        (oldChatController as? ChatController)?.stopController()

        LocatorContext.locator.removeService(ChatController::class)

        val chatController = ChatController()

        LocatorContext.locator.addService(toService { chatController })

        return chatController
    }

    private fun initNotificationWorker() {
        NotificationWorker.init(context = ContextHolder.context.applicationContext)
    }

    /**
     * Order matters: the push collectors are subscribed before the core init runs.
     * isSdkInitialized is only set if super.init returns without throwing.
     */
    private fun initSdk(providerUid: String, appMarker: String, config: ChatConfig) {
        isAsyncInit = false

        initNotificationWorker()

        initChatConfig(config = config)

        initChatController().cleanAll(forceClean = true)

        subscribeToPushEvent()

        super.init(
            providerUid = providerUid,
            appMarker = appMarker,
            config = config,
            sdkVersion = "5.19.0",
        )

        isSdkInitialized = true
    }

    private fun initSdkAsync(
        providerUid: String,
        appMarker: String,
        config: ChatConfig,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        onInitSdkComplete: (() -> Unit)? = null,
    ) {
        // Captured before initScope is overwritten, so the new coroutine can wait for the previous
        // init.
        val oldInitScope = initScope

        isAsyncInit = true

        // cancel only requests cancellation. Joining the old job inside the new coroutine makes
        // the new init steps wait until the previous init's coroutines have actually finished.
        oldInitScope?.cancel()
        // The caller's context, Dispatchers.Default by default, is combined with a fresh
        // SupervisorJob; both the init steps and onInitSdkComplete run on that dispatcher.
        val newInitScope = CoroutineScope(coroutineContext + SupervisorJob())
        initScope = newInitScope
        initScope?.launch {
            // Ждём завершения предыдущей инициализации
            oldInitScope?.coroutineContext?.job?.join()

            initNotificationWorker()

            initChatConfig(config = config)

            initChatController().cleanAllAsync(forceClean = true)

            subscribeToPushEvent()

            super.initAsync(
                providerUid = providerUid,
                appMarker = appMarker,
                config = config,
                sdkVersion = "5.19.0",
            )

            isSdkInitialized = true

            // Invoked on the init scope's dispatcher, not necessarily the main thread, and only
            // after isSdkInitialized is already true.
            onInitSdkComplete?.invoke()

            // A newer initAsync may have replaced initScope while this one ran; the identity check
            // keeps it from clearing the newer scope.
            if (initScope === newInitScope) initScope = null
        }
    }

    private fun subscribeToPushEvent() {
        pushesScope?.cancel()
        // Two token collectors and one bundle collector are launched in this scope on the IO
        // dispatcher.
        pushesScope = CoroutineScope(Dispatchers.IO)
        pushesScope?.launch {
            ChatCenterPushMessageHelper.fcmTokenStateFlow
                .collect { token ->
                    if (!this.isActive) {
                        return@collect
                    }
                    // Lazy, so the ChatUser lookup only happens when the token is non-blank; for
                    // token "" the || short-circuits and client is never resolved.
                    val client by lazy {
                        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
                    }
                    // A token without a registered user is not forwarded here; checkPushTokens
                    // picks up the stored token after authorize.
                    if (token.isNullOrBlank() || client == null) {
                        LoggerEdna.warning("Firebase пуш токен не установлен, т.к. отсутствует пользователь. Установите пользователя, токен добавиться в библиотеку автоматически")
                        return@collect
                    }

                    chatCenterPushHelper.setInternalFcmToken(token = token)
                }
        }

        pushesScope?.launch {
            ChatCenterPushMessageHelper.hcmTokenStateFlow
                .collect { token ->
                    if (!this.isActive) {
                        return@collect
                    }
                    val client by lazy {
                        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
                    }
                    if (token.isNullOrBlank() || client == null) {
                        LoggerEdna.warning("huawei пуш токен не установлен, т.к. отсутствует пользователь. Установите пользователя, токен добавиться в библиотеку автоматически")
                        return@collect
                    }

                    chatCenterPushHelper.setInternalHcmToken(token = token)
                }
        }

        pushBundleStateFlowJob?.cancel()
        // The bundle collector's job is kept separately so it can be cancelled explicitly on the
        // next subscription.
        pushBundleStateFlowJob = pushesScope?.launch {
            ChatCenterPushMessageHelper.pushBundleStateFlow
                .filterNotNull()
                .mapNotNull { bundle ->
                    val messageId = bundle.getString("message_id")?.trim()

                    if (messageId.isNullOrEmpty()) {
                        return@mapNotNull null
                    }

                    messageId to bundle
                }
                .collectLatest { (messageId, bundle) ->
                    // Каждое уведомление обрабатывается только один раз
                    if (messageId in pushesIds) {
                        return@collectLatest
                    }

                    LoggerEdna.info("Получили пуш-уведомление в pushBundleStateFlow, message_id: $messageId")

                    // The id is recorded before handling, so a duplicate bundle that arrives
                    // during handling is skipped.
                    pushesIds.add(messageId)

                    // The Context comes from the locator rather than ContextHolder, and
                    // resolveInstance expects one to be registered.
                    val context = LocatorContext.locator.resolveInstance(Context::class).instance as Context

                    chatCenterPushHelper.handlePushMessage(context = context, bundle = bundle)
                }
        }
    }

    /**
     * After the core authorize, the stored database is cleaned through the current controller if
     * one is registered, and then the persisted push tokens are forwarded for the new user.
     */
    public override fun authorize(client: ChatUser, auth: ChatAuth?) {
        super.authorize(client, auth)

        (LocatorContext.locator.resolveInstanceOrNull(ChatController::class)?.instance as? ChatController)?.cleanDatabase()

        checkPushTokens()
    }

    /**
     * Read from a weak reference, so it is null when no ChatActivity is alive.
     */
    public val chatActivity: ChatActivity?
        get() = ChatActivity.weakInstance.get()

    public val chatFragment: ChatFragment?
        get() = ChatFragment.weakInstance.get()

    /**
     * The work is deferred until initialization. After an async init it runs in a coroutine on
     * chatCenterPushHelperScope, so the caller is not blocked; otherwise it is handed to
     * runAfterInit directly.
     */
    public fun handleFCMMessage(data: Map<String, String>) {
        LoggerEdna.info("Получили Firebase пуш-уведомление")

        val runBlock: () -> Unit = {
            LoggerEdna.info("Обрабатываю Firebase пуш-уведомление")
            chatCenterPushHelper.handlePushMessage(data)
        }

        if (isAsyncInit) {
            chatCenterPushHelperScope.launch {
                runAfterInitAsync(actionName = "handleFCMMessage", runBlock)
            }
        } else {
            runAfterInit(actionName = "handleFCMMessage", runBlock)
        }
    }

    /**
     * Обрабатывает пуш-уведомление.
     *
     * @param bundle пуш-уведомление
     */
    public fun handlePushMessage(bundle: Bundle) {
        // Same wait-for-init routing as handleFCMMessage, driven by the isAsyncInit value left by
        // the latest init call.
        LoggerEdna.info("Получили пуш-уведомление")

        val runBlock: () -> Unit = {
            LoggerEdna.info("Обрабатываю пуш-уведомление")
            chatCenterPushHelper.handlePushMessage(bundle)
        }

        if (isAsyncInit) {
            chatCenterPushHelperScope.launch {
                runAfterInitAsync(actionName = "handlePushMessage", runBlock)
            }
        } else {
            runAfterInit(actionName = "handlePushMessage", runBlock)
        }
    }

    /**
     * Устанавливает FCM токен.
     * @param token токен
     */
    @Deprecated(
        message = "Это поле устарело и в скором времени будет удалено",
        ReplaceWith("setFCMToken"),
    )
    /**
     * Unlike the static setter, this requires prior initialization, then delegates using this
     * instance's context.
     */
    public fun setFcmToken(token: String) {
        ensureInitialized(actionName = "setFcmToken")

        LoggerEdna.info(
            message = "Устанавливаю Firebase Cloud Messages токен (deprecated method). " +
                    "Длина токена: ${token.length}",
        )

        setFCMToken(token = token, context = this.context)
    }

    /**
     * Устанавливает HCM токен.
     * @param token токен
     */
    @Deprecated(
        message = "Это поле устарело и в скором времени будет удалено",
        ReplaceWith("setHCMToken"),
    )
    /**
     * Huawei counterpart of setFcmToken, with the same initialization requirement before
     * delegating to the static setHCMToken.
     */
    public fun setHcmToken(token: String) {
        ensureInitialized(actionName = "setHcmToken")

        LoggerEdna.info(
            message = "Устанавливаю Huawei Cloud Messages токен (deprecated method). " +
                    "Длина токена: ${token.length}",
        )

        setHCMToken(token = token, context = this.context)
    }
}
