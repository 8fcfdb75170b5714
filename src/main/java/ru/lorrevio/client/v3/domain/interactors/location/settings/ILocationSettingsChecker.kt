/*
 * Contract for checking device location settings, either through a callback or by suspending until
 * a Result arrives; an Error carries whether it is resolvable.
 */
package ru.lorrevio.client.v3.domain.interactors.location.settings

import androidx.activity.result.IntentSenderRequest

/**
 * Интерфейс для проверки и включения настроек геолокации.
 */
interface ILocationSettingsChecker {

    /**
     * Результат проверки настроек геолокации.
     */
    sealed class Result {
        class Success : Result()
        data class Error(val resolvable: Boolean) : Result()
    }

    fun checkSettings(callback: Callback)

    suspend fun awaitSettingsCheck(locationPriority: Int): Result

    interface Callback {
        fun onResolutionRequired(request: IntentSenderRequest?)

        fun onSettingsReady()
    }
}
