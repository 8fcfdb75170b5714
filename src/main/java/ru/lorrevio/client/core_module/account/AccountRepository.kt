/*
 * Declares the account repository. Four Flows expose account data, and suspending calls fetch or
 * change profile data on demand. Most of these calls wrap their answer in Result, while the
 * loading-state calls return LoadingState instead. It extends CacheableRepository, whose members
 * live elsewhere.
 */
package ru.lorrevio.client.core_module.account

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.profile.edit.Value
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountLookForAgeRange
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IAccountVipBalance
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.IAccountCascadeValues
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CascadeNextFieldResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.cascade.CascadeField

interface AccountRepository : CacheableRepository {

    val accountData: Flow<AccountData>
    val account: Flow<IAccount>
    val accountPhotos: Flow<IAccountPhotos>
    val accountTravels: Flow<IVisitedCountries>

    /**
     * This is the shape that the accountData Flow here and in AccountDbSource carries. Both
     * verification methods are nullable, so either can be absent while thisIsMeAvailable is always
     * set.
     */
    interface AccountData {
        val livenessVerification: IVerificationMethod?
        val photoVerification: IVerificationMethod?
        val thisIsMeAvailable: Boolean
    }

    /**
     * Reloads the account's promos (the callers' "Reload promos"); the account itself is
     * getProfileLoadingState, travels and photos each have their own state call.
     */
    suspend fun getAccountLoadingState(): LoadingState

    suspend fun getAccountVipBalance(): Result<IAccountVipBalance>

    suspend fun getLookForAgeRange(): Result<IAccountLookForAgeRange>

    /**
     * Reads the cascade values; setCascadeValue writes one field's value and returns EmptyData on
     * success, since there is no payload to return.
     */
    suspend fun getCascadeValues(): Result<IAccountCascadeValues>
    suspend fun setCascadeValue(cascadeField: CascadeField, value: Value): Result<EmptyData>

    suspend fun getProfileLoadingState(): LoadingState

    /**
     * Takes two id lists, so a single call can show some fields and hide others.
     */
    suspend fun updateFieldVisibility(visibleIds: List<Int>, hiddenIds: List<Int>): Result<EmptyData>

    suspend fun getTravelsLoadingState(): LoadingState

    suspend fun getPhotosLoadingState(): LoadingState

    suspend fun clear()

    suspend fun getProfileDictionaries(types: List<LexicalDictionary.Type>): Result<ProfileDictionariesResponse>

    /**
     * Unlike the Result-returning calls, this returns a nullable value, so null is the only sign
     * that no status came back.
     */
    suspend fun getMtsFinancialStatus(): MtsFinancialStatus?

    suspend fun getNextCascadeField(ignoredFields: Set<String>): Result<CascadeNextFieldResponse>

    /**
     * Wraps the location in Result, while getLocationStatus returns a Status whose value may
     * itself be null.
     */
    suspend fun getLocation(): Result<ILocation>

    suspend fun getLocationStatus(): Status<ILocation?>

    /**
     * A plain RuntimeException subclass with no message or fields, so callers can tell it apart
     * only by its type.
     */
    class CascadeEndedException : RuntimeException()
}
