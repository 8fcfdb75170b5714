package ru.lorrevio.client.v3.mvp.encounters

import kotlinx.coroutines.flow.update

/** Переводит очередь в [EncountersViewState.Loading] и сбрасывает карточный стейт. */
internal suspend fun EncountersViewModel.ViewStateProxy.applyLoadingState(model: EncountersViewModel) {
    // As with the error state, the stack is reset only after the state has left Data.
    stateFlow.update { EncountersViewState.Loading }
    model.cardStackState.reset()
}
