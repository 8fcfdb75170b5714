/*
 * Loads the user's preferred partner age range from the account repository, shows it as editable
 * screen state, and sends the chosen range through the profile edit controller. The state moves
 * from Init to Normal once loading returns data. Edits and submits act only on Normal state, so
 * calls made before then are ignored. Results reach the screen through the events flow as Error or
 * SuccessChange.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.graphql.account.LookForAgeField
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

class ChangeLookForAgeViewModel @Inject constructor(
    private val profileEditController: ProfileEditController,
    private val accountRepository: AccountRepository,
    private val settingsController: SystemSettingsController
) : ViewModel() {

    sealed class Event {
        data class SuccessChange(val field: LookForAgeField) : Event()
        data object Error : Event()
    }

    /**
     * Stays Init if loading fails or returns no data.
     */
    val uiState = MutableStateFlow<ChangeLookForAgeRangeFragment.UiState>(
        ChangeLookForAgeRangeFragment.UiState.Init
    )
    /**
     * Holds the most recent event, or null before any has been emitted.
     */
    val events = MutableStateFlow<Event?>(null)

    /**
     * Checked during each load, so the cap reflects the feature flag at that moment.
     */
    private fun hasLengthLimit(): Boolean {
        return settingsController.isFeatureEnabled(Feature.ACCOUNT_AGE_RANGE_LENGTH_LIMIT)
    }

    init {
        initLoading()
    }

    private fun initLoading() {
        viewModelScope.launch {
            val result = accountRepository.getLookForAgeRange()
            result.getDataOrNull()
                ?.let { range ->
                    val lookForRanges = IntRange(range.lookForAgeFrom, range.lookForAgeTo)
                    uiState.value = ChangeLookForAgeRangeFragment.UiState.Normal(
                        initialRange = lookForRanges,
                        selectedRange = lookForRanges,
                        maxRange = if (hasLengthLimit()) {
                            range.lookForAgeRangeMaxLength
                        } else {
                            // With the limit feature off, Int.MAX_VALUE leaves the range length
                            // uncapped.
                            Int.MAX_VALUE
                        },
                        saveEnabled = false,
                        saving = false
                    )
                }
            // A successful result without data is treated as an error as well
            if (result is Result.Failure || result.getDataOrNull() == null) {
                events.value = Event.Error
            }
        }
    }

    /**
     * saveEnabled is true only while the selection differs from the loaded range. For example,
     * with 25..35 loaded, choosing 25..40 enables saving and going back to 25..35 disables it.
     */
    fun updateSelectedRange(selectedRange: IntRange) {
        (uiState.value as? ChangeLookForAgeRangeFragment.UiState.Normal)?.let {
            uiState.value = it.copy(
                selectedRange = selectedRange,
                saveEnabled = selectedRange != it.initialRange
            )
        }
    }

    /**
     * saving is set before the request starts, and the inclusive bounds are sent as separate from
     * and to values.
     */
    fun submitRange() {
        (uiState.value as? ChangeLookForAgeRangeFragment.UiState.Normal)?.let {
            uiState.value = it.copy(
                saving = true
            )
            profileEditController.changeLookForAge(
                it.selectedRange.first,
                it.selectedRange.last,
                getSendValueCallback(it.selectedRange)
            )
        }
    }

    /**
     * Captures the range at submit time, so a success reports the submitted values even if the
     * selection changes afterwards.
     */
    private fun getSendValueCallback(
        range: IntRange
    ) = object : Callbacks.ChangeFieldCallback {

        // Clears saving so the user can submit again.
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            (uiState.value as? ChangeLookForAgeRangeFragment.UiState.Normal)?.let {
                uiState.value = it.copy(
                    saving = false
                )
            }
            events.value = Event.Error
        }

        // Leaves saving set to true.
        override fun onSuccess() {
            events.value = Event.SuccessChange(
                LookForAgeField(
                    AgeRange(
                        range.first,
                        range.last
                    )
                )
            )
        }
    }
}
