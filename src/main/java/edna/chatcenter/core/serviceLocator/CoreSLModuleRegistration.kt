/*
 * Fills a LocatorModule's declaration registry with one factory per core type, keyed by the Kotlin
 * class given as the type argument. CoreSLModuleRegistration is a function object of type
 * (LocatorModule) -> Unit, so it can be passed or called like any such function. Its invoke builds
 * each factory and hands it to the private setLazySingleton extension, which wraps it with
 * lazySingleton and stores it only when the class key is still absent. As a result, whatever a
 * type was bound to before invoke runs stays bound, and running invoke twice on the same module
 * leaves every entry as the first run set it.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.ReadMessagesController
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.formatters.JsonFormatter
import edna.chatcenter.core.imageLoaderCore.ImageLoaderOkHttpProvider
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.rest.queries.RestQueries
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.transport.AuthInterceptor
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.HistoryParser
import edna.chatcenter.core.transport.MessageParser
import edna.chatcenter.core.transport.OutgoingMessageCreator
import edna.chatcenter.core.transport.websocketGate.WebsocketMessageParser
import edna.chatcenter.core.utils.AppInfo
import edna.chatcenter.core.utils.BaseCleaner
import edna.chatcenter.core.utils.ChatItemListFinder
import edna.chatcenter.core.utils.ConsultWriter
import edna.chatcenter.core.utils.DateHelper
import edna.chatcenter.core.utils.DemoModeProvider
import edna.chatcenter.core.utils.DeviceInfo
import edna.chatcenter.core.utils.EdnaPermissionChecker
import edna.chatcenter.core.utils.FileProvider
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.core.utils.MediaHelper
import edna.chatcenter.core.utils.WorkerUtils
import edna.chatcenter.core.utils.internet.NetworkInteractor
import edna.chatcenter.core.utils.messenger.Messenger

/**
 * Here all entities are declared that will work globally on the entire application in this library
 */
