/*
 * Returns the wrapped ChatAuth, or a ChatAuth with all-null fields when none was given.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatAuth

internal class AuthorizeAuthProvider(private val auth: ChatAuth?) : () -> ChatAuth {
    override fun invoke(): ChatAuth = auth ?: ChatAuth(null, null, signature = null)
}
