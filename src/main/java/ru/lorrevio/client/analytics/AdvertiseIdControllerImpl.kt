/*
 * Provides an injectable AdvertiseIdController that keeps the injected Scopes and declares no
 * members of its own.
 */
package ru.lorrevio.client.analytics

import javax.inject.Inject

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.analytics.AdvertiseIdController

class AdvertiseIdControllerImpl @Inject constructor(private val scopes: Scopes) : AdvertiseIdController {

}
