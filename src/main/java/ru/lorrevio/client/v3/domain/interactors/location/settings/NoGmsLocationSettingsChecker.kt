package ru.lorrevio.client.v3.domain.interactors.location.settings

import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logTrace

/**
 * Проверка настроек геолокации для сборок без Google Play Services.
 *
 *  - `checkSettings` сразу сообщает о необходимости перехода в системные настройки.
 *  - `awaitSettingsCheck` всегда возвращает `Success`.
 */
class NoGmsLocationSettingsChecker @Inject constructor() : ILocationSettingsChecker {

    /**
     * With no settings dialog to show, a null request tells the caller to send the user to system
     * settings.
     */
    override fun checkSettings(callback: ILocationSettingsChecker.Callback) {
        logTrace("GMS unavailable, no settings dialog available — directing to system settings")
        callback.onResolutionRequired(null)
    }

    /**
     * The priority is ignored; settings are always treated as satisfied.
     */
    override suspend fun awaitSettingsCheck(locationPriority: Int): ILocationSettingsChecker.Result {
        logTrace("GMS unavailable, skipping service location settings check")
        return ILocationSettingsChecker.Result.Success()
    }
}
