package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Represents a ViewModel for deactivating subscriptions.
 *
 * This class extends [BaseViewModel] and is responsible for handling the logic
 * required to deactivate a subscription. It communicates with the
 * [SettingsController] to update the subscription state and communicates several
 * states and effects back to the UI layer to update accordingly.
 *
 * @constructor Creates an instance of [DeactivateSubscriptionViewModel] with a
 * given [SettingsController].
 * @param settingsController This is an object that manages settings related to
 * subscriptions.
 */
class DeactivateSubscriptionViewModel @Inject constructor(
    private val settingsController: SettingsController
) :
    BaseViewModel() {

    /**
     * Represents different states of the subscription deactivation process.
     *
     * Used internally by the [DeactivateSubscriptionViewModel] to indicate the current state of the subscription.
     */
    @Immutable
    sealed class State {
        data object Loading : State()
        data object Error : State()

        /**
         * Represents the subscription that is about to be deactivated
         * @property type of subscription
         * @property isCancellable for the specific [type]
         * @property cancellationInstruction for the specific [type]
         */
        data class Deactivate(
            val type: String,
            val isCancellable: Boolean,
            val cancellationInstruction: String?
        ) : State()

        /**
         * Represents that the subscription has been deactivated
         */
        data object Activate : State()
    }

    /**
     * One-off effects emitted to the UI.
     */
    sealed class Effect {
        data object SubscriptionDeactivated : Effect()
    }

    /**
     * Starts in Loading until deactivate() supplies the subscription data, so the UI shows
     * progress before any data arrives.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state = mutableState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until a collector takes the effect, and an effect
     * emitted while nothing collects is not kept for a later collector.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * Reading this before storeDeactivation or deactivate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionType: String
    var isCancelable: Boolean = false
    var cancellationInstruction: String? = null

    /**
     * Updates the [subscriptionType], [isCancelable], and [cancellationInstruction] properties.
     *
     * @param type The type of subscription.
     * @param isCancelable Whether the subscription is cancelable.
     * @param cancellationInstruction The instruction for cancelling the subscription.
     */
    fun storeDeactivation(
        type: String,
        isCancelable: Boolean,
        cancellationInstruction: String?
    ) {
        subscriptionType = type
        this.isCancelable = isCancelable
        this.cancellationInstruction = cancellationInstruction
    }

    /**
     * Stores the subscription data and moves to the [State.Deactivate] state.
     *
     * @param type The type of the subscription to be deactivated.
     * @param isCancelable A flag that indicates if the subscription can be cancelled.
     * @param cancellationInstruction The instruction for cancelling the subscription, if available.
     */
    fun deactivate(
        type: String,
        isCancelable: Boolean,
        cancellationInstruction: String?
    ) {
        // Stores the fields first so they already hold the same values as the new Deactivate state
        // once it is published.
        storeDeactivation(type, isCancelable, cancellationInstruction)
        mutableState.update {
            State.Deactivate(
                type = type,
                isCancellable = isCancelable,
                cancellationInstruction = cancellationInstruction
            )
        }
    }

    /**
     * Unsubscribes from VIP.
     *
     * This function sends a request to the settingsController to unsubscribe from VIP.
     * If the unsubscription is successful, it updates the state and sends a "SubscriptionDeactivated" effect.
     * In case of an error, it updates the state to State.Error.
     *
     * The function uses the Callbacks.SettingChangeCallback interface to handle the response.
     */
    fun unsubscribeFromVip() {
        // Loading is set before the request, so a repeated tap sees Loading until a callback
        // replaces it.
        mutableState.update { State.Loading }
        settingsController.unsubscribeVip(object : Callbacks.SettingChangeCallback {
            override fun onSettingChanged() {
                LogHelper.logVerbose(getLogTag(), "Deactivate subscription successful")
                // State changes to Activate before the effect is emitted, so a collector reacting
                // to the effect already sees the final state.
                mutableState.update { State.Activate }
                // emit suspends, so it runs in viewModelScope; if the ViewModel is cleared first,
                // the effect is dropped.
                viewModelScope.launch {
                    mutableEffects.emit(Effect.SubscriptionDeactivated)
                }
            }

            // The error details are not read; every failure leads to the same Error state.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                LogHelper.logDebug(getLogTag(), "Failed to deactivate vip subscription")
                mutableState.update { State.Error }
            }
        })
    }

    private fun getLogTag(): String {
        // The tag comes from the class, so it stays correct if the class is renamed.
        return DeactivateSubscriptionViewModel::class.java.simpleName
    }
}
