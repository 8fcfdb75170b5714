/*
 * Relays super-like payment side effects to the encounters screen. Each emitted effect first goes
 * to the fragment's payment navigator, if it has one. Successful and pending payments are then
 * turned into encounters events on the fragment's view model.
 */
package ru.lorrevio.client.v3.ui.encounters

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.core_module.products.viewmodel.InlineSuperLikePaymentSideEffect
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent

class EncountersSuperLikeEffectsCollector(private val fragment: EncountersFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.superLikeViewModelOf().sideEffects.collect { effect ->
            fragment.superLikeNavigatorOf()?.handleSideEffect(effect)
            // Only these two outcomes reach the encounters view model, and a pending payment
            // carries its URL along, while any other effect is left to the navigator alone.
            when (effect) {
                is InlineSuperLikePaymentSideEffect.HandleSuccessfulPayment -> {
                    fragment.viewModelOf().onEvent(EncountersEvent.SuccessfulSuperLike)
                }
                is InlineSuperLikePaymentSideEffect.HandlePendingPayment -> {
                    fragment.viewModelOf().onEvent(EncountersEvent.PendingSuperLike(effect.pendingPaymentUrl))
                }
                else -> {}
            }
        }
    }
}

/**
 * Internal accessors expose the fragment's view models and navigator to helpers such as this
 * collector and the animation classes.
 */
internal fun EncountersFragment.viewModelOf() = encountersViewModel

internal fun EncountersFragment.superLikeViewModelOf() = superLikePaymentViewModel

internal fun EncountersFragment.superLikeNavigatorOf() = superLikePaymentNavigator
