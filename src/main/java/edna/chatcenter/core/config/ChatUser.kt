/*
 * Describes a chat client and works out the name shown in its messages from the shared config.
 */
package edna.chatcenter.core.config

import edna.chatcenter.core.R
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext

data class ChatUser(
    val identifier: String,
    val name: String? = null,
    val data: Map<String, String>? = null
) {
    val clientNameString: String
        get() {
            // The lazy delegate is local, so each read of clientNameString resolves the config
            // again.
            val chatConfig: ChatConfigCore by lazy {
                LocatorContext.locator.resolveInstance(ChatConfigCore::class).instance as ChatConfigCore
            }
            val clientString =
                ContextHolder.context.getString(R.string.ecc_chat_client_name)
            // A null name, or a config that hides full names, falls back to the localized client
            // string.
            return if (chatConfig.isShowClientFullNameInMessage && name != null)
                name
            else clientString
        }
}
