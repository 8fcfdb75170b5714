package edna.chatcenter.core.main

/**
 * Returns the provider UID fixed at construction.
 */
internal class ChatCenterCoreInitProviderUid(private val providerUid: String) : () -> String {

    override fun invoke() = providerUid
}
