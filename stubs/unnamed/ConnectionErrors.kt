// Stand-in for the connection error check of VK's kits (no registry serves it): a failure to reach the
// server, as an IO error anywhere in the cause chain.
package unnamed

import java.io.IOException

object ConnectionErrors {

    fun isConnectionError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any { it is IOException }
}
