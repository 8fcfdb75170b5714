/*
 * Returns a new DateHelper, built with no arguments, on each call of this factory object.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.utils.DateHelper

internal object DateHelperFactory : () -> DateHelper {

    override fun invoke(): DateHelper {
        return DateHelper()
    }
}
