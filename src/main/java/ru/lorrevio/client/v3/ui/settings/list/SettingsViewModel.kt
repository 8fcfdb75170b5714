/*
 * Drives the settings screen by loading profile and security setting values from a repository on
 * the IO dispatcher, mapping them into ordered item lists and publishing them through one state
 * flow that starts as Loading and becomes Data. One-off navigation requests go out on a separate
 * effects flow for the screen to collect. A flag stops the push popup from being requested twice
 * until it is cleared by closing the popup, resuming or an explicit reset. A change in whether
 * unread support messages exist refreshes only the profile list.
 */
package ru.lorrevio.client.v3.ui.settings.list

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.repository_module.settings.SettingsRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.settings.list.mapper.SettingsMapper
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.ui.verification.VerificationCase

class SettingsViewModel @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway,
    private val loginController: LogoutInteractor,
    private val accountGateway: AccountGateway,
    private val settingsRepository: SettingsRepository,
    private val settingsMapper: SettingsMapper,
    private val noticeRepository: UniNoticeRepository,
    private val scopes: Scopes
) : BaseViewModel() {

    /**
     * Every update goes through getDataOrEmpty, so the first update that arrives while Loading
     * replaces it with a default Data on the Profile tab.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Set by the first notifications click; while true, further clicks emit nothing.
     */
    private var pushPopupShown = false

    sealed class Effect {
        data class OpenPhotoUpload(val scenario: UploadContentScenario = UploadContentScenario.PHOTO_FOR_SERVICES) : Effect()
        data object GoToDeleteProfile : Effect()
        data object OpenPushPopup : Effect()
        data class OpenProfileVerification(val case: VerificationCase = VerificationCase.DEFAULT) : Effect()
        data object OpenPhotoVerification : Effect()
    }

    /**
     * Created with no replay or extra buffer, so an effect emitted while no collector is
     * subscribed is dropped, and emit suspends until current collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()

    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    init {
        fetchSettings(showLoading = true)
        observeSupportMessages()
    }

    /**
     * True only in debug builds where the first-run flag is still false.
     */
    private fun computeEasterEggVisible() = MambaApplication.isDebug && !appSettingsGateway.isFirstRunDone

    /**
     * If the state is still Loading, the result is a Data whose profile list holds only the
     * developer mode item.
     */
    private fun addDeveloperModeItem() {
        mutableState.update {
            val data = it.getDataOrEmpty()
            // Get current profile setting items
            val profileSettings = data.profileSettings.toMutableList()
            // Add the developer mode section
            profileSettings.add(SettingItem.DeveloperMode)
            // Replace the category
            data.copy(profileSettings = profileSettings)
        }
    }

    fun enableDeveloperMode() {
        // Settings are reset before the item is shown.
        appSettingsGateway.resetSettings()
        addDeveloperModeItem()
    }

    /**
     * Without showLoading the current lists stay visible and the selected tab is kept during the
     * refresh. With it, Loading is replaced by a default Data, so the tab returns to Profile.
     */
    fun fetchSettings(showLoading: Boolean = false) {
        if (showLoading) {
            mutableState.update { State.Loading }
        }

        viewModelScope.launch(scopes.ioDispatcher) {
            // Both repository calls run concurrently; each category order is applied to its own
            // result.
            val profileSettingsDef = async { settingsRepository.getProfileSettingValues() }
            val privacySettingsDef = async { settingsRepository.getSecuritySettingValues() }

            val profileSettings = settingsMapper.mapSettingsInOrder(profileSettingsDef.await(), SettingCategory.Order.PROFILE.categories)
            val privacySettings = settingsMapper.mapSettingsInOrder(privacySettingsDef.await(), SettingCategory.Order.SECURITY.categories)
            // Only the two lists and the easter egg flag are replaced; currentTab is copied from
            // whatever Data is current at this moment.
            mutableState.update {
                it.getDataOrEmpty()
                    .copy(
                        profileSettings = profileSettings,
                        securitySettings = privacySettings,
                        addEasterEgg = computeEasterEggVisible()
                    )
            }
        }
    }

    fun logout(startPoint: NavigationStartPoint) {
        logMessage("Log out")
        // Every callback path only writes to the log; the state is not changed on success or
        // failure.
        val logOutCallback = object : Callbacks.LogOutCallback {
            override fun onLogOutCompleted(message: String?) {
                logMessage("On Logout complete: $message")
            }

            override fun onLogOutFailed(message: String) {
                logMessage("Log out error: $message")
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug(this, "Log out failed")
            }
        }
        loginController.logOutAndUnregisterPush(startPoint, logOutCallback)
    }

    private fun observeSupportMessages() {
        accountGateway.observeNewMessagesCount().asFlow()
            .drop(1)
            .map { count -> count > 0 }
            .distinctUntilChanged()
            .onEach {
                updateProfileSettings()
            }
            .launchIn(viewModelScope)
    }

    fun onDeleteProfileClick() = viewModelScope.launch {
        mutableEffects.emit(Effect.GoToDeleteProfile)
    }

    fun onNotificationsClick() {
        // The flag is set before launching, so a second click that arrives before the emit
        // finishes is still ignored.
        if (!pushPopupShown) {
            pushPopupShown = true
            viewModelScope.launch {
                mutableEffects.emit(Effect.OpenPushPopup)
            }
        }
    }

    fun onPushPopupClosed() {
        pushPopupShown = false
        // The lists are reloaded without the Loading state, so settings changed in the popup
        // appear while the current tab is kept.
        fetchSettings()
    }

    fun onPhotoVerificationClick(action: PhotoVerification.Action) = viewModelScope.launch {
        when (action) {
            is PhotoVerification.Action.UniNotice -> loadNoticeData(action)
            PhotoVerification.Action.PhotoUploader -> mutableEffects.emit(Effect.OpenPhotoUpload())
            PhotoVerification.Action.ProfileVerification -> mutableEffects.emit(Effect.OpenProfileVerification())
            PhotoVerification.Action.PhotoVerification -> mutableEffects.emit(Effect.OpenPhotoVerification)
        }
    }

    /**
     * A notice with a null id launches nothing and returns null.
     */
    private fun loadNoticeData(action: PhotoVerification.Action.UniNotice) = action.notice.id?.let {
        viewModelScope.launch {
            noticeRepository.fetchNoticeIfNoTimeout(it, null)
        }
    }

    fun resetPushPopupShown() {
        pushPopupShown = false
    }

    /**
     * When called during Loading, this switches to Data with empty lists, and the fetch that
     * follows keeps the chosen tab.
     */
    fun selectTab(tab: SettingTab) {
        mutableState.update { it.getDataOrEmpty().copy(currentTab = tab) }
    }

    /**
     * Also called from the unread-message observer; the security list, the tab and the easter egg
     * flag are left unchanged.
     */
    fun updateProfileSettings() {
        viewModelScope.launch(scopes.ioDispatcher) {
            val deferredValues = async { settingsRepository.getProfileSettingValues() }
            val profileItems = settingsMapper.mapSettingsInOrder(deferredValues.await(), SettingCategory.Order.PROFILE.categories)
            mutableState.update { it.getDataOrEmpty().copy(profileSettings = profileItems) }
        }
    }

    @Immutable
    sealed class SettingTab(@StringRes val nameResId: Int) {
        data object Profile : SettingTab(R.string.settings_tab_profile_title)
        data object Security : SettingTab(R.string.settings_tab_security_title)
    }

    @Immutable
    sealed class State {
        /**
         * Lets every update treat Loading as an empty Data instead of handling it separately.
         */
        fun getDataOrEmpty(): Data = asData() ?: Data()

        fun asData(): Data? = this as? Data

        data class Data(
            val currentTab: SettingTab = SettingTab.Profile,
            val profileSettings: List<SettingItem> = emptyList(),
            val securitySettings: List<SettingItem> = emptyList(),
            val addEasterEgg: Boolean = false
        ) : State()

        data object Loading : State()
    }

    fun onResume() {
        // Clears the flag on each resume so the popup can be requested again after the screen
        // returns.
        pushPopupShown = false
    }
}
