/*
 * Backs a screen that edits one selectable setting: the category stored in the screen arguments
 * decides which interactor is built, and every getter and action is passed straight to that
 * interactor. initialize must run first, since it reads the category, builds the interactor and
 * starts it; any other call before that throws because the interactor is not yet set. The
 * constructor's dependencies are held only to hand to whichever interactor the category needs.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BiometricSettingInteractor
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import unnamed.BundleProperty
import unnamed.DndSettingInteractor
import unnamed.HideAgeSettingInteractor
import unnamed.HideInSearchSettingInteractor
import unnamed.HideOnlineSettingInteractor
import unnamed.HidePhotoSettingInteractor
import unnamed.HideVisitsSettingInteractor
import unnamed.MainPhotoSettingInteractor
import unnamed.MessageFilterSettingInteractor
import unnamed.SelectableSettingInteractor
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.SettingItem
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.controller.SettingsQlController

class SelectableSettingViewModel(
        private val biometricSettingsInteractor: BiometricSettingsInteractor,
        private val accountGateway: AccountGateway,
        private val sessionSettingsGateway: SessionSettingsGateway,
        private val settingsController: SettingsController,
        private val settingsQlController: SettingsQlController,
        private val accountRepository: AccountRepository,
        private val scopes: Scopes
) : BaseViewModel(), SelectableSettingContract {

    companion object {
        /**
         * Writes the category into a screen's argument bundle so initialize can read it back; with
         * a null bundle nothing is stored.
         */
        fun putSettingCategory(arguments: Bundle?, settingCategory: SettingCategory?) {
            with(SettingCategoryArguments) {
                arguments?.settingCategory = settingCategory
            }
        }
    }

    // Setting category stored in the screen arguments
    object SettingCategoryArguments {
        var Bundle.settingCategory: SettingCategory? by BundleProperty<SettingCategory?>(null, null)
    }

    enum class SelectableSettingState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_ERROR,
        STATE_FINISH
    }

    /**
     * Left null until initialize reads it from the arguments; a null here leads to the biometric
     * interactor.
     */
    override var settingCategory: SettingCategory? = null

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var interactor: SelectableSettingInteractor

    override fun selectValue(value: Int, isSelected: Boolean) = interactor
            .selectValue(value, isSelected)

    override fun getState(): LiveData<SelectableSettingState?> = interactor
            .getState()

    override fun getDescription(): LiveData<String?> = interactor
            .getDescription()

    override fun getTitle(): LiveData<String?> = interactor
            .getTitle()

    override fun getValues(): LiveData<List<SettingItem?>?> = interactor
            .getValues()

    override fun isEnabled(): Boolean = interactor
            .isEnabled()

    /**
     * The category must be read before createInteractor, which switches on it. Calling initialize
     * again builds and starts a new interactor, and LiveData handed out earlier still belongs to
     * the old one.
     */
    override fun initialize(arguments: Bundle?, context: Context) {
        settingCategory = with(SettingCategoryArguments) { arguments?.settingCategory }
        interactor = createInteractor(context)
        startInteractor()
    }

    /**
     * Each category gets its own interactor with just the dependencies it uses, for example
     * HIDE_AGE receives the account gateway while HIDE_PHOTO does not. A null category, as when
     * the bundle or its entry is missing, falls to the else branch and gets the biometric
     * interactor.
     */
    private fun createInteractor(context: Context): SelectableSettingInteractor {
        return when (settingCategory) {
            SettingCategory.MAIN_PHOTO -> MainPhotoSettingInteractor(settingsController, context)
            SettingCategory.HIDE_PHOTO -> HidePhotoSettingInteractor(settingsController, context)
            SettingCategory.HIDE_VISITS -> HideVisitsSettingInteractor(settingsController, accountGateway, context)
            SettingCategory.HIDE_ONLINE -> HideOnlineSettingInteractor(settingsController, accountGateway, context)
            SettingCategory.HIDE_AGE -> HideAgeSettingInteractor(settingsController, accountGateway, context)
            SettingCategory.HIDE_IN_SEARCH -> HideInSearchSettingInteractor(settingsController, context)
            SettingCategory.DND -> DndSettingInteractor(settingsController, settingsQlController, context)
            SettingCategory.MESSAGE_FILTER -> MessageFilterSettingInteractor(settingsController, sessionSettingsGateway, accountRepository, scopes, context)
            SettingCategory.BIOMETRIC -> BiometricSettingInteractor(biometricSettingsInteractor, context)
            else -> BiometricSettingInteractor(biometricSettingsInteractor, context)
        }
    }

    /**
     * Started once per built interactor, right after it replaces the previous one.
     */
    private fun startInteractor() = interactor
            .start()
}
