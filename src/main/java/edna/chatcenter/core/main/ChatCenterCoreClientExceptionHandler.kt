package edna.chatcenter.core.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Suspends for as long as the flow runs, forwarding client exceptions while this scope is active.
 */
internal suspend fun CoroutineScope.collectClientExceptions(listener: ChatCenterUIListener) {
    val clientExceptionFlow = ChatCenterCoreChatUpdateProcessorProvider.invoke().clientExceptionFlow

    clientExceptionFlow.collect {
        if (isActive) {
            listener.exceptionReceived(it)
        }
    }
}
