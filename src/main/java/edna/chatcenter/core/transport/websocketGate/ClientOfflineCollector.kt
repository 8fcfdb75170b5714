package edna.chatcenter.core.transport.websocketGate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

private class ClientOfflineCollector(
    private val scope: CoroutineScope,
    private val callBack: () -> Unit
) : FlowCollector<String?> {
    // Once the value is cleared, fires the callback a single time and stops collecting.
    override suspend fun emit(value: String?) {
        // The isActive check keeps a repeated null from firing the callback twice. Cancelling the
        // scope after the callback ends collection, so it runs at most once per scope.
        if (value == null && this.scope.isActive) {
            this.callBack.invoke()
            this.scope.cancel()
        }
    }

}
