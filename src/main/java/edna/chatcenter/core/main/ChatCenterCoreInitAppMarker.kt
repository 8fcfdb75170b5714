package edna.chatcenter.core.main

/**
 * Returns the app marker fixed at construction.
 */
internal class ChatCenterCoreInitAppMarker(private val appMarker: String) : () -> String {

    override fun invoke() = appMarker
}
