/*
 * Hands out a new WorkerUtils, constructed with no arguments, each time this object is invoked.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.utils.WorkerUtils

internal object WorkerUtilsFactory : () -> WorkerUtils {

    override fun invoke(): WorkerUtils {
        return WorkerUtils()
    }
}
