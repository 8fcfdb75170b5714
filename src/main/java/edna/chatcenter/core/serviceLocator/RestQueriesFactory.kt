/*
 * Assembles RestQueries from six collaborators: chat state, update processor, preferences, history
 * loader, history parser and messenger. Each is resolved on its own, first through the global
 * locator and, when that throws, through this module's registered factory for that class. The
 * lookups run top to bottom, and their results go to the constructor in the same order.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.rest.queries.RestQueries
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.HistoryParser
import edna.chatcenter.core.utils.messenger.Messenger

internal class RestQueriesFactory(private val module: LocatorModule) : () -> RestQueries {

    override fun invoke(): RestQueries {

        // Only Exception is caught, so an Error from the locator skips the registry and leaves
        // invoke at once.
        val state: ChatState = try {
            LocatorContext.locator.resolveInstance(ChatState::class).instance as ChatState
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[ChatState::class] as (() -> Any?)?
                    )?.invoke() as ChatState
        }

        // This lookup runs only after ChatState has been obtained, because a failure there already
        // ended invoke.
        val processor: ChatUpdateProcessor = try {
            LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[ChatUpdateProcessor::class] as (() -> Any?)?
                    )?.invoke() as ChatUpdateProcessor
        }

        // A registry value that is missing or is not a Preferences instance makes the cast throw,
        // and invoke stops here.
        val preferences: Preferences = try {
            LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Preferences::class] as (() -> Any?)?
                    )?.invoke() as Preferences
        }

        // The registry entry is expected to be a no-argument function. Its result, not the entry
        // itself, is cast to HistoryLoader.
        val loader: HistoryLoader = try {
            LocatorContext.locator.resolveInstance(HistoryLoader::class).instance as HistoryLoader
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[HistoryLoader::class] as (() -> Any?)?
                    )?.invoke() as HistoryLoader
        }

        // A locator result of another type raises a ClassCastException, which counts as an
        // Exception and leads to the registry path.
        val parser: HistoryParser = try {
            LocatorContext.locator.resolveInstance(HistoryParser::class).instance as HistoryParser
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[HistoryParser::class] as (() -> Any?)?
                    )?.invoke() as HistoryParser
        }

        // Messenger is resolved last, so it is looked up only after the other five have all
        // succeeded.
        val messenger: Messenger = try {
            LocatorContext.locator.resolveInstance(Messenger::class).instance as Messenger
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Messenger::class] as (() -> Any?)?
                    )?.invoke() as Messenger
        }

        // The arguments are positional and must stay in this order to match the RestQueries
        // constructor.
        return RestQueries(state, processor, preferences, loader, parser, messenger)
    }
}
