/*
 * Handles the CSRF API error with no navigation: resolving it just calls notifyErrorResolved.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy

class CsrfErrorStrategy : BaseResolveErrorStrategy() {

    /**
     * Both the start point and the error are ignored.
     */
    override fun doResolve(
        startPoint: NavigationStartPoint?,
        error: ApiError?
    ) {
        notifyErrorResolved()
    }
}
