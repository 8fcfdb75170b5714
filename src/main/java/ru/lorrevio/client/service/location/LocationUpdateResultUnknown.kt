package ru.lorrevio.client.service.location

/**
 * Неизвестный результат обновления местоположения.
 *
 * @see LocationUpdateFailed при ошибке доставки геопозиции.
 *
 * @see LocationUpdateSucceed в случае, когда местоположение пользователя получено успешно.
 */
object LocationUpdateResultUnknown: LocationUpdateResult(type = 0)
