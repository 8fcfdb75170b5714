/*
 * Contract for running a subscription sync and watching its loading state as a flow.
 */
package ru.lorrevio.client.v2.billing

import kotlinx.coroutines.flow.Flow

import ru.lorrevio.client.core_module.LoadingState

interface SynchronizeSubscriptionsInteractor {

    suspend fun synchronizeSubscriptions()

    fun observeLoadingState(): Flow<LoadingState>

}
