package ru.lorrevio.client.v3.mvp.encounters

import kotlinx.coroutines.flow.update

/** Переводит очередь в [EncountersViewState.Error] и сбрасывает карточный стейт. */
internal suspend fun EncountersViewModel.ViewStateProxy.applyErrorState(model: EncountersViewModel) {
    // The queue state is replaced before the card stack is reset, so the card stack never resets
    // while old cards are still shown.
    stateFlow.update { EncountersViewState.Error }
    model.cardStackState.reset()
}
