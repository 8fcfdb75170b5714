/*
 * Wraps a fixed ChatUser and returns that same reference on every call.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatUser

internal class AuthorizeClientProvider(private val client: ChatUser) : () -> ChatUser {
    override fun invoke(): ChatUser = client
}
