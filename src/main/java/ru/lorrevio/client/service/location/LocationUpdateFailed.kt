package ru.lorrevio.client.service.location

/**
 * Описывает ошибку неудачного процесса доставки местоположения пользователя. Как следствие,
 * клиент никак не может локализовать местоположении пользователя
 */
data class LocationUpdateFailed(
    val error: LocationUpdateError
): LocationUpdateResult(type = 0)
