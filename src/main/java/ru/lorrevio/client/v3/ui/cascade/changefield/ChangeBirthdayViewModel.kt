/*
 * Drives a screen for changing the profile birth date. On creation it fetches the profile and then
 * the change-permission record, and on success publishes a Normal UI state holding the current
 * birthday and, when changing is not allowed, the date from which it will be. Date input updates a
 * pending date and the save button's enabled flag. Submitting formats the date as yyyy-MM-dd,
 * marks the state as saving and sends it, with results reported through eventFlow. Edits to the UI
 * state apply only while it is Normal, so they are skipped before loading finishes.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.profile.edit.IChangeBirthdayAllowed
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.account.AgeField
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayFragment.UiState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateValue

internal class ChangeBirthdayViewModel @Inject constructor(
    private val profileController: ProfileController,
    private val profileEditController: ProfileEditController,
    private val noticeRepository: UniNoticeRepository
) : ViewModel() {

    /**
     * Both flows are read by the screen. Because eventFlow is a StateFlow, setting an event equal
     * to the current one, such as NetworkError twice in a row, is not emitted again.
     */
    val eventFlow = MutableStateFlow<Event?>(value = null)
    val uiStateFlow = MutableStateFlow<UiState>(value = UiState.Init)

    /**
     * Used both to parse the profile's birthDate and to format the submitted date, so both sides
     * use the same form, for example 1990-03-07.
     */
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Holds the last date from the input, or null when the input is not Normal; submitPendingDate
     * sends it.
     */
    private var pendingDate: LocalDate? = null

    /**
     * Loading starts as soon as the view model is created, so UiState.Init lasts until both
     * requests succeed.
     */
    init {
        loadProfile()
    }

    /**
     * The requests are chained: the permission call is made only after the profile has loaded. Any
     * failure along the way ends in NetworkError and leaves the state at Init, including a
     * missing, unparseable or future birth date.
     */
    private fun loadProfile() {
        profileController.getProfileApi6(
            callback = object : Callbacks.NullSafetyObjectCallback<Profile> {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    eventFlow.value = Event.NetworkError
                }

                override fun onObjectLoaded(data: Profile) {
                    profileController.getChangeBirthdayAllowed(
                        callback = object : Callbacks.NullSafetyObjectCallback<IChangeBirthdayAllowed> {
                            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                                eventFlow.value = Event.NetworkError
                            }

                            override fun onObjectLoaded(changeBirthdayAllowed: IChangeBirthdayAllowed) {
                                val now = LocalDate.now()
                                val birthdateStr = data.birthDate
                                if (birthdateStr == null) {
                                    eventFlow.value = Event.NetworkError
                                    return
                                }
                                // A string that does not match yyyy-MM-dd, such as 07.03.1990,
                                // throws, and the throw is turned into NetworkError here.
                                val birthdate = runCatching { LocalDate.parse(birthdateStr, dateFormatter) }
                                    .getOrElse {
                                        eventFlow.value = Event.NetworkError
                                        return
                                    }
                                if (birthdate == null) {
                                    eventFlow.value = Event.NetworkError
                                    return
                                } else if (birthdate > now) {
                                    eventFlow.value = Event.NetworkError
                                    return
                                }
                                // allowedSince is given in seconds
                                val changeAllowedDate = if (!changeBirthdayAllowed.allowed) {
                                    // For example, an allowedSince of 86400 becomes 86400000 ms.
                                    // When changing is allowed the value stays null, and the rest
                                    // of the class treats null as "may change now".
                                    Date(changeBirthdayAllowed.allowedSince.toLong() * DateUtils.SECOND_IN_MILLIS)
                                } else {
                                    null
                                }
                                // Save starts disabled because nothing has been picked yet.
                                uiStateFlow.update {
                                    UiState.Normal(
                                        changeAllowedDate = changeAllowedDate,
                                        currentBirthday = birthdate,
                                        saveBtnEnabled = false,
                                        saving = false,
                                    )
                                }
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * A non-null changeAllowedDate means the change is blocked, so the screen just closes. It also
     * closes when no Normal state has loaded.
     */
    fun onBackClicked() {
        val uiState = uiStateFlow.value as? UiState.Normal
        if (uiState != null && uiState.changeAllowedDate == null) {
            showConfirmNotice()
        } else {
            eventFlow.value = Event.CloseScreen
        }
    }

    /**
     * The age is computed from the submitted date at call time and captured by the callback for
     * SuccessChange.
     */
    fun submitBirthday(date: LocalDate) {
        val uiState = uiStateFlow.value as? UiState.Normal
        if (uiState != null) {
            uiStateFlow.update { uiState.copy(saving = true) }
        }
        val age = calculateAge(date)
        val strDate = date.format(dateFormatter)

        profileEditController.changeBirthDate(
            birthDate = strDate,
            callback = createSendValueCallback(age = age)
        )
    }

    /**
     * onBirthdayChanged and onSuccess each emit a different event, and only onError resets the
     * saving flag.
     */
    private fun createSendValueCallback(age : Int) = object : Callbacks.ChangeBirthdayCallback {
        override fun onBirthdayChanged() {
            eventFlow.value = Event.CloseScreen
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            val uiState = uiStateFlow.value as? UiState.Normal
            if (uiState != null) {
                uiStateFlow.update { uiState.copy(saving = false) }
            }
            eventFlow.value = Event.NetworkError
        }

        override fun onSuccess() {
            eventFlow.value = Event.SuccessChange(
                ageField = AgeField(value = age)
            )
        }

    }

    /**
     * The button is enabled only for a valid date that differs from the loaded birthday. For
     * example, picking the same day as currentBirthday keeps it disabled. An invalid input also
     * clears pendingDate.
     */
    fun onDateInputChanged(inputValue: InputDateValue) {
        val isValid = inputValue is InputDateValue.Normal
        var pickedDate = (inputValue as? InputDateValue.Normal)?.localDate
        pendingDate = pickedDate
        val uiState = uiStateFlow.value as? UiState.Normal
        if (uiState != null) {
            uiStateFlow.update {
                uiState.copy(saveBtnEnabled = isValid && pickedDate != null && uiState.currentBirthday != pickedDate)
            }
        }
    }

    /**
     * Does nothing when no valid date is pending.
     */
    fun submitPendingDate() {
        submitBirthday(pendingDate ?: return)
    }

    /**
     * Saving is set while the notice loads and is cleared below only on the failure paths. A
     * returned notice is handed to the screen through Event.Notice.
     */
    fun showConfirmNotice() {
        val uiState = uiStateFlow.value as? UiState.Normal
        if (uiState != null) {
            uiStateFlow.update { uiState.copy(saving = true) }
        }
        viewModelScope.launch {
            // The !! throws if this NoticeId carries no id.
            val noticeId = NoticeId.DATING_PROFILE_CONFIRM_BIRTHDATE_CHANGE.id!!
            var noticeResult =  noticeRepository.fetchNotice(
                noticeId = noticeId,
                params = null
            ) ?: return@launch

            noticeResult.toResult()?.let {
                // Show the notice if one came back, otherwise report an error
                it.getDataOrNull()?.let {
                    eventFlow.value = Event.Notice(notice = it)
                }

                // A failure result clears saving and reports NetworkError.
                if(it is Result.Failure) {
                    logTrace("Error notice shown")
                    val uiState = uiStateFlow.value as? UiState.Normal
                    if (uiState != null) {
                        uiStateFlow.update { uiState.copy(saving = false)}
                    }
                    eventFlow.value = Event.NetworkError
                    return@launch
                }
                // A result without data is handled the same way as a failure.
                if(it.getDataOrNull() == null) {
                    Result.Failure(error = null)
                    logTrace("Error notice shown")
                    val uiState = uiStateFlow.value as? UiState.Normal
                    if (uiState != null) {
                        uiStateFlow.update { uiState.copy(saving = false)}
                    }
                    eventFlow.value = Event.NetworkError
                    return@launch
                }
            }
        }
    }

    /**
     * These are the events the screen reacts to. Notice carries the fetched confirmation notice,
     * and SuccessChange carries the age computed from the new date.
     */
    sealed class Event {
        data object CloseScreen : Event()
        data object NetworkError : Event()
        data class Notice(val notice: INotice) : Event()
        data class SuccessChange(val ageField: AgeField) : Event()
    }

    /**
     * Counts whole years, so a birthday still ahead this year is not included: someone born
     * 2000-12-31 gets 23 on 2024-06-01.
     */
    fun calculateAge(birthDate: LocalDate): Int {
        val currentDate = LocalDate.now()
        val difference = ChronoUnit.YEARS.between(birthDate,currentDate)
        return difference.toInt()
    }

}
