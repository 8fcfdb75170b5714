/*
 * Holds chat authentication values; the method defaults to headers and encryption defaults to off.
 */
package edna.chatcenter.core.config

import edna.chatcenter.core.ChatAuthType

data class ChatAuth(
    val token: String?,
    val scheme: String?,
    val method: ChatAuthType = ChatAuthType.HEADERS,
    val signature: String?,
    val isEncrypted: Boolean = false
)
