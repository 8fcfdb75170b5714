/*
 * Resolves a banned-user API error by opening the lock screen with the ANKETA lock type and the
 * error's type.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom

import javax.inject.Inject

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy
import ru.lorrevio.client.v3.ui.lockuser.LockType

class UserBannedResolveStrategy : BaseResolveErrorStrategy() {

    @Inject
    lateinit var navigator: Navigator

    init {
        // Injection runs in init, so navigator is set before doResolve reads it.
        Injector.getComponent().inject(this)
    }

    override fun doResolve(
        startPoint: NavigationStartPoint?,
        error: ApiError
    ) {
        // startPoint is forced non-null, so a null start point throws instead of navigating.
        navigator.openLockScreen(startPoint!!, LockType.ANKETA, error.type)
    }
}
