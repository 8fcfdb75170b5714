/*
 * Binds a callback to a file name as a function taking a coroutine scope, which ignores the scope
 * and passes the name on.
 */
package edna.chatcenter.ui.visual.holders

import kotlinx.coroutines.CoroutineScope

private class BaseHolderFileNameCallback(
    private val callback: (String) -> Unit,
    private val fileName: String,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        callback(fileName)
    }
}
