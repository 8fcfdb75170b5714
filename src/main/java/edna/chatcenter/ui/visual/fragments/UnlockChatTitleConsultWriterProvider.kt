/*
 * Fetches the ConsultWriter from the service locator per call, giving null when nothing is found
 * or the instance is another type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.ConsultWriter

object UnlockChatTitleConsultWriterProvider : () -> ConsultWriter? {
    override fun invoke(): ConsultWriter? {
        return LocatorContext.locator.resolveInstanceOrNull(ConsultWriter::class)?.instance as? ConsultWriter
    }
}
