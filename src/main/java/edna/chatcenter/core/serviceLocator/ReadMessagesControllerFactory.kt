/*
 * Constructs a ReadMessagesController from a DatabaseHolder and a ChatUpdateProcessor, resolved in
 * that order. Each is fetched from the global locator first, then from this module's registered
 * factory for its class if the locator throws.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.ReadMessagesController
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule

internal class ReadMessagesControllerFactory(private val module: LocatorModule) : () -> ReadMessagesController {

    override fun invoke(): ReadMessagesController {

        // If both the locator and the registry fail here, the exception leaves invoke and the
        // processor lookup below never runs.
        val holder: DatabaseHolder = try {
            LocatorContext.locator.resolveInstance(DatabaseHolder::class).instance as DatabaseHolder
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[DatabaseHolder::class] as (() -> Any?)?
                    )?.invoke() as DatabaseHolder
        }

        // This lookup is independent of the holder's, so each dependency can come from a different
        // source.
        val processor: ChatUpdateProcessor = try {
            LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[ChatUpdateProcessor::class] as (() -> Any?)?
                    )?.invoke() as ChatUpdateProcessor
        }

        // The holder and the processor are passed positionally, holder first, to match the
        // constructor's parameter order.
        return ReadMessagesController(holder, processor)
    }
}
