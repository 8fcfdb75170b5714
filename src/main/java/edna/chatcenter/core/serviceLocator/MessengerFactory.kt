/*
 * Wires a MessengerImpl from seven collaborators: network interactor, chat update processor,
 * database holder, history loader, history parser, file utilities and auth headers provider. Each
 * collaborator is looked up independently. The global locator is tried first, and a thrown
 * Exception switches that single dependency to this module's declaration registry. Callers receive
 * the result only through the Messenger type.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.HistoryParser
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.core.utils.internet.NetworkInteractor
import edna.chatcenter.core.utils.messenger.Messenger
import edna.chatcenter.core.utils.messenger.MessengerImpl

/**
 * Фабрика для создания экземпляра класса [Messenger].
 */
internal class MessengerFactory(private val module: LocatorModule) : () -> Messenger {

    /**
     * Dependencies are resolved one after another in the listed order, before the constructor
     * runs. Any collaborator missing from both the locator and the registry makes its null cast
     * throw, so no MessengerImpl is created and the later collaborators are not looked up.
     */
    override fun invoke(): Messenger {
        return MessengerImpl(
            interactor = try {
                LocatorContext
                    .locator
                    .resolveInstance(NetworkInteractor::class)
                    .instance as NetworkInteractor
            } catch (e: Exception) {
                // The catch covers exceptions thrown by resolveInstance and a ClassCastException
                // from the cast alike. Either way, only this one dependency goes to the registry.
                module.declarationRegistry[NetworkInteractor::class]?.invoke() as NetworkInteractor
            },
            updateProcessor =  try {
                LocatorContext
                    .locator
                    .resolveInstance(ChatUpdateProcessor::class)
                    .instance as ChatUpdateProcessor
            } catch (e: Exception) {
                // A null from the registry (no entry for ChatUpdateProcessor) cannot be cast to
                // the non-null type, so invoke throws here.
                module.declarationRegistry[ChatUpdateProcessor::class]?.invoke() as ChatUpdateProcessor
            },
            databaseHolder = try {
               LocatorContext
                   .locator
                   .resolveInstance(DatabaseHolder::class)
                   .instance as DatabaseHolder
            } catch (e: Exception) {
                // Same fallback rule for DatabaseHolder: it needs a registered entry, or the
                // construction aborts.
                module.declarationRegistry[DatabaseHolder::class]?.invoke() as DatabaseHolder
            },
            historyLoader = try {
                 LocatorContext
                     .locator
                     .resolveInstance(HistoryLoader::class)
                     .instance as HistoryLoader
            } catch (e: Exception) {
                // HistoryLoader is itself a composite. Whichever path supplies it must already be
                // able to supply that loader's own dependencies.
                module.declarationRegistry[HistoryLoader::class]?.invoke() as HistoryLoader
            },
            historyParser = try {
                 LocatorContext
                     .locator
                     .resolveInstance(HistoryParser::class)
                     .instance as HistoryParser
            } catch (e: Exception) {
                module.declarationRegistry[HistoryParser::class]?.invoke() as HistoryParser
            },
            fileUtils = try {
                LocatorContext
                    .locator
                    .resolveInstance(FileUtils::class)
                    .instance as FileUtils
            } catch (e: Exception) {
                module.declarationRegistry[FileUtils::class]?.invoke() as FileUtils
            },
            authHeadersProvider = try {
                LocatorContext
                    .locator
                    .resolveInstance(AuthHeadersProvider::class)
                    .instance as AuthHeadersProvider
            } catch (e: Exception) {
                // This is the last dependency. It is reached only after the six before it resolved
                // on one path or the other.
                module.declarationRegistry[AuthHeadersProvider::class]?.invoke() as AuthHeadersProvider
            }
        )
    }
}
