/*
 * Object factory that builds a new ChatItemListFinder on every call, without pulling any
 * dependencies from the locator.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.utils.ChatItemListFinder

/**
 * Фабрика для создания экземпляра класса [ChatItemListFinder].
 */
internal object ChatItemListFinderFactory : () -> ChatItemListFinder{

    override fun invoke(): ChatItemListFinder {
        return ChatItemListFinder()
    }
}
