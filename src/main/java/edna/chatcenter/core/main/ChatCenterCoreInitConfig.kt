package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatConfigCore

/**
 * Returns the config fixed at construction.
 */
internal class ChatCenterCoreInitConfig(private val config: ChatConfigCore) : () -> ChatConfigCore {

    override fun invoke() = config
}
