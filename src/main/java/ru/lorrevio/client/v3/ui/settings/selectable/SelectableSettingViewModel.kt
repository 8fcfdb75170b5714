/*
 * Drives a screen for one selectable setting. It reads a SettingCategory from the arguments
 * Bundle, builds the matching interactor, exposes that interactor's state, and turns user taps
 * into value writes or one-shot UI effects. initialize must run before stateFlow, restart or
 * applyValue, because the interactor is created there. A tap is handled in a fixed order: a
 * disabled item shows its reason, the CALLS period option opens a period screen, and a VIP-gated
 * item without VIP opens the VIP screen. Any other tap is written through the interactor, whose
 * completion callback emits Finish.
 */
package ru.lorrevio.client.v3.ui.settings.selectable

import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.ISelectableSettingInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingBiometricInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingCallsInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideAgeInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideOnlineInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHidePhotoInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideProfileInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideVisitsInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingMainPhotoInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingMessageFilterInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Constructs ISelectableSettingInteractor based on provided SettingCategory
 * Exposes its state: selectable items and header metadata: setting title and description
 * Gets SettingCategory from Bundle. Use [static method][putSettingCategory]
 */
class SelectableSettingViewModel @Inject constructor(
        private val biometricSettingsInteractor: BiometricSettingsInteractor,
        private val accountGateway: AccountGateway,
        private val sessionSettingsGateway: ISessionSettingsGateway,
        private val accountRepository: AccountRepository,
        private val scopes: Scopes,
        private val settingsController: SettingsController,
        private val settingsQlController: SettingsQlController,
        private val resources: Resources,
) : BaseViewModel() {

    /**
     * Set only by initialize; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var interactor: ISelectableSettingInteractor
    /**
     * Stays null until initialize reads it from the Bundle; it also selects the sales caller and
     * VIP place later on.
     */
    private var settingCategory: SettingCategory? = null
    private val coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.SETTINGS)

    /**
     * Returns the interactor's own flow, so the State a collector sees comes from the interactor
     * rather than from this class.
     */
    fun stateFlow(): StateFlow<State> = interactor.state

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector receives it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Each selectable category gets its own interactor with only the dependencies it needs. Null
     * or any category not listed throws IllegalStateException, so initialize fails for a
     * non-selectable screen.
     */
    private fun createInteractor(): ISelectableSettingInteractor {
        return when (settingCategory) {
            SettingCategory.MAIN_PHOTO -> SettingMainPhotoInteractor(settingsController, resources)
            SettingCategory.BIOMETRIC -> SettingBiometricInteractor(biometricSettingsInteractor, resources)
            SettingCategory.HIDE_PROFILE -> SettingHideProfileInteractor(settingsController, resources)
            SettingCategory.HIDE_PHOTO -> SettingHidePhotoInteractor(settingsController, resources)
            SettingCategory.HIDE_VISITS -> SettingHideVisitsInteractor(settingsController, accountGateway, resources)
            SettingCategory.HIDE_ONLINE -> SettingHideOnlineInteractor(settingsController, accountGateway, resources)
            SettingCategory.HIDE_AGE -> SettingHideAgeInteractor(settingsController, accountGateway, resources)
            SettingCategory.CALLS -> SettingCallsInteractor(settingsController, settingsQlController, viewModelScope, resources)
            SettingCategory.MESSAGE_FILTER -> SettingMessageFilterInteractor(settingsController, sessionSettingsGateway, accountRepository, scopes, resources)
            else -> throw IllegalStateException("Setting category $settingCategory is not selectable")
        }
    }

    /**
     * Only the three hide categories have their own sales caller; every other category, including
     * null, falls back to the generic settings caller.
     */
    private fun resolveSalesCaller() = when (settingCategory) {
        SettingCategory.HIDE_VISITS -> SalesCaller.MYPROFILE_HIDEVISIT_VIP
        SettingCategory.HIDE_ONLINE -> SalesCaller.MYPROFILE_HIDEONLINE_VIP
        SettingCategory.HIDE_AGE -> SalesCaller.MYPROFILE_HIDEAGE_VIP
        else -> SalesCaller.MYPROFILE_SETTINGS_UNKNOWN_VIP
    }

    /**
     * HIDE_VISITS and HIDE_ONLINE open the incognito VIP section; HIDE_AGE and every other
     * category open the advanced-filters section.
     */
    private fun resolveVipPlace() = when (settingCategory) {
        SettingCategory.HIDE_VISITS,
        SettingCategory.HIDE_ONLINE -> VipOpeningPlace.INCOGNITO_FILTERS
        else -> VipOpeningPlace.ADVANCED_FILTERS
    }

    /**
     * The steps run in order: read the category, build the interactor for it, then start loading.
     * Calling this again replaces the interactor, and a collector still holding the old stateFlow
     * keeps watching the old one.
     */
    fun initialize(arguments: Bundle?) {
        settingCategory = with(BundleOptions) { arguments?.settingCategory }
        interactor = createInteractor()
        startInteractor()
    }

    /**
     * Reloads the existing interactor without reading the Bundle again.
     */
    fun restart() {
        startInteractor()
    }

    private fun startInteractor() = interactor.load()

    fun onSettingSelected(item: SettingSelectableValue) {
        // Launched in viewModelScope because emitting an effect is a suspend call.
        viewModelScope.launch {
            // The disabled check comes first, so a disabled item never reaches the period or VIP
            // branches; a disabled item with no reason does nothing at all.
            if (!item.isEnabled) {
                item.disableReason?.let { showDisableReason(it) }
            } else if (settingCategory == SettingCategory.CALLS && DndMode.entries[item.value] == DndMode.PERIOD) {
                // For CALLS, item.value is used as an index into DndMode.entries, and the PERIOD
                // entry opens the period screen instead of applying a value.
                mutableEffects.emit(Effect.OpenPeriodSetting)
            } else {
                // The value is applied when the item is not VIP-controlled or the account has VIP;
                // otherwise the VIP screen opens with the caller and place resolved from the
                // category.
                if (!item.controlByVip || accountGateway.hasVip) {
                    applyValue(item.value, item.isSelected)
                } else {
                    mutableEffects.emit(Effect.OpenVip(resolveSalesCaller(), resolveVipPlace(), coubstatFromEvent))
                }
            }
        }
    }

    /**
     * Unlike onSettingSelected, this skips the enabled, period and VIP checks. Finish is emitted
     * only if the interactor invokes the callback.
     */
    fun applyValue(value: Int, isSelected: Boolean) {
        interactor.selectValue(value, isSelected) { finishSetValue() }
    }

    /**
     * The interactor callback is not a suspend function, so a coroutine is launched to emit the
     * effect.
     */
    private fun finishSetValue() {
        viewModelScope.launch {
            mutableEffects.emit(Effect.Finish)
        }
    }

    private suspend fun showDisableReason(reason: SettingDisableReason) {
        mutableEffects.emit(Effect.ShowDisableReasonDialog(reason))
    }

    /**
     * One-shot events for the UI, delivered through effects and not kept in State.
     */
    sealed class Effect {
        data object OpenPeriodSetting : Effect()
        data class ShowDisableReasonDialog(val reason: SettingDisableReason) : Effect()
        data class OpenVip(val caller: SalesCaller, val from: VipOpeningPlace, val event: CoubstatFromEvent) : Effect()
        data object Finish : Effect()
    }

    /**
     * The defaults describe the initial loading state: no title resource (0), no description and
     * an empty list.
     */
    @Immutable
    data class State(
            @StringRes val titleResId: Int = 0,
            @StringRes val descResId: Int? = null,
            val isLoading: Boolean = true,
            val isError: Boolean = false,
            val items: List<SettingSelectableValue> = emptyList()
    )

    /**
     * The same delegate reads and writes the extra, so putSettingCategory and initialize use the
     * same key.
     */
    object BundleOptions {
        var Bundle.settingCategory: SettingCategory? by BundleExtra.Parcelable<SettingCategory>()
    }

    companion object {

        /**
         * Null arguments are skipped without error. Writing a null category is allowed, but
         * initialize will then throw when it builds the interactor.
         */
        @JvmStatic
        fun putSettingCategory(arguments: Bundle?, settingCategory: SettingCategory?) {
            if (arguments == null) return
            with(BundleOptions) { arguments.settingCategory = settingCategory }
        }
    }
}
