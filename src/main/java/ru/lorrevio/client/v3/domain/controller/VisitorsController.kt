/*
 * Singleton controller built on BaseController with the network calls manager injected; it
 * declares no members of its own.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager

@Singleton
class VisitorsController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager
) : BaseController()
