/*
 * Serves the signed-in user's account data by combining GraphQL calls, REST calls and a local
 * database source. The account, account data, photos and travels properties are flows taken
 * straight from the database source. The loading-state methods are the write path: each one
 * fetches on the IO dispatcher and saves into that source on success. On an error or null data
 * they return ERROR and leave the stored data as it was. The remaining methods hand network
 * results back as Result or Status without caching them; the financial status check is the only
 * in-memory state, kept in a StateFlow that each check overwrites.
 */
package ru.lorrevio.client.repository_module.account

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.core_module.account.AccountDbSource
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.profile.edit.MultipleChoiceValue
import ru.lorrevio.client.core_module.profile.edit.NumberValue
import ru.lorrevio.client.core_module.profile.edit.SingleChoiceValue
import ru.lorrevio.client.core_module.profile.edit.Value
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountLookForAgeRange
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IAccountVipBalance
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.IAccountCascadeValues
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAlcoholAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAppearanceRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeChildrenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeConstitutionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeDatingGoalsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeEducationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHomeStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeKnownLanguagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeMaterialStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeOrientationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeSmokigAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeWeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ValueUnitModel
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CascadeNextFieldResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.cascade.CascadeField

/**
 * The class is a singleton, so every injector shares one financialStatusFlow and one set of
 * database-backed flows.
 */
