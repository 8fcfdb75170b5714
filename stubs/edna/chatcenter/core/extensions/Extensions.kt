// Stand-in for the missing part of the edna chat center SDK: small extensions of the core.
package edna.chatcenter.core.extensions

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the main thread and returns its result. */
suspend fun <T> withMainContext(block: CoroutineScope.() -> T): T = withContext(Dispatchers.Main) { block() }

/** True when both lists hold equal files in the same order (null lists count as empty). */
fun List<FileDescription?>?.sameFilesContentAs(other: List<FileDescription?>?): Boolean =
    orEmpty() == other.orEmpty()