internal object CoreSLModuleRegistration : Function1<LocatorModule, Unit> {
    /**
     * register single
     */
    override fun invoke(module: LocatorModule) {
        // Factories come in two shapes: objects such as ContextProvider, used as they are, and
        // classes such as PreferencesFactory that take the module as a constructor argument. The
        // explicit type argument picks the key, so ContextProvider is stored under Context::class,
        // not under its own class, and lookups must ask for Context.
        val contextFactory = ContextProvider
        module.setLazySingleton<Context>(contextFactory)
        // Each factory instance is constructed here even when its key is already taken. In that
        // case setLazySingleton discards it and it is never called.
        val preferencesFactory = PreferencesFactory(module)
        module.setLazySingleton<Preferences>(preferencesFactory)
        val databaseHolderFactory = DatabaseHolderFactory(module)
        module.setLazySingleton<DatabaseHolder>(databaseHolderFactory)
        // Every type in this list appears exactly once, so no line here shadows another.
        // Precedence matters only against entries already in the registry before invoke.
        val authHeadersProviderFactory = AuthHeadersProviderFactory
        module.setLazySingleton<AuthHeadersProvider>(authHeadersProviderFactory)
        val outgoingMessageCreatorFactory = OutgoingMessageCreatorFactory(module)
        module.setLazySingleton<OutgoingMessageCreator>(outgoingMessageCreatorFactory)
        val authInterceptorFactory = AuthInterceptorFactory(module)
        module.setLazySingleton<AuthInterceptor>(authInterceptorFactory)
        val consultWriterFactory = ConsultWriterFactory
        module.setLazySingleton<ConsultWriter>(consultWriterFactory)
        val chatUpdateProcessorFactory = ChatUpdateProcessorFactory
        module.setLazySingleton<ChatUpdateProcessor>(chatUpdateProcessorFactory)
        val networkInteractorFactory = NetworkInteractorFactory
        module.setLazySingleton<NetworkInteractor>(networkInteractorFactory)
        val historyLoaderFactory = HistoryLoaderFactory(module)
        module.setLazySingleton<HistoryLoader>(historyLoaderFactory)
        val jsonFormatterFactory = JsonFormatterFactory
        module.setLazySingleton<JsonFormatter>(jsonFormatterFactory)
        val messageParserFactory = MessageParserFactory
        module.setLazySingleton<MessageParser>(messageParserFactory)
        val websocketMessageParserFactory = WebsocketMessageParserFactory(module)
        module.setLazySingleton<WebsocketMessageParser>(websocketMessageParserFactory)
        val appInfoFactory = AppInfoFactory(module)
        module.setLazySingleton<AppInfo>(appInfoFactory)
        val deviceInfoFactory = DeviceInfoFactory
        module.setLazySingleton<DeviceInfo>(deviceInfoFactory)
        val fileProviderFactory = FileProviderFactory
        module.setLazySingleton<FileProvider>(fileProviderFactory)
        val chatStateFactory = ChatStateFactory
        module.setLazySingleton<ChatState>(chatStateFactory)
        val demoModeProviderFactory = DemoModeProviderFactory(module)
        module.setLazySingleton<DemoModeProvider>(demoModeProviderFactory)
        val historyParserFactory = HistoryParserFactory
        module.setLazySingleton<HistoryParser>(historyParserFactory)
        val messengerFactory = MessengerFactory(module)
        module.setLazySingleton<Messenger>(messengerFactory)
        val chatItemListFinderFactory = ChatItemListFinderFactory
        module.setLazySingleton<ChatItemListFinder>(chatItemListFinderFactory)
        val dateHelperFactory = DateHelperFactory
        module.setLazySingleton<DateHelper>(dateHelperFactory)
        val mediaHelperFactory = MediaHelperFactory(module)
        module.setLazySingleton<MediaHelper>(mediaHelperFactory)
        val permissionCheckerFactory = EdnaPermissionCheckerFactory(module)
        module.setLazySingleton<EdnaPermissionChecker>(permissionCheckerFactory)
        val workerUtilsFactory = WorkerUtilsFactory
        module.setLazySingleton<WorkerUtils>(workerUtilsFactory)
        val fileUtilsFactory = FileUtilsFactory(module)
        module.setLazySingleton<FileUtils>(fileUtilsFactory)
        val readMessagesControllerFactory = ReadMessagesControllerFactory(module)
        module.setLazySingleton<ReadMessagesController>(readMessagesControllerFactory)
        val restQueriesFactory = RestQueriesFactory(module)
        module.setLazySingleton<RestQueries>(restQueriesFactory)
        val baseCleanerFactory = BaseCleanerFactory(module)
        module.setLazySingleton<BaseCleaner>(baseCleanerFactory)
        // A type added to this list needs a factory whose result is that type. Writing a wrong
        // type argument stores the factory under the wrong class and leaves the intended class
        // unregistered.
        val imageLoaderOkHttpProviderFactory = ImageLoaderOkHttpProviderFactory(module)
        module.setLazySingleton<ImageLoaderOkHttpProvider>(imageLoaderOkHttpProviderFactory)
    }
}

/**
 * Registers a lazy singleton for [T] unless a declaration for that type is already present.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> LocatorModule.setLazySingleton(noinline factory: () -> T) {
    // T::class needs a reified T, which is why the function is inline. The factory is noinline
    // because it is stored instead of being called in place. For example, if Preferences::class
    // already maps to some factory, setLazySingleton<Preferences>(preferencesFactory) skips the
    // body and the earlier entry is kept untouched.
    if (!declarationRegistry.containsKey(T::class)) {
        // The registry's values are typed () -> Any, so the result of lazySingleton is cast to
        // that type before storing. The cast is unchecked at runtime, which is what the
        // suppression on this function covers.
        declarationRegistry[T::class] = lazySingleton(factory) as () -> Any
    }
}
