package ru.lorrevio.client.service.location

/**
 * Причина, по которой местоположение пользователя не удалось получить ({@see LocationUpdateFailed}).
 */
data class LocationUpdateError(
    val message: String?,
    val cause: Throwable? = null
)
