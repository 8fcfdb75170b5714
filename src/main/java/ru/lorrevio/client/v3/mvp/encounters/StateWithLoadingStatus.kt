package ru.lorrevio.client.v3.mvp.encounters

/**
 * Возвращает копию [EncountersViewState.Data] с обновлённым статусом загрузки, либо [this]
 * без изменений для всех остальных состояний.
 */
internal fun EncountersViewState.stateWithLoadingStatus(status: LoadingStatus) =
    (this as? EncountersViewState.Data)?.copy(loadingStatus = status) ?: this
