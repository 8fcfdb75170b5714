package ru.lorrevio.client.service.location

import android.location.Location

/**
 * Класс-событие представляет собой локализационный результат, который
 * представляет местоположение пользователя, в случае успешного результата запроса геопозиции.
 */
data class LocationUpdateSucceed(
    val location: Location
): LocationUpdateResult(type = 0)
