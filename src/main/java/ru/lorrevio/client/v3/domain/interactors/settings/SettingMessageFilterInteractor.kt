/*
 * Backs a two-option message filter setting: option 100 limits messages to liked senders and
 * option 101 to senders verified by photo. load() sets the title and description, then on the IO
 * scope fetches the filter settings, waits for the profile loading state, reads the account and
 * passes both to applyMessengerFilterSettings. selectValue sends a change through
 * SettingsController and updates valuesById only once the controller confirms it. Successful loads
 * and confirmed changes both end in publishValues, which rebuilds the item list and pushes it into
 * state.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SettingMessageFilterInteractor(
    private val settingsController: SettingsController,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val accountRepository: AccountRepository,
    private val scopes: Scopes,
    private val resources: Resources
) : ISelectableSettingInteractor {

    override val state: MutableStateFlow<SelectableSettingViewModel.State> = MutableStateFlow(SelectableSettingViewModel.State())

    /**
     * Selection per option id, filled by applyMessengerFilterSettings. Before a load the keys are
     * absent, so a lookup gives null, which differs from both true and false, and any selectValue
     * call then sends a request.
     */
    private val valuesById = mutableMapOf<Int, Boolean>()

    /**
     * These two flags decide only whether option 101 is enabled and which disable reason it shows.
     */
    private var availableOnlyFromVerifiedByPhoto = false
    private var hasVerifiedPhoto = false

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        // skip the request if the value is already in this state
        if (valuesById[value] != isSelected) {
            // On error nothing is written, so the published list keeps the previous selection.
            val callback = object : Callbacks.SettingChangeCallback {
                override fun onSettingChanged() {
                    valuesById[value] = isSelected
                    publishValues()
                    // Set after every confirmed change of option 101, whether it was turned on or
                    // off.
                    if (value == 101) {
                        sessionSettingsGateway.isOnlyFromVerifiedNoticeShown = true
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {

                }
            }
            // Ids other than 100 and 101 send no request, so no callback runs and nothing changes.
            when (value) {
                100 -> settingsController.setOnlyLiked(isSelected, callback)
                101 -> settingsController.setOnlyFromVerifiedByPhoto(isSelected, callback)
                else -> {}
            }
        }
    }

    override fun load() {
        state.update {
            it.copy(
                titleResId = R.string.setting_message_filter_title,
                descResId = R.string.setting_message_filter_desc
            )
        }

        // Each async is awaited at once, so the three steps run in order. An exception from any of
        // them, including a failed settings fetch, switches the state to the error flag.
        scopes.ioScope.launch {
            try {
                val settings = async { getMessengerFilterSettings() }.await()
                // The result is discarded. Awaiting it makes the account read below happen only
                // after this call returns.
                async { accountRepository.getProfileLoadingState() }.await()
                val account = async { accountRepository.accountData.first() }.await()
                val user = PhotoVerificationData.fromAccountData(account)

                applyMessengerFilterSettings(settings = settings, hasVerifiedPhoto = user.hasVerifiedPortraitPhoto)
            } catch (ex: Exception) {
                state.update {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }
        }
    }

    /**
     * Suspends until the controller calls back. A loaded value resumes with the data, which may be
     * null. An error resumes with an Exception carrying the error info text, which load catches.
     */
    private suspend fun getMessengerFilterSettings() : IMessengerFilterSettings? = suspendCancellableCoroutine { cancellableContinuation ->
        settingsController.getMessengerFilterSettings(object : Callbacks.ObjectCallback<IMessengerFilterSettings?> {
            override fun onObjectLoaded(data: IMessengerFilterSettings?) {
                cancellableContinuation.resume(data)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                cancellableContinuation.resumeWithException(Exception(processErrorInfo.toString()))
            }

        })
    }

    /**
     * With null settings all three fields become false, so both options show unselected and option
     * 101 is disabled.
     */
    private fun applyMessengerFilterSettings(settings: IMessengerFilterSettings?, hasVerifiedPhoto: Boolean) {
        valuesById[100] = settings?.isOnlyLiked == true
        valuesById[101] = settings?.isOnlyFromVerifiedByPhoto == true
        availableOnlyFromVerifiedByPhoto = settings?.isAvailableMessagesOnlyFromVerifiedByPhoto == true
        this.hasVerifiedPhoto = hasVerifiedPhoto

        publishValues()
    }

    private fun publishValues() {
        val list = mutableListOf<SettingSelectableValue>().apply {
            add(
                SettingSelectableValue(
                    name = resources.getString(R.string.setting_message_filter_value_1),
                    isSelected = valuesById[100] == true,
                    value = 100,
                    type = SettingSelectableValue.Type.Multiple,
                )
            )
            add(
                SettingSelectableValue(
                    name = resources.getString(R.string.setting_message_filter_value_2),
                    isSelected = valuesById[101] == true,
                    value = 101,
                    type = SettingSelectableValue.Type.Multiple,
                    isEnabled = availableOnlyFromVerifiedByPhoto && hasVerifiedPhoto,
                    disableReason = when {
                        // The order sets priority. For example, available false and photo false
                        // gives NEED_PHOTO_VERIFICATION, available true and photo false gives
                        // NEED_PHOTO_UPLOAD, and both true gives no reason, matching isEnabled
                        // true.
                        !availableOnlyFromVerifiedByPhoto -> SettingDisableReason.NEED_PHOTO_VERIFICATION
                        !hasVerifiedPhoto -> SettingDisableReason.NEED_PHOTO_UPLOAD
                        else -> null
                    }
                )
            )
        }.toList()

        // Clears the loading and error flags, so a later successful publish also removes an
        // earlier error.
        state.update {
            it.copy(
                isLoading = false,
                isError = false,
                items = list
            )
        }
    }

    companion object
}
