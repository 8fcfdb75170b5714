/*
 * Keeps onboarding choices (gender and dating goal) in a local filter store and later pushes them
 * to the server. setGenderAndGoal and saveSearchSettings write to filtersDbSource on the IO scope
 * without waiting for the write. restoreRegistrationDraft reads the stored filter, sends profile
 * gender and goal in parallel, then the search filter. Only when every request succeeds does it
 * emit a registration event on the main dispatcher and clear the store. checkBirthDate turns a
 * server birth date check into a Status.
 */
package ru.lorrevio.client.repository_module.registration

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.lorrevio.client.core_module.registration.IRegistrationFilter
import ru.lorrevio.client.core_module.registration.RegistrationFiltersDbSource
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.BirthdateVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeDatingGoalsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeLookForRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SearchOptionsRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFilterValuesImpl
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterValuesVO
import ru.lorrevio.client.v3.ui.onboarding.GoalValues
import ru.lorrevio.client.v3.ui.onboarding.PartnerValues
import unnamed.DateUtils

@Singleton
class RegistrationRepositoryImpl @Inject constructor(
    private val filtersDbSource: RegistrationFiltersDbSource,
    private val profileEditController: ProfileEditController,
    private val scopes: Scopes,
    private val api: Api6
) : RegistrationRepository {

    /**
     * One shared event source: getRegistrationEvents hands it out, and restoreRegistrationDraft
     * emits on it after a full sync.
     */
    private val noDataEventLiveData = NoDataEventLiveData()

    override suspend fun clearRegistrationData() {
        filtersDbSource.clear()
    }

    override fun getRegistrationEvents(): NoDataEventLiveData = noDataEventLiveData

    override fun setGenderAndGoal(userGender: Gender, goal: GoalValues) {
        // The partner value is derived from the user's own gender, so MALE gives WITH_WOMEN. Its
        // rawValue is stored as profileGender and its alternativeRawValue as searchGender.
        val searchGender = when (userGender) {
            Gender.MALE -> PartnerValues.WITH_WOMEN
            Gender.FEMALE -> PartnerValues.WITH_MEN
            Gender.UNKNOWN -> PartnerValues.WITH_OTHER
        }
        // The save runs on ioScope after this function returns, so a caller cannot wait for it to
        // finish.
        scopes.ioScope.launch {
            filtersDbSource.save(
                profileGender = searchGender.rawValue,
                searchGender = searchGender.alternativeRawValue,
                profileGoal = goal.rawValue
            )
        }
    }

    /**
     * The date goes to the server as yyyy-MM-dd. Any ApiResult.Error becomes a plain error Status
     * with no details.
     */
    override suspend fun checkBirthDate(date: Date): Status<Unit> =
        when (api.validateBirthDate(BirthdateVerificationRequest(DateUtils.format(date, "yyyy-MM-dd")))) {
            is ApiResult.Success -> Status.createSuccess(null)
            is ApiResult.Error -> Status.createError()
        }

    override fun saveSearchSettings(gender: String, friendGender: String, goal: String) {
        scopes.ioScope.launch {
            filtersDbSource.save(profileGender = gender, searchGender = friendGender, profileGoal = goal)
        }
    }

    override suspend fun restoreRegistrationDraft() {
        LogHelper.logVerbose(logTag, "Try to sync registration filters")
        withContext(scopes.ioDispatcher) {
            // With no stored draft, nothing is sent, emitted or cleared.
            val registrationInfo = filtersDbSource.getRegistrationFilters() ?: return@withContext
            // Gender and goal are sent at the same time, and awaitAll waits for both before the
            // search filter step.
            val putResults = listOf(
                async { putProfileGenderFilterSetting(registrationInfo) },
                async { putProfileGoalFilterSetting(registrationInfo) }
            ).awaitAll()
            // On any failure the draft stays stored, so a later call sends it again.
            if (putResults.any { it is Result.Failure }) return@withContext
            val searchFiltersResult = putSearchFilterSettings(registrationInfo)
            if (searchFiltersResult is Result.Failure) return@withContext
            // The event is emitted on the main dispatcher, while the rest of the sync stays on the
            // IO dispatcher.
            withContext(scopes.mainDispatcher) {
                getRegistrationEvents().emitEvent()
            }
            // Clearing comes last, so the draft is removed only after all three server calls
            // succeed.
            clearRegistrationData()
        }
    }

    private suspend fun putProfileGenderFilterSetting(
        registrationFilter: IRegistrationFilter
    ): Result<IApiData> {
        // The comma-separated value is split into a list, so "a,b" becomes [a, b]. An empty string
        // is sent as null rather than as [""].
        val profileGender = registrationFilter.profileGender
            .split(",")
            .takeIf { registrationFilter.profileGender.isNotEmpty() }
        return api.changeLookForIgnoreErrors(ChangeLookForRequest(profileGender)).toResult(false)
    }

    private suspend fun putProfileGoalFilterSetting(
        registrationFilter: IRegistrationFilter
    ): Result<IApiData> {
        // An empty goal is sent as null. Otherwise it is sent as a one-item list.
        val profileGoal = if (registrationFilter.profileGoal.isNotEmpty()) {
            listOf(registrationFilter.profileGoal)
        } else {
            null
        }
        return api.changeDatingGoalsIgnoreErrors(ChangeDatingGoalsRequest(profileGoal))
            .toResult(false)
    }

    private suspend fun putSearchFilterSettings(
        registrationFilter: IRegistrationFilter
    ): Result<IApiData> {
        // The current form options are fetched first, so the saved filter keeps the server's other
        // values and changes only lookFor and target.
        val searchOptionsResult = api.getSearchFormOptionsIgnoreErrors().toResult()
        val searchOptionsResponse = when (searchOptionsResult) {
            is Result.Failure -> return searchOptionsResult
            is Result.Success -> searchOptionsResult.data
        } ?: return Result.Failure()
        val saveSearchFiltersBuilder =
            SearchFilterValuesVO.Builder(searchOptionsResponse.getFormValues())
        saveSearchFiltersBuilder.lookFor = registrationFilter.searchGender
        saveSearchFiltersBuilder.target = listOf(registrationFilter.profileGoal)
        val filterValues = saveSearchFiltersBuilder.build()
        return api.saveSearchFilterIgnoreErrors(
            SearchOptionsRequest(SearchFilterValuesImpl(filterValues))
        ).toResult(false)
    }

    /**
     * The getter builds the tag string again on each access.
     */
    private val logTag get() = "[ Registration ] ${RegistrationRepositoryImpl::class.java.simpleName}"
}
