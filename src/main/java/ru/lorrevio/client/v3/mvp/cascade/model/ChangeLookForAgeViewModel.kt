/*
 * Loads the look-for age range from the account repository, lets the user move its lower and upper
 * bounds, and saves the pair through the profile edit controller. Loading runs on creation and on
 * reload. It sets loadingState and, if the length-limit feature is on, the maximum span. Both
 * change handlers act only after a successful load; with the limit on, they pull the opposite
 * bound so the span stays within the maximum. submit sends the current pair, and its callback
 * clears isSaving; on success it also emits the new field and fires navigator.
 */
package ru.lorrevio.client.v3.mvp.cascade.model

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ChangeFieldCallback
import unnamed.StateFlowBool
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged
import androidx.lifecycle.viewModelScope

class ChangeLookForAgeViewModel(
    private val profileEditController: ProfileEditController,
    private val accountRepository: AccountRepository,
    private val systemSettingsController: SystemSettingsController
) : ViewModel() {

    val isSaving = StateFlowBool<Boolean>()

    val loadingState = StateFlowBool<LoadingState>()

    val navigator = NoDataEventLiveData()

    val ageField = EventLiveData<LookForAgeField>()

    val ageFrom = StateFlowBool<Int>()

    val ageTo = StateFlowBool<Int>()

    val ageRangeMaxLength = StateFlowBool<Int>()

    /**
     * Falls back to 62 whenever no length was stored, which happens if the feature was off during
     * loading.
     */
    private val ageRangeMaxLengthOrDefault: Int
        get() = ageRangeMaxLength.value ?: DEFAULT_AGE_RANGE_MAX_LENGTH
    /**
     * Read from settings on every access, so the handlers check the flag as it is now, not as it
     * was at load time.
     */
    private val isAgeRangeLengthLimitEnabled: Boolean
        get() = systemSettingsController
            .isFeatureEnabled(Feature.ACCOUNT_AGE_RANGE_LENGTH_LIMIT)

    init {
        initLoading()
    }

    private fun initLoading() {
        isSaving.value = false
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = accountRepository.getLookForAgeRange()
            val data = result.getDataOrNull()
            if (data == null) {
                loadingState.value = LoadingState.ERROR
            } else {
                // With the flag off, ageRangeMaxLength is left unset, so the default span applies
                // if the flag is turned on later.
                if (isAgeRangeLengthLimitEnabled) {
                    ageRangeMaxLength.value = data.lookForAgeRangeMaxLength
                }
                ageFrom.setIfChanged(data.lookForAgeFrom)
                ageTo.setIfChanged(data.lookForAgeTo)
                loadingState.value = LoadingState.SUCCESS
            }
        }
    }

    fun reload() {
        initLoading()
    }

    fun onAgeFromChanged(age: Int) {
        // Edits are ignored while loading or after an error, so the sliders cannot change values
        // that the load has not filled.
        if (loadingState.value != LoadingState.SUCCESS) return
        ageFrom.setIfChanged(age)
        if (isAgeRangeLengthLimitEnabled.not()) return
        val ageToValue = ageTo.value ?: return
        // the upper age is never above 80
        val maxToValue = (age + ageRangeMaxLengthOrDefault).coerceAtMost(80)
        // Only the upper bound is moved, and only downward; e.g. with a span of 10, a new lower
        // age of 30 gives 40, so an upper age of 50 becomes 40 while 35 is kept.
        if (ageToValue > maxToValue) {
            ageTo.setIfChanged(maxToValue)
        }
    }

    fun onAgeToChanged(age: Int) {
        if (loadingState.value != LoadingState.SUCCESS) return
        ageTo.setIfChanged(age)
        if (isAgeRangeLengthLimitEnabled.not()) return
        val ageFromValue = ageFrom.value ?: return
        // the lower age is never below 18
        val minFromValue = (age - ageRangeMaxLengthOrDefault).coerceAtLeast(18)
        // E.g. with the default span of 62, an upper age of 70 gives 8, which is raised to 18, so
        // a lower age of 20 is kept.
        if (ageFromValue < minFromValue) {
            ageFrom.setIfChanged(minFromValue)
        }
    }

    fun submit() {
        isSaving.value = true
        val from = ageFrom.value ?: return
        val to = ageTo.value ?: return
        // The callback captures the sent pair, so the emitted field matches what was saved even if
        // the bounds change while the request is pending.
        profileEditController.changeLookForAge(from = from, to = to, callback = createRequestCallback(ageFrom = from, ageTo = to))
    }

    private fun createRequestCallback(ageFrom: Int, ageTo: Int) = object : ChangeFieldCallback {
        // On failure saving is reset and the screen stays; on success ageField is emitted, saving is
        // reset and navigation fires.
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            isSaving.setIfChanged(false)
        }

        override fun onSuccess() {
            ageField.emit(LookForAgeField(AgeRange(ageFrom, ageTo)))
            isSaving.setIfChanged(false)
            navigator.trigger()
        }
    }

    companion object {
        /**
         * The span used when none was loaded; with it, a lower age of 18 or more always caps the
         * upper age at 80.
         */
        private const val DEFAULT_AGE_RANGE_MAX_LENGTH = 62
    }
}