@Singleton
internal class AccountRepositoryImpl @Inject constructor(
    internal val dbSource: AccountDbSource,
    private val gateway: IAccountGateway,
    private val scopes: Scopes,
    private val apiClient: Api6,
    private val graphQlClient: GraphQl,
) : AccountRepository {

    /**
     * The flow starts as UNAVAILABLE and changes only inside getMtsFinancialStatus, which writes
     * to it on every path that completes without throwing.
     */
    val financialStatusFlow = MutableStateFlow(MtsFinancialStatus.UNAVAILABLE)

    /**
     * These flow references are read once at construction, so the overrides below always return
     * the same flow instances from the database source.
     */
    private val accountFlow = dbSource.account
    private val accountDataFlow = dbSource.accountData
    private val photosFlow = dbSource.accountPhotos
    private val promosFlow = dbSource.accountPromos
    private val travelsFlow = dbSource.accountTravels

    /**
     * The getter reads gateway.userId on every access instead of caching it, so saves in
     * getProfileLoadingState use whatever id the gateway holds at that moment.
     */
    internal val userId: Long
        get() = gateway.userId

    override val account: Flow<IAccount>
        get() = accountFlow

    override val accountData: Flow<AccountRepository.AccountData>
        get() = accountDataFlow

    override val accountPhotos: Flow<IAccountPhotos>
        get() = photosFlow

    override val accountTravels: Flow<IVisitedCountries>
        get() = travelsFlow

    // Null data is already a failure (nullIsError), so the transform only sees non-null data
    override suspend fun getAccountVipBalance(): Result<IAccountVipBalance> {
        return graphQlClient.getAccountVipBalance().toResultMapped { it!! }
    }

    /**
     * Unlike getAccountVipBalance, null data is not turned into a failure here; it stays in the
     * Status for the caller to handle.
     */
    suspend fun getVipInfo(): Status<IAccountVipBalance?> {
        return graphQlClient.getAccountVipBalance().toStatus()
    }

    override suspend fun getLocation(): Result<ILocation> {
        return graphQlClient.getAccountLocation().toResultMapped { it!! }
    }

    override suspend fun getLocationStatus(): Status<ILocation?> {
        return graphQlClient.getAccountLocation().toStatus()
    }

    // The callers reload promos under this name ("Reload promos"); the account is the profile loading state.
    override suspend fun getAccountLoadingState(): LoadingState = withContext(scopes.ioDispatcher) {
        // This status is never written to accountFlow; only the promos list taken from it is
        // saved.
        val promosStatus = graphQlClient.getProfilePromos().toStatus()

        val promos = promosStatus.statusData?.promos

        // An error status or a missing promos list returns before savePromos, so the previously
        // stored promos stay in place.
        if (promosStatus.isError || promos == null) return@withContext LoadingState.ERROR

        dbSource.savePromos(promos)

        return@withContext LoadingState.SUCCESS
    }

    override suspend fun getLookForAgeRange(): Result<IAccountLookForAgeRange> {
        return graphQlClient.getAccountLookForAgeRange().toResultMapped { it!! }
    }

    override suspend fun getCascadeValues(): Result<IAccountCascadeValues> {
        return graphQlClient.getAccountCascadeValues()
            .toResultMapped { it!! }
    }

    @Suppress("CyclomaticComplexMethod")
    override suspend fun setCascadeValue(
        cascadeField: CascadeField,
        value: Value,
    ): Result<EmptyData> {
        // Each branch soft-casts value to the subtype its field expects. On a mismatch, for
        // example a NumberValue passed for ORIENTATION, the branch yields null and no request is
        // sent. The when has no else branch, so a new CascadeField entry needs its own branch
        // here.
        val result = when (cascadeField) {
            CascadeField.DATING_GOALS -> (value as? MultipleChoiceValue)?.let {
                // An empty selection is sent as a null list, not an empty one. A
                // MultipleChoiceValue with no values becomes ChangeDatingGoalsRequest(null).
                val changeValue = it.values.takeIf { values -> values.isNotEmpty() }
                apiClient.changeDatingGoalsSus(ChangeDatingGoalsRequest(changeValue))
            }
            CascadeField.KNOWN_LANGUAGES -> (value as? MultipleChoiceValue)?.let {
                val changeValue = it.values.takeIf { values -> values.isNotEmpty() }
                apiClient.changeKnownLanguagesSus(ChangeKnownLanguagesRequest(changeValue))
            }
            CascadeField.HEIGHT -> (value as? NumberValue)?.let {
                // A null number is sent as a null value.
                val changeValue = it.value?.let { value -> ValueUnitModel(value) }
                apiClient.changeHeightSus(ChangeHeightRequest(height = changeValue))
            }
            CascadeField.WEIGHT -> (value as? NumberValue)?.let {
                val changeValue = it.value?.let { value -> ValueUnitModel(value) }
                apiClient.changeWeightSus(ChangeWeightRequest(weight = changeValue))
            }
            // Single-choice fields pass their value through unchanged, including a null value.
            CascadeField.ORIENTATION -> (value as? SingleChoiceValue)?.let {
                apiClient.changeOrientationSus(ChangeOrientationRequest(it.value))
            }
            CascadeField.CHILDREN -> (value as? SingleChoiceValue)?.let {
                apiClient.changeChildrenSus(ChangeChildrenRequest(it.value))
            }
            CascadeField.EDUCATION -> (value as? SingleChoiceValue)?.let {
                apiClient.changeEducationSus(ChangeEducationRequest(it.value))
            }
            CascadeField.APPEARANCE -> (value as? SingleChoiceValue)?.let {
                apiClient.changeAppearanceSus(ChangeAppearanceRequest(it.value))
            }
            CascadeField.CONSTITUTION -> (value as? SingleChoiceValue)?.let {
                apiClient.changeConstitutionSus(ChangeConstitutionRequest(it.value))
            }
            CascadeField.ALCOHOL_ATTITUDE -> (value as? SingleChoiceValue)?.let {
                apiClient.changeAlcoholAttitudeSus(ChangeAlcoholAttitudeRequest(it.value))
            }
            CascadeField.SMOKING_ATTITUDE -> (value as? SingleChoiceValue)?.let {
                apiClient.changeSmokingAttitudeSus(ChangeSmokigAttitudeRequest(it.value))
            }
            CascadeField.HOME_STATUS -> (value as? SingleChoiceValue)?.let {
                apiClient.changeHomeStatusSus(ChangeHomeStatusRequest(it.value))
            }
            CascadeField.MATERIAL_STATUS -> (value as? SingleChoiceValue)?.let {
                apiClient.changeMaterialStatusSus(ChangeMaterialStatusRequest(it.value))
            }
        }

        // A null result means the value type did not match the field, and it is reported as a
        // plain Result.Failure() without an exception.
        return result?.toEmptyResult()
            ?: Result.Failure()
    }

    override suspend fun hasCache(): Boolean {
        // The account flow skips the empty table, so the stored row is checked directly.
        return dbSource.hasAccount()
    }

    /**
     * This method loads the profile as a whole and commits it to the database only when both
     * required parts are present.
     */
    override suspend fun getProfileLoadingState(): LoadingState = withContext(scopes.ioDispatcher) {
        // The three requests start concurrently inside the withContext scope. If one throws,
        // structured concurrency cancels the others and the exception propagates out of this
        // method.
        val thisIsMeAvailableDeferred = async { getThisIsMeAvailability() }
        val accountStatusDeferred = async { getAccount() }
        val verificationInfoDeferred = async { getRealAllowedMethods() }

        // The this-is-me flag cannot fail the load, because getThisIsMeAvailability turns any
        // failure into false.
        val thisIsMeAvailable = thisIsMeAvailableDeferred.await()
        val accountStatus = accountStatusDeferred.await().statusData
        val verificationInfoStatus = verificationInfoDeferred.await().statusData

        // A missing account or missing verification info aborts before any save, so the cache
        // never holds one part without the other.
        if (accountStatus == null || verificationInfoStatus == null) {
            return@withContext LoadingState.ERROR
        }

        // The account is saved first, then the verification info and this-is-me flag are wrapped
        // in LoadedAccountData and saved under the same userId.
        dbSource.clearAndSave(userId, accountStatus)
        dbSource.clearAndSave(userId, LoadedAccountData(verificationInfoStatus, thisIsMeAvailable))

        // The gateway balance is updated only after both saves finish; the user name is updated
        // only when the account has a non-null name.
        gateway.setBalance(accountStatus.balance)

        accountStatus.name?.let { gateway.setUserName(it) }

        return@withContext LoadingState.SUCCESS
    }

    internal suspend fun getAccount(): Status<IAccount?> {
        return graphQlClient.getAccount().toStatus()
    }

    internal suspend fun getRealAllowedMethods(): Status<VerificationInfoResponse> {
        return apiClient.realAllowedMethods().toStatus()
    }

    internal suspend fun getThisIsMeAvailability(): Boolean {
        // A failed call or null data gives false, as does a response whose isAvailable is false.
        val response = apiClient.thisIsMeAvailability().toStatus(false).statusData
        return response != null && response.isAvailable
    }

    override suspend fun updateFieldVisibility(
        visibleIds: List<Int>,
        hiddenIds: List<Int>,
    ): Result<EmptyData> {
        // Both id lists go out in one GraphQL call, and only success or failure is kept.
        return graphQlClient.setCountriesVisibility(visibleIds, hiddenIds)
            .toEmptyResult()
    }

    override suspend fun getTravelsLoadingState(): LoadingState = withContext(scopes.ioDispatcher) {
        val status = graphQlClient.getVisitedCountries().toStatus()
        val result = status.statusData

        // Same pattern as the promos load: on an error or null data the saved travels are not
        // touched.
        if (status.isError || result == null) return@withContext LoadingState.ERROR

        dbSource.saveTravels(result)

        return@withContext LoadingState.SUCCESS
    }

    override suspend fun getPhotosLoadingState(): LoadingState = withContext(scopes.ioDispatcher) {
        val status = graphQlClient.getPhotos().toStatus()
        val result = status.statusData

        // On an error or null data the saved photos are not touched and ERROR is returned.
        if (status.isError || result == null) return@withContext LoadingState.ERROR

        dbSource.savePhotos(result)

        return@withContext LoadingState.SUCCESS
    }

    /**
     * Clearing affects only the database source. financialStatusFlow keeps its last value.
     */
    override suspend fun clear() {
        dbSource.clear()
    }

    override suspend fun getProfileDictionaries(
        types: List<LexicalDictionary.Type>
    ): Result<ProfileDictionariesResponse> {
        // The type names are joined with commas in list order. Types A and B with names "a" and
        // "b" become "a,b".
        val typesParam = types.joinToString(",") { it.typeName }

        return apiClient.getProfileEditDictionariesSus(typesParam)
            .toResult()
    }

    override suspend fun getMtsFinancialStatus(): MtsFinancialStatus? {
        // The flow holds the outcome of this check. Observers see each emitted status, and a
        // StateFlow does not re-deliver a value equal to its current one.
        withContext(scopes.ioDispatcher) {
            when (val result = apiClient.isMtsCashbackTestAvailable()) {
                is ApiResult.Error -> financialStatusFlow.emit(MtsFinancialStatus.UNAVAILABLE)

                is ApiResult.Success -> {
                    // A null or false availability flag counts as unavailable and skips the second
                    // request.
                    if (result.data?.isAvailable != true) {
                        financialStatusFlow.emit(MtsFinancialStatus.UNAVAILABLE)
                        return@withContext
                    }

                    // The test result is requested for the current gateway user id only after
                    // availability is confirmed.
                    when (val testResult = apiClient.getMtsTestResult(gateway.userId)) {
                        is ApiResult.Error -> {
                            // Only this one error code maps to UNKNOWN. Any other error code, or
                            // an error with no apiError, maps to UNAVAILABLE.
                            if (testResult.apiError?.errorCode == 1675744) {
                                financialStatusFlow.emit(MtsFinancialStatus.UNKNOWN)
                            } else {
                                financialStatusFlow.emit(MtsFinancialStatus.UNAVAILABLE)
                            }
                        }

                        is ApiResult.Success -> {
                            val response = testResult.data
                            if (response == null) {
                                financialStatusFlow.emit(MtsFinancialStatus.UNAVAILABLE)
                            } else {
                                // On success the status is taken from the response as-is.
                                financialStatusFlow.emit(response.status)
                            }
                        }
                    }
                }
            }
        }

        // The result is read back from the shared flow after withContext returns. A concurrent
        // call to this method on the same singleton could have overwritten it by then.
        return financialStatusFlow.value
    }

    override suspend fun getNextCascadeField(
        ignoredFields: Set<String>,
    ): Result<CascadeNextFieldResponse> {
        // An empty set becomes null instead of an empty string. The set {"height", "weight"}
        // becomes "height,weight", following the set's iteration order.
        val ignoredKeys = ignoredFields
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",") { it }

        val apiResult = apiClient.getCascadeNextFieldSus(ignoredKeys)
        // 1675726 -- cascade ended
        val cascadeEndedException =
            if (apiResult is ApiResult.Error && apiResult.apiError?.type == 1675726) {
                // The check is on apiError.type, not errorCode as in the financial status check.
                // Any other error is passed on with a null exception.
                AccountRepository.CascadeEndedException()
            } else {
                null
            }
        // Success and other failures go through the usual toResult conversion; only the
        // cascade-ended case carries the dedicated exception, which lets callers tell it apart.
        return apiResult.toResult(
            exception = cascadeEndedException
        )
    }
}
