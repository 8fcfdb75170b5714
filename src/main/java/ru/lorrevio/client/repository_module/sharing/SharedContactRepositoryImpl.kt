/*
 * Keeps a local store of shared contacts in step with the server and exposes it as a flow. refresh
 * checks a feature flag, loads contacts from the API, then merges or replaces the stored list, and
 * the flow from the db source carries the change. sendUserData posts user data, then runs refresh
 * in merge mode, so its result is refresh's state. Single-contact reads and clearing go straight
 * to the db source, while click notifications go only to the API.
 */
package ru.lorrevio.client.repository_module.sharing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.sharing.SharedContactDbSource
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.NotifyOutsideContactClickedRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UpdateOutsideContactRequest
import ru.lorrevio.client.v2.utils.logTraceGroup

class SharedContactRepositoryImpl @Inject constructor(
    private val api: Api6,
    private val systemSettingsController: SystemSettingsController,
    private val dbSource: SharedContactDbSource
) : SharedContactRepository {

    /**
     * Obtained once at construction; getSharedContacts hands back this same flow on every call.
     */
    private val sharedContacts = dbSource.getSharedContacts()

    override suspend fun refresh(
        updateOnly: Boolean
    ): LoadingState {
        // With the feature off, no request is made and stored contacts stay untouched.
        if (!systemSettingsController.isFeatureEnabled(Feature.CHAT_SHARED_CONTACTS)) {
            logTraceGroup(LOG_TAG, "Shared contacts refresh requested. Feature doesn't supported, return ERROR state")
            return LoadingState.ERROR
        }

        logTraceGroup(LOG_TAG, "Shared contacts refresh requested. Feature supported, load contacts from API...")

        when (val result = api.getOutsideContacts()) {
            is ApiResult.Error -> return LoadingState.ERROR
            is ApiResult.Success -> {
                // A success with null data or a null list still returns SUCCESS without changing
                // the store.
                result.data?.sharedContacts?.let { sharedContacts ->
                    if (updateOnly) {
                        dbSource.updateSharedContacts(sharedContacts)
                    } else {
                        dbSource.clearAndSaveSharedContacts(sharedContacts)
                    }
                }
                return LoadingState.SUCCESS
            }
        }
    }

    override fun getSharedContacts(): Flow<List<SharedContact>?> {
        return sharedContacts
    }

    override suspend fun notifyContactClicked(
        type: SharedContact.Type,
        incoming: Boolean
    ): LoadingState {
        val request = NotifyOutsideContactClickedRequest.create(type, incoming)
        val result = api.notifyOutsideContactClicked(request)
        // Only the state part of the converted status reaches the caller.
        return result.toStatus(false).state
    }

    override suspend fun getSharedContact(type: SharedContact.Type): SharedContact? {
        return dbSource.getSharedContact(type)
    }

    override suspend fun clear() {
        dbSource.clearAll()
    }

    override suspend fun sendUserData(type: SharedContact.Type, userData: String): LoadingState {
        val request = UpdateOutsideContactRequest.create(type, userData)
        return when (api.updateContact(request)) {
            is ApiResult.Error -> LoadingState.ERROR
            is ApiResult.Success -> {
                // The caller gets refresh's state, so an accepted update still yields ERROR when
                // the feature flag is off or the reload fails.
                refresh(updateOnly = true)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "SharedContact"
    }
}
