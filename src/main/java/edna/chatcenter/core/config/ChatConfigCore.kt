/*
 * Bundles the transport and network settings with the message display and socket options; the
 * class is open for subclassing.
 */
package edna.chatcenter.core.config

import edna.chatcenter.core.config.transport.ChatNetworkConfig
import edna.chatcenter.core.config.transport.ChatTransportConfig

open class ChatConfigCore(
    val transportConfig: ChatTransportConfig,
    val networkConfig: ChatNetworkConfig,
    @Deprecated("This property is deprecated")
    var keepWebSocketActive: Boolean = false,
    @Deprecated("This property is deprecated")
    var keepSocketActiveDuringOperatorSession: Boolean = false,
    @Deprecated("This property is deprecated")
    val historyLoadingCount: Int = 30,
    val isShowClientFullNameInMessage: Boolean = true
) {
    /**
     * Not a constructor parameter, so callers turn it on by assigning it after building the
     * config.
     */
    var enableHttpStandardLogging = false
}
